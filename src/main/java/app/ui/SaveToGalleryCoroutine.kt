package app.ui

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.widget.FrameLayout
import android.widget.Toast
import com.evrinix.watermakercam.PreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PreviewActivity.saveToGallery() {
    val name = "${System.currentTimeMillis()}.jpg"
    val contentValues = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, name)
    }
    // 插入图片到媒体库
    val uri = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    // If insert returns null, nothing is drawn or saved and no toast appears.
    val itemUri = contentResolver.insert(uri, contentValues)
    itemUri?.let { imageUri ->
        val image = binding.rightPanel as FrameLayout
        // Captures the preview FrameLayout (rightPanel) at its current on-screen size. Drawing stays on the calling
        // dispatcher, and only the write moves to IO.
        val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        image.draw(canvas)

        // saveBitmap(uri, bitmap) is SaveBitmapContinuation: JPEG 100 into the new item.
        withContext(Dispatchers.IO, SaveBitmapContinuation(this, imageUri, bitmap, null) as suspend CoroutineScope.() -> Any?)
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
    }
}
