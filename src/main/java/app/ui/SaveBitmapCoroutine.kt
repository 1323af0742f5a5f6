/*
 * Decodes captured JPEG bytes, re-encodes them at quality 80 into a timestamp-named file under the
 * app's external pictures directory, then hands the file to SaveCompleteContinuation on the main
 * dispatcher. Decoding and writing run on whichever dispatcher calls this function.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.evrinix.watermakercam.MainActivity2
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity2.saveBitmap(imageBytes: ByteArray) {
    val name = "${System.currentTimeMillis()}.jpg"
    val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val file = File(dir, name)
    var options = BitmapFactory.Options()
    // Each dimension is divided by 4, so a 4000x3000 capture decodes to 1000x750, one sixteenth of
    // the pixels.
    options.inSampleSize = 4
    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
    println("bitmap width = ${bitmap.width}, height = ${bitmap.height}, count = ${bitmap.byteCount}")
    FileOutputStream(file).use { outputStream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80,outputStream)
        outputStream.flush()
    }
    bitmap.recycle()
    println("Image saved to: ${file.absolutePath}")
    withContext(Dispatchers.Main, SaveCompleteContinuation(this, file, null) as suspend CoroutineScope.() -> Unit)
}
