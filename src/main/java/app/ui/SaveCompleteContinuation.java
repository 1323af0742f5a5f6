package app.ui;

import android.net.Uri;

import com.evrinix.watermakercam.MainActivity2;

import java.io.File;

/**
 * Runs after a photo is saved: re-enables capture and opens the preview for the saved file.
 */
public final class SaveCompleteContinuation extends app.suspend.SuspendBlock implements app.function.TwoArgFunction {
    public final MainActivity2 activity;
    public final File file;

    public SaveCompleteContinuation(MainActivity2 activity, File file, app.continuation.Completion completion) {
        super(completion);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveCompleteContinuation continuation = (SaveCompleteContinuation) create((app.coroutines.Scope) scope, (app.continuation.Completion) completion);
        app.result.NoValue unit = app.result.NoValue.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final app.continuation.Completion create(Object value, app.continuation.Completion completion) {
        // Only the completion changes; the activity and file carry over.
        return new SaveCompleteContinuation(activity, file, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        app.net.HttpClient.checkResult(result);
        int shotCount = MainActivity2.shotCount;
        MainActivity2 activity = this.activity;
        // Capture stays disabled until the save finishes, so a second shot cannot start mid-save.
        activity.getBinding().captureButton.setEnabled(true);
        activity.openPreview(Uri.fromFile(file));
        return app.result.NoValue.INSTANCE;
    }
}
