/*
 * Takes JPEG bytes from a Camera capture and routes them by the activity's plateRecognizing flag.
 * When the flag is set, the bytes are Base64-encoded, form-encoded and POSTed asynchronously to a
 * license-plate OCR endpoint, whose response goes to PlateOcrCallback wrapping a PlateUpdater; the
 * preview is then restarted. Otherwise the save is handed to a coroutine on the IO dispatcher in
 * the activity's lifecycle scope. Checked exceptions, such as the one the URL encoder declares,
 * are rethrown unchanged.
 */
package app.ui;

import android.hardware.Camera;
import android.util.Base64;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.evrinix.watermakercam.MainActivity2;

import java.net.URLEncoder;

import kotlin.jvm.internal.Intrinsics;

public final class PictureCallbackHandler implements Camera.PictureCallback {
    public final MainActivity2 activity;

    public PictureCallbackHandler(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        try {
            // A null buffer is ignored entirely, so neither the preview nor any flag changes.
            if (data != null) {
                MainActivity2 activity = this.activity;
                // Send the frame to plate recognition, otherwise save the photo
                if (activity.plateRecognizing) {
                    // Base64 flag 0 is DEFAULT, which inserts line breaks; URL encoding then
                    // escapes those breaks and the + and / characters, so the value survives as a
                    // single form field.
                    String content = "image=" + URLEncoder.encode(Base64.encodeToString(data, 0), "UTF-8");
                    PlateUpdater updater = new PlateUpdater(activity);
                    MediaType mediaType = MediaType.get("application/x-www-form-urlencoded");
                    Intrinsics.checkNotNullParameter(content, "content");
                    RequestBody body = RequestBody.create(content, mediaType);
                    Request.Builder request = new Request.Builder();
                    // The token is read from AppPrefs and is an empty string when none has been
                    // stored.
                    request.url("https://aip.baidubce.com/rest/2.0/ocr/v1/license_plate?access_token="
                            + AppPrefs.prefs.getString("access_token", ""));
                    request.method("POST", body);
                    request.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    request.addHeader("Accept", "application/json");
                    Request ocrRequest = request.build();
                    network.HttpClient.okHttp().newCall(ocrRequest).enqueue(new PlateOcrCallback(updater));
                    // The preview is restarted right after the request is queued, not when the
                    // response arrives, so the camera keeps showing frames while recognition is
                    // pending.
                    if (camera != null) {
                        camera.stopPreview();
                    }
                    if (camera != null) {
                        camera.startPreview();
                    }
                } else {
                    // The save runs on the IO dispatcher and is cancelled together with the
                    // activity's lifecycle scope.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveBitmapCoroutineKt.saveBitmap(activity, data, continuation));
                }
            }
        } catch (Throwable e) {
            // Rethrows any Throwable without wrapping it, so callers see the original exception
            // type.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
