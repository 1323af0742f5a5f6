/*
 * One listener serves several views, and kind selects what a click does. Kind 0 starts the camera
 * on MainActivity2. If CAMERA is not granted, it shows either a tip or an explanation dialog with
 * a permission request. If CAMERA is granted, it reopens the camera at cameraId, sets orientation,
 * preview size and picture rotation, and starts the preview on the binding's surface. Kind 1 opens
 * the edit dialog, kinds 2 to 5 dismiss a dialog or popup, and any other kind finishes
 * ProtocolActivity.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.View
import androidx.core.content.PermissionChecker
import app.editor.WatermarkAdapter
import app.ui3.MessagePopup
import app.watermark.dialog.InputDialog
import app.watermark.dialog.WatermarkPickerDialog
import app.watermark.dialog.WatermarkTabsDialog
import com.evrinix.watermakercam.MainActivity
import com.evrinix.watermakercam.MainActivity2
import com.evrinix.watermakercam.protocol.ProtocolActivity
import java.io.IOException

/**
 * kind picks both the action and the type that window is cast to. 0 expects MainActivity2,
 * 1 WatermarkAdapter, 2 to 5 a dialog or popup, and any other value ProtocolActivity. A mismatched
 * pair throws ClassCastException on click.
 */
class ClickHandler(private val kind: Int, private val window: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The local variable shadows the property with the cast type, so a wrong pairing
                // fails here on the first click.
                var window = window as MainActivity2
                if (window.binding.cameraHintView.visibility == View.VISIBLE) {
                    window.binding.cameraHintView.visibility = View.GONE

                }
                    if (PermissionChecker.checkSelfPermission(
                            window,
                            Manifest.permission.CAMERA

                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // 如果应用之前请求过此权限但用户拒绝了请求，此方法将返回 true。
                        if(window.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)){
                            // 这里可以显示一个提示框，告诉用户为什么必须要有这个权限
                            var message = "相机权限未授权，无法正常使用功能，请前往手机设置开启权限"
                            // When the rationale flag is true, this branch only shows the tip and
                            // never launches the request, so the system prompt is not raised again
                            // from here.
                            window.showPermissionTip(message)
                        } else {
                            // 直接请求权限
                            val title = "相机权限使用说明"
                            val message ="工作时间打卡水印相机 想访问您的相机，用于帮助您拍摄照片"
                            window.showPermissionDialog(title,message)
                            // The explanation dialog and the system request both start from this
                            // click, and the grant result comes back through
                            // cameraPermissionLauncher's callback rather than this listener.
                            window.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }

                    } else {
                        try {
                            // The surface may have opened the camera already; it is released first.
                            window.camera?.release()
                            // Camera.open throws if it cannot connect, and the catch leaves camera
                            // null so the later safe calls do nothing.
                            window.camera = Camera.open(window.cameraId)
                        } catch (e: Exception) {
                            window.camera = null
                            e.printStackTrace()
                        }

                        MainActivity2.setCameraDisplayOrientation(window, window.cameraId, window.camera)
                        val parameters = window.camera?.parameters
                        var surfaceView = window.binding.surfaceView
                        // Width and height come from the surface's current layout, so they are 0
                        // until the view has been measured.
                        val previewSize = MainActivity2.findPreviewSize(
                            surfaceView.height,
                            surfaceView.width,
                            parameters?.supportedPreviewSizes
                        )
                        println("surfaceView width = ${surfaceView.width}, height = ${surfaceView.height}")
                        println("previewSize width = ${previewSize?.width}, height = ${previewSize?.height}")
                        parameters?.setPreviewSize(previewSize!!.width,previewSize.height)
                        surfaceView.setAspectRatio(previewSize!!.width, previewSize.height)
                        // 根据摄像头朝向设置旋转角度
                        var rotation = 90
                        // setRotation affects captured pictures, not the preview. For example, a
                        // cameraId equal to CAMERA_FACING_BACK gives 90, and any other id gives
                        // 270.
                        if(window.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK){
                            rotation = 90
                        } else {
                            rotation = 270
                        }

                        parameters?.setRotation(rotation);
                        // getParameters returns a copy, so none of the changes above take effect
                        // until the copy is written back here.
                        window.camera?.parameters = parameters
                        val localCamera = window.camera
                        localCamera?.let { it1 ->
                            try {
                                it1.setPreviewCallback(EmptyPreviewCallback(0))
                                it1.setPreviewDisplay(window.binding.surfaceView.holder)
                                // An IOException from setPreviewDisplay skips startPreview and is
                                // only printed.
                                it1.startPreview()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        if (window.binding.cameraHintView.visibility == View.VISIBLE) {
                            window.binding.cameraHintView.visibility = View.GONE

                        }
                    }
            }

            1 -> {
                window as WatermarkAdapter

                // The adapter's context is the camera screen, MainActivity or MainActivity2.
                val ctx = window.context
                // Any context other than MainActivity is cast to MainActivity2, which throws
                // ClassCastException if it is neither.
                if (ctx is MainActivity) ctx.showEditDialog() else (ctx as MainActivity2).showEditDialog()
            }
            // Kinds 2 to 5 each only dismiss the window passed in, and the cast checks that it has
            // the expected type.
            2-> {
                window as WatermarkPickerDialog
                window.dismiss()

            }
            3 -> {
                window as InputDialog
                window.dismiss()

            }
            4 -> {
                window as WatermarkTabsDialog
                window.dismiss()
            }

            5->{
                window as MessagePopup
                window.dismiss()
            }
            else -> {
                window as ProtocolActivity
                window.finish()


            }
        }
    }
}
