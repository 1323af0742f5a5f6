/*
 * A camera screen that shows a live preview on a surface view, overlays a watermark template
 * fragment and takes pictures with the legacy Camera API. Taps land in onClick, which checks the
 * camera, storage or location permission (with a rationale popup first), or the VIP flag, before
 * opening the camera, a dialog or another activity. Surface callbacks open and release the camera,
 * and each camera open runs through startCamera. The current template decides which fragment is
 * shown and whether a five-second timer runs and blocks the shutter. A one-second refresh timer
 * runs from onCreate until openPreview or onDestroy cancels it.
 */
package com.evrinix.watermakercam

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import core.AppContext
import app.binding.InfoRowBinding
import app.binding.ActivityMain2Binding
import com.evrinix.watermakercam.protocol.MeActivity
import app.watermark.dialog.InputDialog
import app.watermark.dialog.WatermarkPickerDialog
import app.watermark.dialog.WatermarkTabsDialog
import location.LocationUpdateHandler
import app.model.WatermarkOption
import app.model.WatermarkStyles
import app.model.WatermarkTemplate
import app.ui3.MessagePopup
import app.ui.AppPrefs
import app.ui.ClickHandler
import app.ui.EmptyPreviewCallback
import app.ui.LocationState
import app.ui.MainResultCallback
import app.ui.MainTimerTask
import app.ui.MainViewBindingFactory
import app.ui.PictureCallbackHandler
import app.ui.ResultConsumer
import app.ui.WaveAnimationListener
import java.io.IOException
import java.util.Timer
import kotlin.math.abs

/**
 * Receives its own button clicks, the preview surface's lifecycle, dismissals of the watermark
 * dialogs and template choices passed to accept.
 */
