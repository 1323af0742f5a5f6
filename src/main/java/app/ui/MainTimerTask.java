package app.ui;

import android.app.Activity;

import androidx.appcompat.widget.v2_2;

import com.evrinix.watermakercam.MainActivity2;

import java.util.TimerTask;

/**
 * run() executes on the timer's thread, so all UI work is posted through runOnUiThread.
 */
public final class MainTimerTask extends TimerTask {
    public static final int $stable;

    public final int kind;
    public final MainActivity2 activity;

    static {
        $stable = 0;
    }

    public MainTimerTask(MainActivity2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Kind 0 posts v2_2 with code 3. Any other kind posts a UiTickRunnable.
                activity.runOnUiThread(new v2_2(3, activity));
                return;
            default:
                activity.runOnUiThread(new UiTickRunnable());
                return;
        }
    }
}
