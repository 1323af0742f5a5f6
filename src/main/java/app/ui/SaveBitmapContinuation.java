/*
 * Coroutine body that writes a Bitmap to a content Uri as JPEG through PreviewActivity's
 * ContentResolver. It opens the stream, compresses, flushes and closes it; on failure it still
 * closes the stream and keeps the original exception. Unlike the other continuations here, invoke
 * returns the body's own result: Unit on success and null when no stream was opened.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.evrinix.watermakercam.PreviewActivity;

import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

public final class SaveBitmapContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PreviewActivity activity;
    public final Uri uri;
    public final Bitmap bitmap;

    public SaveBitmapContinuation(PreviewActivity activity, Uri uri, Bitmap bitmap, Continuation<Object> completion) {
        super(2, completion);
        this.activity = activity;
        this.uri = uri;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body's result is returned directly, so a caller sees null when the stream could not
        // be opened.
        return ((SaveBitmapContinuation) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Uri uri = this.uri;
        Bitmap bitmap = this.bitmap;
        return new SaveBitmapContinuation(activity, uri, bitmap, (Continuation<Object>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed prior result is rethrown before the Uri is opened.
            kotlin.ResultKt.throwOnFailure(result);
            // The stream may come back null, in which case the result is null instead of Unit.
            OutputStream stream = this.activity.getContentResolver().openOutputStream(uri);
            Bitmap bitmap = this.bitmap;
            kotlin.Unit unit;
            try {
                // Quality 100 is the top of the 0 to 100 JPEG quality range.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                if (stream != null) {
                    stream.flush();
                    unit = kotlin.Unit.INSTANCE;
                } else {
                    unit = null;
                }
            } catch (Throwable failure) {
                try {
                    throw failure;
                } finally {
                    // closeFinally closes the stream and attaches any close error as suppressed to
                    // the original failure, which is then rethrown.
                    CloseableKt.closeFinally(stream, failure);
                }
            }
            // On success the stream is closed after flush, and an error from closing it propagates
            // to the caller.
            CloseableKt.closeFinally(stream, null);
            return unit;
        } catch (Throwable e) {
            // IO failures escape under their original checked type, not wrapped.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