class MainActivity2 : AppCompatActivity(), SurfaceHolder.Callback, View.OnClickListener,
    ResultConsumer, DialogInterface.OnDismissListener {

    /**
     * Only the values 0 and 1 are produced here. The switch button flips between them, and
     * startCamera and the rotation code use the value.
     */
    var cameraId = 0
    @JvmField
    var camera: Camera? = null
    /**
     * The factory's second argument selects what the lazy value builds. The binding getter below
     * casts the value of selector 0 to the screen's view binding.
     */
    val viewBindingHolder = lazy(MainViewBindingFactory(this, 0))
    @JvmField
    var hintPopup: MessagePopup? = null
    /**
     * Both popups are made on first use by showPermissionTip or showPermissionDialog, then reused.
     * onDestroy dismisses them and clears them.
     */
    var tipPopup: MessagePopup? = null
    /** Translation of the watermark panel when it is moved out of view. */
    val hiddenOffset =
        lazy(MainViewBindingFactory(this, 1))
    /**
     * Both are assigned in onCreate. Starting either before then throws, since the fields are
     * lateinit.
     */
    lateinit var upAnimator: ObjectAnimator
    lateinit var downAnimator: ObjectAnimator
    /**
     * The refresh pair is scheduled in onCreate and stopped by openPreview or onDestroy. The car
     * pair exists only while the CAR template is current.
     */
    @JvmField
    var refreshTimer: Timer? = null
    @JvmField
    var refreshTask: MainTimerTask? = null
    @JvmField
    var carTimer: Timer? = null
    @JvmField
    var carTask: MainTimerTask? = null
    /**
     * True while the CAR template is shown. While it is true the shutter refuses to take a
     * picture.
     */
    @JvmField
    var plateRecognizing = false
    /**
     * Holds the action to run once storage access is available. The gallery button stores the
     * picker launch here and runs it at once if access is already granted.
     */
    @JvmField
    var storagePermissionAction: Runnable? = null
    /**
     * Every launcher is registered as a field initializer so that registration happens before the
     * activity starts, as registerForActivityResult requires. Each result goes to
     * MainResultCallback, with a selector from 0 to 4 telling the requests apart.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            MainResultCallback(this, 0)
        )
    val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainResultCallback(this, 1)
        )
    val previewLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainResultCallback(this, 2)
    )
    val locationPermissions = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )
    val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MainResultCallback(this, 3)
        )
    val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            MainResultCallback(this, 4)
        )

    val binding: ActivityMain2Binding
        get() = viewBindingHolder.value as ActivityMain2Binding

    /**
     * Any object that is not a WatermarkTemplate makes the cast throw. A template replaces the
     * current one and is then shown by showCurrentFragment.
     */
    override fun accept(obj: Any) {
        val template = obj as WatermarkTemplate
        WatermarkStyles.currentTemplate = template
        showCurrentFragment()
    }

    /**
     * There are three outcomes. Permission granted opens the camera. A pending rationale shows the
     * settings tip and makes no request. Otherwise the explanation popup is shown and the system
     * request is launched.
     */
    fun checkCameraPermission() {
        val checkSelfPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
        // Zero is PackageManager.PERMISSION_GRANTED.
        if (checkSelfPermission == 0) {
            startCamera()
            return
        }
        if (shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            showPermissionTip("相机权限未授权，无法正常使用功能，请前往手机设置开启权限")
            return
        }
        showPermissionDialog(
            "相机权限使用说明",
            "工作时间打卡水印相机 想访问您的相机，用于帮助您拍摄照片"
        )
        cameraPermissionLauncher.launch("android.permission.CAMERA")
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        // The device's android_id setting is read and stored in preferences on every creation.
        val androidId: String = Settings.System.getString(AppContext.getContext().contentResolver, "android_id")
        AppPrefs.saveString("android_id", androidId)
        binding.meButton.setOnClickListener(this)
        binding.flashButton.setOnClickListener(this)
        binding.switchCameraButton.setOnClickListener(this)
        binding.galleryButton.setOnClickListener(this)
        binding.shutterButton.setOnClickListener(this)
        binding.watermarkButton.setOnClickListener(this)
        binding.watermarkContainer.setOnClickListener(this)
        binding.surfaceView.getHolder().addCallback(this)
        binding.locationButton.setOnClickListener(this)
        binding.fontButton.setOnClickListener(this)

        val watermarkContainer = binding.watermarkContainer
        // upAnimator slides the watermark panel from its resting place (0) to hiddenOffset, and
        // downAnimator slides it back. Each takes 300 ms.
        val fArr = FloatArray(2)
        fArr[0] = 0.0f
        fArr[1] = (hiddenOffset.value as Number).toFloat()
        val animator = ObjectAnimator.ofFloat(watermarkContainer, "translationY", *fArr)
        animator.setDuration(300L)
        animator.setInterpolator(DecelerateInterpolator())
        upAnimator = animator
        val animator2 = ObjectAnimator.ofFloat(
            binding.watermarkContainer, "translationY",
            (hiddenOffset.value as Number).toFloat(), 0.0f
        )
        animator2.setDuration(300L)
        animator2.setInterpolator(AccelerateInterpolator())
        downAnimator = animator2

        // The template fragment is attached before the permission checks. This also starts or
        // stops the car timer for that template.
        showCurrentFragment()
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            // Without camera permission, a value from 0 to 1 and back plays endlessly, every 800
            // ms, and drives the hint animation. With permission, the hint view is hidden instead.
            val alphaVa = ValueAnimator.ofFloat(*floatArrayOf(0.0f, 1.0f))
            alphaVa.setDuration(800L)
            alphaVa.setInterpolator(LinearInterpolator())
            alphaVa.setRepeatCount(-1)
            alphaVa.setRepeatMode(ValueAnimator.REVERSE)
            alphaVa.addUpdateListener(WaveAnimationListener(this))
            alphaVa.start()
        } else if (binding.cameraHintView.visibility == View.VISIBLE) {
            binding.cameraHintView.visibility = View.GONE
        }
        binding.actionButton.setOnClickListener(ClickHandler(0, this))
        // The refresh task first runs one second after creation and then every second.
        refreshTask = MainTimerTask(this, 1)
        refreshTimer = Timer()
        refreshTimer?.schedule(refreshTask, 1000L, 1000L)
        // Location updates start here only if fine location is already granted. Otherwise they
        // wait for the location button.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            val locationState = LocationState.instance
            locationState.callback = LocationUpdateHandler(0)
            locationState.client?.startLocation()
        }
        AppPrefs.saveString("EDIT_ADAPTER", "")
        // The remote VIP check runs only while the stored flag is not 1.
        if (AppPrefs.getVipFlag() != 1) {
            AppPrefs.fetchVipFlag()
        }
    }

    override fun onClick(view: View) {
        val binding = this.binding

        if (view == binding.meButton) {
            MeActivity.start(this)
            return
        }
        // Branches that end in return finish the click. The location and font branches fall out of
        // the when when the VIP flag is not 1, and reach the VipActivity launch at the end.
        when (view) {
            binding.flashButton -> {
                if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                    checkCameraPermission()
                    return
                }
                val camera = this.camera
                var parameters = camera?.getParameters()
                // Only "off" switches the torch on. Any other mode, or missing parameters, sets
                // "off" and deselects the button.
                if (parameters?.getFlashMode() == "off") {
                    parameters?.setFlashMode("torch")
                    binding.flashButton.setSelected(true)
                } else {
                    parameters?.setFlashMode("off")
                    binding.flashButton.setSelected(false)
                }
                this.camera?.setParameters(parameters)
                return
            }
            binding.switchCameraButton -> {
                if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                    checkCameraPermission()
                    return
                }
                // The open camera is fully released before the other id is opened. Two instances
                // cannot be open at once.
                cameraId = if (cameraId == 1) 0 else 1
                camera?.run {
                    setPreviewCallback(null)
                    stopPreview()
                    release()
                }
                camera = null
                startCamera()
                return
            }
            binding.galleryButton -> {
                storagePermissionAction = Runnable { galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*")) }
                // From API 33 the media-images permission replaces the general storage read
                // permission.
                val permission = if (Build.VERSION.SDK_INT >= 33)
                    "android.permission.READ_MEDIA_IMAGES"
                else
                    "android.permission.READ_EXTERNAL_STORAGE"
                when {
                    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED ->
                        storagePermissionAction?.run()
                    shouldShowRequestPermissionRationale(permission) ->
                        showPermissionTip("读取存储权限未授权，无法正常使用功能，请前往手机设置开启权限")
                    else -> {
                        showPermissionDialog(
                            "读取存储权限使用说明",
                            "工作时间打卡水印相机 想访问您的相册存储的图片视频及其他多媒体内容，用于帮助您导入图片视频等多媒体内容进行后续编辑处理"
                        )
                        storagePermissionLauncher.launch(permission)
                    }
                }
                return
            }
            binding.shutterButton -> {
                if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                    checkCameraPermission()
                    return
                }
                // While the CAR template is active, pictures are refused until plateRecognizing is
                // cleared.
                if (plateRecognizing) {
                    Toast.makeText(this, "车牌识别中，请稍等", Toast.LENGTH_SHORT).show()
                    return
                }
                // VIP users can always shoot. Others need shotCount above zero, or they are sent
                // to the VIP screen.
                if (!(AppPrefs.getVipFlag() == 1 || shotCount > 0)) {
                    VipActivity.start(this)
                    return
                }
                // With no open camera no picture comes back, so the shot is kept.
                if (camera == null) return
                // The count falls for VIP users too but never below zero. It starts at 1, so a
                // non-VIP user gets one picture per process.
                if (shotCount > 0) shotCount--
                binding.shutterButton.setEnabled(false)
                camera?.takePicture(null, null, PictureCallbackHandler(this))
                return
            }
            binding.watermarkButton -> {
                upAnimator.start()
                WatermarkTabsDialog(this).show(supportFragmentManager, "WatermarkDialog")
                return
            }
            binding.watermarkContainer -> {
                showEditDialog()
                return
            }
            binding.locationButton -> {
                if (AppPrefs.getVipFlag() == 1) {
                    // If a rationale is due, the tip is shown and the code goes on to the input
                    // dialogs without requesting permission. Only the request path returns early.
                    if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                            showPermissionTip("无法获取准确地点，请前往手机设置开启权限")
                        } else {
                            showPermissionDialog(
                                "位置权限使用说明",
                                "工作时间打卡水印相机 想访问您的准确位置，用于帮助您添加含有地理位置的水印"
                            )
                            locationPermissionLauncher.launch(locationPermissions)
                            return
                        }
                    }
                    // An InputDialog opens for each option whose key matches the location key,
                    // with OPTION_POSITION set to that option's index. Two matching options would
                    // open two dialogs.
                    val size = WatermarkStyles.currentTemplate.handler.getItems().size
                    for (i in 0 until size) {
                        if ((WatermarkStyles.currentTemplate.handler.getItems()[i] as WatermarkOption).key == "地点") {
                            val args = Bundle()
                            args.putInt("OPTION_POSITION", i)
                            InputDialog().apply {
                                arguments = args
                            }.show(supportFragmentManager, "InputDialog")
                        }
                    }
                    return
                }
            }
            binding.fontButton -> {
                if (AppPrefs.getVipFlag() == 1) {
                    // Toggling swaps the button icon between bold and regular and re-renders the
                    // current template with the new font.
                    boldFont = !boldFont
                    var boldFont2 = if (boldFont) {
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_font_b
                        )
                    } else {
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_font_s
                        )
                    }
                    this.binding.fontButton.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        boldFont2,
                        null,
                        null
                    )
                    // The template handler re-renders its items. No other step here applies the
                    // new font.
                    WatermarkStyles.currentTemplate.handler.populateItems()
                    return
                }
            }
            else -> return
        }
        VipActivity.start(this)
    }

    /**
     * Only the camera, gallery and preview launchers are unregistered here. Timers are cancelled
     * and the shared location client is stopped, destroyed and cleared, so the next start must
     * create it again.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraPermissionLauncher.unregister()
        galleryLauncher.unregister()
        previewLauncher.unregister()
        hintPopup?.dismiss()
        hintPopup = null
        tipPopup?.dismiss()
        tipPopup = null
        refreshTimer?.cancel()
        refreshTimer = null
        refreshTask = null
        carTimer?.cancel()
        carTimer = null
        carTask = null
        plateRecognizing = false
        val locationState = LocationState.instance
        locationState.client?.stopLocation()
        locationState.client?.onDestroy()
        locationState.client = null
    }

    override fun onDismiss(di: DialogInterface?) {
        println("onDismiss fragments size: " + this.supportFragmentManager.getFragments().size)
        // The panel slides back only when the fragment manager holds exactly two fragments at
        // dismissal. With any other count it stays where it is.
        if (this.supportFragmentManager.getFragments().size == 2) {
            downAnimator.start()
        }
    }

    /**
     * Pausing only stops the preview, and the camera stays open. onResume restarts the preview on
     * that same instance.
     */
    override fun onPause() {
        super.onPause()
        camera?.stopPreview()
    }

    override fun onResume() {
        super.onResume()
        camera?.startPreview()
    }

    /**
     * startCamera sets the orientation again after it reopens the camera, so the call made first
     * here only affects the instance about to be released.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        println("surfaceChanged thread = " + Thread.currentThread().getId() + " + " + Thread.currentThread().getName())
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            setCameraDisplayOrientation(this, cameraId, camera)
            startCamera()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        println("surfaceCreated thread = " + Thread.currentThread().getId() + " + " + Thread.currentThread().getName())
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            startCamera()
        }
    }

    /**
     * The preview callback is cleared before release so that no frame arrives at a released
     * camera. camera is set to null so that later camera?. calls do nothing.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        println("surfaceDestroyed thread = " + Thread.currentThread().getId() + " + " + Thread.currentThread().getName())
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    /**
     * The refresh timer is stopped and the watermark fragment is removed before the preview
     * activity starts. The result comes back through previewLauncher's callback.
     */
    fun openPreview(uri: Uri) {
        refreshTimer?.cancel()
        refreshTimer = null
        refreshTask = null

        supportFragmentManager.beginTransaction()
            .remove(WatermarkStyles.currentTemplate.handler).commit()

        previewLauncher.launch(Intent(this, PreviewActivity::class.java).apply {
            putExtra("IMG_URI", uri)
        })
    }

    fun showEditDialog() {
        // The panel is slid out only from its resting place (translationY 0), so a second tap does
        // not replay the animation. The picker opens only when the template has items.
        if (binding.watermarkContainer.getTranslationY() == 0.0f) {
            upAnimator.start()
        }

        if (WatermarkStyles.currentTemplate.handler.getItems().isNotEmpty()) {
            WatermarkPickerDialog(this).show(supportFragmentManager, "EditDialog")
        }
    }

    fun showPermissionTip(message: String) {
        // The tip popup is shown only when not already visible, so repeated denials just update
        // its message.
        val tipPopup = this.tipPopup ?: MessagePopup(this, 0).apply {
            this@MainActivity2.tipPopup = this
        }

        tipPopup.run {
            setMessage(message)
            if (!isShowing) {
                showAtLocation(this@MainActivity2.binding.root, Gravity.TOP, 0, 0)
            }
        }
    }

    /**
     * Unlike the tip, this popup is shown on every call without checking isShowing. The popup's
     * binding is cast to InfoRowBinding to fill in the body text.
     */
    fun showPermissionDialog(title: String, content: String) {
        val hintPopup = this.hintPopup ?: MessagePopup(this, 1).apply {
            this@MainActivity2.hintPopup = this
        }

        hintPopup.run {
            setMessage(title)
            (binding as InfoRowBinding).labelText.text = content
            showAtLocation(this@MainActivity2.binding.root, Gravity.TOP, 0, 0)
        }
    }

    fun startCamera() {
        // A camera still open from an earlier call (the surface is created, then changed) is
        // released first, or the open below fails. A failed open leaves camera null. The later
        // camera?. calls then do nothing.
        camera?.release()
        camera = try {
            Camera.open(cameraId)
        } catch (e2: Exception) {
            e2.printStackTrace()
            null
        }

        // A null camera is passed along here. setCameraDisplayOrientation then reads only the
        // camera info for the id and sets nothing.
        setCameraDisplayOrientation(this, cameraId, camera)
        val parameters = camera?.parameters
        val surfaceView = binding.surfaceView
        // The view's height and width are passed in that order. findPreviewSize then compares them
        // with the camera's landscape width and height.
        val previewSize = findPreviewSize(surfaceView.getHeight(), surfaceView.getWidth(), parameters?.getSupportedPreviewSizes())
        println("surfaceView width = " + surfaceView.getWidth() + ", height = " + surfaceView.getHeight())
        println("previewSize width = " + previewSize?.width + ", height = " + previewSize?.height)

        // The non-null assertion throws when parameters exist but no size was found. That happens
        // when the supported list is empty.
        parameters?.setPreviewSize(previewSize!!.width, previewSize.height)
        val i2 = cameraId

        val cameraManager = this.getSystemService("camera") as CameraManager

        // A camera whose characteristics cannot be read is treated as front-facing
        val isFront = try {
            cameraManager.getCameraCharacteristics(i2.toString()).get(
                CameraCharacteristics.LENS_FACING
            ) == CameraCharacteristics.LENS_FACING_FRONT
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            true
        }

        if (!isFront) {
            println("使用后置摄像头~~~~~~~~~~~~~~~~~~")
            // The second call overrides the first, so a rear camera ends in continuous-picture
            // focus.
            parameters?.setFocusMode("auto")
            parameters?.setFocusMode("continuous-picture")
        }

        if (previewSize != null) {
            // Sizing the view to the preview ratio keeps the image from being stretched.
            surfaceView.setAspectRatio(previewSize.width, previewSize.height)
        }
        // Sets the rotation recorded with the captured picture: 90 for id 0, 270 for id 1.
        val i3 = if (cameraId == 0) 90 else 270
        parameters?.setRotation(i3)
        camera?.setParameters(parameters)

        // An IOException from setting the preview display is printed and swallowed. The preview
        // then stays off with the camera open.
        try {
            camera?.setPreviewCallback(EmptyPreviewCallback(1))
            camera?.setPreviewDisplay(this.binding.surfaceView.getHolder())
            camera?.startPreview()
        } catch (e2: IOException) {
            e2.printStackTrace()
        }
    }

    /**
     * replace swaps out any template fragment already in the container. The template is then
     * checked to start or stop the car timer.
     */
    fun showCurrentFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_fcv, WatermarkStyles.currentTemplate.handler)
            .commit()

        if (WatermarkStyles.currentTemplate == WatermarkTemplate.CAR) {
            // Any old car timer is cancelled before a new one is scheduled, so switching to CAR
            // twice leaves only one running. It runs at once and then every 5 s.
            carTimer?.cancel()
            carTask = MainTimerTask(this, 0)
            carTimer = Timer().also {
                it.schedule(carTask, 0L, 5000L)
            }
            plateRecognizing = true
            return
        }

        carTimer?.cancel()
        carTimer = null
        carTask = null
        plateRecognizing = false
    }

    companion object {
        @JvmField
        var boldFont = true
        /**
         * Held only in static memory, so it resets to 1 whenever the process starts again.
         */
        @JvmField
        var shotCount = 1

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity2::class.java))
        }

        /**
         * Picks a preview size whose aspect ratio matches the view and whose height is closest
         * to the view width, preferring heights above 540; falls back to the closest height.
         */
        @JvmStatic
        fun findPreviewSize(
            viewHeight: Int,
            viewWidth: Int,
            supportedSizes: MutableList<Camera.Size>?
        ): Camera.Size? {
            // Example: a 1080-wide, 2160-tall view gives a ratio of 2.0. A 1920x1080 size (ratio
            // 1.78, off by 0.22) is rejected. A 2160x1080 size (ratio 2.0, height 1080) matches
            // exactly with a height difference of 0 and wins.
            val screenRatio = viewHeight.toDouble() / viewWidth
            var bestSize: Camera.Size? = null
            // A null list returns null. An empty list also ends null, because neither loop picks a
            // size.
            if (supportedSizes == null) return null

            var minWidthDiff = Double.MAX_VALUE
            var minHeightDiff = Double.MAX_VALUE
            for (size in supportedSizes) {
                val ratio = size.width.toDouble() / size.height
                // A size qualifies if its ratio is within 0.1 of the view's and its height is
                // above 540. Because of the strict less-than, the first size with the smallest
                // height difference is kept.
                if (abs(ratio - screenRatio) <= 0.1 && abs(size.height - viewWidth) < minHeightDiff
                    && size.height > 540
                ) {
                    bestSize = size
                    minHeightDiff = abs(size.height - viewWidth).toDouble()
                }
            }

            if (bestSize == null) {
                // The fallback ignores both ratio and the 540 limit and takes the height nearest
                // the view width.
                for (size in supportedSizes) {
                    if (abs(size.height - viewWidth) < minWidthDiff) {
                        bestSize = size
                        minWidthDiff = abs(size.height - viewWidth).toDouble()
                    }
                }
            }
            return bestSize
        }

        @JvmStatic
        fun setCameraDisplayOrientation(activity: Activity, cameraId: Int, camera: Camera?) {
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, cameraInfo)
            val rotation = activity.windowManager.defaultDisplay.rotation
            var degrees = 0
            when (rotation) {
                Surface.ROTATION_90 -> degrees = 90
                Surface.ROTATION_180 -> degrees = 180
                Surface.ROTATION_270 -> degrees = 270
            }

            var result: Int
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // For a front camera, the sum is taken and then inverted to undo the mirrored
                // preview. Example: sensor orientation 270 at rotation 0 gives 270, then (360 −
                // 270) % 360 = 90.
                result = (cameraInfo.orientation + degrees) % 360
                result = (360 - result) % 360
            } else {
                // For a back camera, the display rotation is subtracted, and adding 360 keeps the
                // result non-negative. Example: orientation 90 at ROTATION_90 gives (90 − 90 +
                // 360) % 360 = 0.
                result = (cameraInfo.orientation - degrees + 360) % 360
            }

            camera?.setDisplayOrientation(result)
        }
    }
}
