package com.evrinix.watermakercam

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityMainBinding
import app.binding.InfoRowBinding
import app.model.WatermarkStyles
import app.model.WatermarkTemplate
import app.ui.LocationState
import app.ui.ResultConsumer
import app.ui3.MessagePopup
import app.watermark.dialog.WatermarkPickerDialog
import app.watermark.dialog.WatermarkTabsDialog
import com.evrinix.watermakercam.protocol.MeActivity
import com.evrinix.watermakercam.widget.WatermarkView
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.guava.await

class MainActivity : AppCompatActivity(), View.OnClickListener, ResultConsumer,
    DialogInterface.OnDismissListener {
    private lateinit var binding: ActivityMainBinding
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var imageCapture: ImageCapture
    private lateinit var camera: Camera
    private lateinit var cameraControl: CameraControl
    private lateinit var cameraInfo: CameraInfo
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    // Vertical offset the watermark view slides to while a watermark dialog is open
    private val offsetLazy = lazy { -resources.displayMetrics.heightPixels / 3F }
    private var infoPopup: MessagePopup? = null
    private var errorPopup: MessagePopup? = null

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            infoPopup?.dismiss()
            if (granted) {
                lifecycleScope.launch { bindCamera() }
            }
        }
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private suspend fun bindCamera() {
        cameraProvider = ProcessCameraProvider.getInstance(this).await()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.preview.surfaceProvider)
        // A new ImageCapture is created on every bind, so this field always refers to the use case
        // bound to the current lens.
        imageCapture = ImageCapture.Builder().build()
        // Unbind everything first, so a rebind after a lens switch or a repeat permission grant
        // replaces the old use cases instead of adding to them.
        cameraProvider.unbindAll()
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
        cameraControl = camera.cameraControl
        cameraInfo = camera.cameraInfo
    }

    override fun accept(data: Any) {
        // Store the template in the shared holder first, because updateWatermark reads it from there
        // rather than from the argument.
        WatermarkStyles.currentTemplate = data as WatermarkTemplate
        updateWatermark()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.settingIv -> {
                MeActivity.start(this)
            }

            binding.switchIv -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestCameraPermission()
                } else {
                    // CameraX defines LENS_FACING_FRONT as 0, so this flips between the front and
                    // back lenses before rebinding.
                    lensFacing = if (lensFacing == 0) CameraSelector.LENS_FACING_BACK
                    else CameraSelector.LENS_FACING_FRONT
                    lifecycleScope.launch { bindCamera() }
                }
            }

            binding.torchIv -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestCameraPermission()
                } else {
                    if (cameraInfo.torchState.value == TorchState.OFF) {
                        cameraControl.enableTorch(true)
                        binding.torchIv.isSelected = true
                    } else {
                        cameraControl.enableTorch(false)
                        binding.torchIv.isSelected = false
                    }
                }
            }

            binding.albumBtn -> {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                pickImageLauncher.launch(intent)
            }

            binding.captureBtn -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestCameraPermission()
                } else {
                    val name = "${System.currentTimeMillis()}.jpg"
                    // Named by the current time in milliseconds, inside the app-specific pictures
                    // directory, which needs no storage permission.
                    val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)
                    val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
                    // The saved and error callbacks run on cameraExecutor, not the main thread, so
                    // they must not touch views directly.
                    imageCapture.takePicture(
                        outputOptions,
                        cameraExecutor,
                        object : ImageCapture.OnImageSavedCallback {
                            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                println("Photo saved: ${outputFileResults.savedUri}")
                            }

                            override fun onError(exception: ImageCaptureException) {
                                exception.printStackTrace()
                                runOnUiThread { Toast.makeText(this@MainActivity, "保存失败", Toast.LENGTH_SHORT).show() }
                            }
                        })
                }
            }

            binding.watermarkBtn -> {
                animatorUp.start()
                WatermarkTabsDialog(this).show(supportFragmentManager, "WatermarkDialog")
            }

            binding.watermarkView -> {
                showEditDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.bind(layoutInflater.inflate(R.layout.activity_main, null, false))
        setContentView(binding.root)
        binding.settingIv.setOnClickListener(this)
        binding.torchIv.setOnClickListener(this)
        binding.switchIv.setOnClickListener(this)
        binding.albumBtn.setOnClickListener(this)
        binding.captureBtn.setOnClickListener(this)
        binding.watermarkBtn.setOnClickListener(this)
        binding.watermarkView.setOnClickListener(this)
        cameraExecutor = Executors.newSingleThreadExecutor()
        val max = offsetLazy.value
        // Built in onCreate because the offset depends on resources. Raising eases out and
        // lowering eases in, each over 300 ms.
        animatorUp = ObjectAnimator.ofFloat(binding.watermarkView, "translationY", 0F, max).apply {
            duration = 300L
            interpolator = DecelerateInterpolator()
        }
        animatorDown = ObjectAnimator.ofFloat(binding.watermarkView, "translationY", max, 0F).apply {
            duration = 300L
            interpolator = AccelerateInterpolator()
        }
        updateWatermark()
        // Deferred until the root view is laid out, because the permission popups are shown with
        // showAtLocation on the root, which needs an attached window.
        binding.root.post {
            requestCameraPermission()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop the capture thread and release the location client; clearing the holder lets a
        // later activity create a new client.
        cameraExecutor.shutdown()
        cameraPermissionLauncher.unregister()
        pickImageLauncher.unregister()
        infoPopup?.dismiss()
        infoPopup = null
        errorPopup?.dismiss()
        errorPopup = null
        LocationState.instance.client?.stopLocation()
        LocationState.instance.client?.onDestroy()
        LocationState.instance.client = null
    }

    override fun onDismiss(di: DialogInterface?) {
        println("onDismiss fragments size: ${supportFragmentManager.fragments.size}")
        // The watermark slides back down only when exactly one fragment remains in the manager, so
        // closing one of several stacked dialogs leaves it raised.
        if (supportFragmentManager.fragments.size == 1) {
            animatorDown.start()
        }
    }

    fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            lifecycleScope.launch { bindCamera() }
        } else {
            // After an earlier refusal, show a persistent error instead of asking again. Otherwise
            // show an explanation popup next to the system prompt; the launcher callback dismisses
            // it.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, android.Manifest.permission.CAMERA
                )
            ) {
                // 没有权限，无法进行后续操作
                showErrorPopup("相机权限未授权，无法正常使用功能，请前往手机设置开启权限")
            } else {
                showInfoPopup("相机权限使用说明", "工作时间打卡水印相机 想访问您的相机，用于帮助您拍摄照片")
                cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
    }

    fun showEditDialog() {
        // Raise the watermark only from its resting position, so opening the edit dialog while it
        // is already up does not restart the animation.
        if (binding.watermarkView.translationY == 0F) {
            animatorUp.start()
        }
        WatermarkPickerDialog(this).show(supportFragmentManager, "EditDialog")
    }

    fun showInfoPopup(title: String, message: String) {
        if (infoPopup == null) {
            infoPopup = MessagePopup(this, 1)
        }
        infoPopup?.apply {
            setMessage(title)
            (binding as InfoRowBinding).labelText.text = message
            showAtLocation(this@MainActivity.binding.root, Gravity.TOP, 0, 0)
        }
    }

    fun updateWatermark() {
        val value = WatermarkStyles.currentTemplate
        binding.watermarkView.setWatermark(value)
    }

    fun showErrorPopup(message: String) {
        if (errorPopup == null) {
            errorPopup = MessagePopup(this, 0)
        }
        errorPopup?.apply {
            setMessage(message)
            // The error popup instance is reused; the title is updated every time, but it is only
            // shown again if it is not already visible.
            if (!isShowing) {
                showAtLocation(this@MainActivity.binding.root, Gravity.TOP, 0, 0)
            }
        }
    }

    private lateinit var animatorUp: ObjectAnimator
    private lateinit var animatorDown: ObjectAnimator
}

/** This screen's watermark is the template's fragment, the one instance MainActivity2 and PreviewActivity also show. */
private fun WatermarkView.setWatermark(template: WatermarkTemplate) {
    (context as AppCompatActivity).supportFragmentManager.beginTransaction().replace(id, template.handler).commit()
}
