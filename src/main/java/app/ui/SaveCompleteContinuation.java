/*
 * Coroutine body that ends a capture save: it re-enables the shutter button and opens the preview
 * for the saved file's Uri. The activity and file are captured at construction and copied by
 * create into each fresh instance; invoke runs the body at once and returns Unit.
 */
package app.ui;

import android.net.Uri;

import com.evrinix.watermakercam.MainActivity2;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class SaveCompleteContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity2 activity;
    public final File file;

    public SaveCompleteContinuation(MainActivity2 activity, File file, Continuation<Object> completion) {
        super(2, completion);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveCompleteContinuation continuation = (SaveCompleteContinuation) create(scope, (Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveCompleteContinuation(activity, file, (Continuation<Object>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        MainActivity2 activity = this.activity;
        // This body touches views, so it must be launched on the main dispatcher.
        activity.getBinding().shutterButton.setEnabled(true);
        // Uri.fromFile gives a file-scheme Uri for the saved path, and openPreview is only called
        // after the shutter has been enabled again.
        activity.openPreview(Uri.fromFile(file));
        return kotlin.Unit.INSTANCE;
    }
}
