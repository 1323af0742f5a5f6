/*
 * Routes the results of MainActivity2's permission and activity launchers, one kind per launcher.
 * Each permission kind first dismisses the activity's hint popup. On a grant it then starts the
 * camera, starts location updates or runs a stored action. Kind 1 opens a picked image in preview.
 * Kind 2, on return from preview, restores the current fragment and restarts a one-second refresh
 * timer.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.amap.api.location.AMapLocationClient;
import com.evrinix.watermakercam.MainActivity2;

import java.util.Collection;
import java.util.Map;
import java.util.Timer;

public final class MainResultCallback<O> implements ActivityResultCallback<O> {
    /**
     * Decides both how obj is cast and what runs: 0 and the default expect a Boolean, 1 and 2 an
     * ActivityResult, and 3 a Map whose values are Booleans.
     */
    public final int kind;
    public final MainActivity2 activity;

    public MainResultCallback(MainActivity2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(O obj) {
        switch (this.kind) {
            case 0: {
                Boolean granted = (Boolean) obj;
                PopupWindow popupWindow = activity.hintPopup;
                // The popup may never have been shown, so it is checked for null before
                // dismissing.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (granted) {
                    activity.startCamera();
                }
                return;
            }
            case 1: {
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. A successful result with no image uri is ignored.
                if (result != null && result.getResultCode() == -1) {
                    Intent data = result.getData();
                    Uri uri = data != null ? data.getData() : null;
                    if (uri != null) activity.openPreview(uri);
                }
                return;
            }
            case 2: {
                ActivityResult result = (ActivityResult) obj;
                String message = "back from preview: " + result.getResultCode();
                System.out.println(message);
                activity.showCurrentFragment();
                // A TimerTask can be scheduled only once, so a new MainTimerTask of kind 1 is
                // created on each return. On each run it posts a TimeUpdateTask to the UI thread.
                activity.refreshTask = new MainTimerTask(activity, 1);
                Timer timer = new Timer();
                // The first run comes after a 1000 ms delay and then repeats every 1000 ms, e.g.
                // at 1 s, 2 s and 3 s after returning.
                timer.schedule(activity.refreshTask, 1000L, 1000L);
                activity.refreshTimer = timer;
                return;
            }
            case 3: {
                Map map = (Map) obj;
                PopupWindow popupWindow = activity.hintPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Location starts only if every value in the map is true; an empty map leaves
                // allGranted true.
                Collection collection = map.values();
                boolean allGranted = true;
                for (Object value : collection) {
                    Boolean granted = (Boolean) value;
                    if (!granted) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    LocationState locationState = LocationState.instance;
                    // The callback is assigned before startLocation, so it is in place when the
                    // client starts.
                    locationState.callback = new location.LocationUpdateHandler(1);
                    AMapLocationClient client = locationState.client;
                    if (client != null) {
                        client.startLocation();
                    }
                }
                return;
            }
            default: {
                Boolean granted = (Boolean) obj;
                PopupWindow popupWindow = activity.hintPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (granted) {
                    // A grant with no stored action does nothing.
                    Runnable pendingAction = activity.storagePermissionAction;
                    if (pendingAction != null) {
                        pendingAction.run();
                    }
                }
                return;
            }
        }
    }
}
