package app.ui;

import android.app.Activity;

import com.evrinix.watermakercam.MainActivity2;

import java.util.TimerTask;

/**
 * run() executes on the timer's thread, so all UI work is posted through runOnUiThread.
 */
public final class MainTimerTask extends TimerTask {
    public final int kind;
    public final MainActivity2 activity;

    public MainTimerTask(MainActivity2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Kind 0 takes a frame for plate recognition. Any other kind posts a TimeUpdateTask.
                activity.runOnUiThread(this::takePlatePicture);
                return;
            default:
                activity.runOnUiThread(new TimeUpdateTask());
                return;
        }
    }

    /** The plate tick: a picture goes to PictureCallbackHandler, which sends it to recognition. */
    private void takePlatePicture() {
        if (activity.camera != null) {
            activity.camera.takePicture(null, null, new PictureCallbackHandler(activity));
        }
    }
}
