package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.evrinix.watermakercam.PreviewActivity;

import java.io.OutputStream;

/**
 * Writes the bitmap to the given content URI as a JPEG at quality 100.
 */
public final class SaveBitmapContinuation extends app.suspend.SuspendBlock implements app.function.TwoArgFunction {
    public final PreviewActivity activity;
    public final Uri uri;
    public final Bitmap bitmap;

    public SaveBitmapContinuation(PreviewActivity activity, Uri uri, Bitmap bitmap, app.continuation.Completion completion) {
        super(completion);
        this.activity = activity;
        this.uri = uri;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveBitmapContinuation) create((app.coroutines.Scope) scope, (app.continuation.Completion) completion)).invokeSuspend(app.result.NoValue.INSTANCE);
    }

    @Override
    public final app.continuation.Completion create(Object value, app.continuation.Completion completion) {
        Uri uri = this.uri;
        Bitmap bitmap = this.bitmap;
        return new SaveBitmapContinuation(activity, uri, bitmap, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            app.net.HttpClient.checkResult(result);
            // The stream may come back null, in which case the result is null instead of NoValue.
            OutputStream stream = this.activity.getContentResolver().openOutputStream(uri);
            Bitmap bitmap = this.bitmap;
            app.result.NoValue unit;
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                if (stream != null) {
                    stream.flush();
                    unit = app.result.NoValue.INSTANCE;
                } else {
                    unit = null;
                }
            } catch (Throwable failure) {
                // On failure the stream is closed with the failure attached, then the failure is
                // rethrown.
                try {
                    throw failure;
                } finally {
                    app.util.BindingUtils.closeFinally(stream, failure);
                }
            }
            // Reached only on success; closes the stream normally.
            app.util.BindingUtils.closeFinally(stream, null);
            return unit;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Lets checked IO exceptions escape invokeSuspend without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
