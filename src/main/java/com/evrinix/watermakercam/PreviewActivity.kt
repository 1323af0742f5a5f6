/*
 * Shows a photo under the current template's fragment and lets the user save it, swap the image or
 * go back. onCreate builds the binding by hand, attaches WatermarkStyles.currentTemplate.handler
 * into watermark_fcv and wires three buttons. Save and replace first check a storage permission;
 * when it is missing, an explanation popup appears and a launcher asks, with PreviewResultHandler
 * taking each result by its kind. That shared fragment is detached again in finish.
 */
package com.evrinix.watermakercam

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.binding.InfoRowBinding
import app.binding.MePreviewBinding
import app.model.WatermarkStyles
import app.ui.PreviewResultHandler
import app.ui.saveToGallery
import app.ui3.MessagePopup
import com.evrinix.watermakercam.widget.WatermarkView
import kotlinx.coroutines.launch

/** Shows a photo (extra IMG_URI) under the current template's watermark and saves both to the gallery. */
class PreviewActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any listener can read it.
     */
    lateinit var binding: MePreviewBinding

    /**
     * Holds the popup last shown; each showPermissionPopup call replaces the reference.
     */
    @JvmField
    var permissionPopup: PopupWindow? = null

    /** What runs once the read permission for picking another image is granted. */
    @JvmField
    var pendingAction: Runnable? = null

    /**
     * Registered at construction, as the Activity Result API requires before the activity starts;
     * results go to kind 0.
     */
    private val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PreviewResultHandler(this, 0))
    /**
     * Write-permission result goes to kind 1.
     */
    private val savePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PreviewResultHandler(this, 1))
    /**
     * Read-permission result goes to kind 2.
     */
    private val readPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PreviewResultHandler(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_preview, null, false) as LinearLayoutCompat
        // Each !! throws NullPointerException if its id is missing from the layout, and the
        // argument order must match MePreviewBinding's constructor.
        binding = MePreviewBinding(
            root, root.findViewById<AppCompatButton>(R.id.save_btn)!!, root.findViewById<ImageView>(R.id.back_iv)!!,
            root.findViewById<FragmentContainerView>(R.id.watermark_fcv)!!, root.findViewById<ImageView>(R.id.photo_iv)!!,
            root.findViewById<FrameLayout>(R.id.preview_fl)!!, root.findViewById<AppCompatButton>(R.id.replace_btn)!!,
            root.findViewById<WatermarkView>(R.id.watermark_view)!!
        )
        setContentView(root)
        (binding.leftPanel as ImageView).setImageURI(intent.getParcelableExtra<Uri>("IMG_URI"))
        supportFragmentManager.beginTransaction()
            .replace(R.id.watermark_fcv, WatermarkStyles.currentTemplate.handler)
            .commit()
        // The back image reports RESULT_OK, then the overridden finish detaches the fragment.
        binding.imageView.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        binding.primaryButton.setOnClickListener {
            // Before Android 10 a MediaStore insert needs the write permission.
            if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                // The popup is shown at the same time as the system permission dialog.
                showPermissionPopup("存储权限使用说明", "工作时间打卡水印相机 想访问您的存储，用于保存带水印的照片")
                savePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                onPermissionGranted()
            }
        }
        binding.secondaryButton.setOnClickListener {
            // Stored before the check so the read-permission result can run it later.
            pendingAction = Runnable { pickLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*")) }
            // From API 33 image reading uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(this, permission) == 0) {
                pendingAction?.run()
            } else {
                showPermissionPopup("读取存储权限使用说明", "工作时间打卡水印相机 想访问您的相册存储的图片，用于替换预览的图片")
                readPermissionLauncher.launch(permission)
            }
        }
    }

    /** Saves the photo with its watermark (the write permission, where needed, is granted). */
    fun onPermissionGranted() {
        // Runs in lifecycleScope, so the save is cancelled if the activity is destroyed.
        lifecycleScope.launch { saveToGallery() }
    }

    private fun showPermissionPopup(title: String, content: String) {
        val popup = MessagePopup(this, 1)
        popup.setMessage(title)
        (popup.binding as InfoRowBinding).labelText.text = content
        popup.showAtLocation(binding.root, Gravity.TOP, 0, 0)
        permissionPopup = popup
    }

    /** The template's fragment goes back to the camera screen, so it leaves this screen first. */
    override fun finish() {
        // The commit runs now, not later, so the fragment is gone before super.finish, and
        // allowing state loss avoids an exception once state is saved.
        supportFragmentManager.beginTransaction().remove(WatermarkStyles.currentTemplate.handler)
            .commitNowAllowingStateLoss()
        super.finish()
    }
}
