package app.ui;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.location.LocationResultHandler;

import com.amap.api.location.AMapLocationClient;
import com.evrinix.watermakercam.MainActivity2;

import java.util.Collection;
import java.util.Map;
import java.util.Timer;

/**
 * Routes activity results for MainActivity2 by kind. Each kind expects a different result type,
 * and the cast fails if a launcher is paired with the wrong kind.
 */
public final class MainResultCallback implements ActivityResultCallback {
    public final int kind;
    public final MainActivity2 activity;

    public MainResultCallback(MainActivity2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean granted = (Boolean) obj;
                int state = MainActivity2.STATE;
                PopupWindow popupWindow = activity.popupWindow;
                // The permission popup is dismissed whether or not permission was granted.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Unboxing here throws on a null result.
                if (granted) {
                    activity.onPermissionGranted();
                }
                return;
            }
            case 1: {
                ActivityResult result = (ActivityResult) obj;
                int state = MainActivity2.STATE;
                // -1 is Activity.RESULT_OK. A successful result with no data still calls
                // onImagePicked, passing null.
                if (result != null && result.getResultCode() == -1) {
                    Intent data = result.getData();
                    activity.onImagePicked(data != null ? data.getData() : null);
                }
                return;
            }
            case 2: {
                ActivityResult result = (ActivityResult) obj;
                int state = MainActivity2.STATE;
                String message = "back from preview: " + result.getResultCode();
                System.out.println(message);
                activity.restartPreview();
                // The first tick runs one second after return and then every second, on the
                // timer's own thread.
                activity.timerTask = new MainTimerTask(activity, 1);
                Timer timer = new Timer();
                timer.schedule(activity.timerTask, 1000L, 1000L);
                activity.timer = timer;
                return;
            }
            case 3: {
                Map map = (Map) obj;
                int state = MainActivity2.STATE;
                PopupWindow popupWindow = activity.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Collection collection = map.values();
                // An empty map leaves allGranted true, so location then starts with nothing
                // granted.
                boolean allGranted = true;
                for (Object value : collection) {
                    Boolean granted = (Boolean) value;
                    if (!granted) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    LocationManager locationManager = LocationManager.INSTANCE;
                    // The callback is set before startLocation so the first fix reaches it. With
                    // no client, only the callback changes.
                    locationManager.callback = new LocationResultHandler(1);
                    AMapLocationClient client = locationManager.client;
                    if (client != null) {
                        client.startLocation();
                    }
                }
                return;
            }
            default: {
                Boolean granted = (Boolean) obj;
                int state = MainActivity2.STATE;
                PopupWindow popupWindow = activity.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The pending action runs only on grant. A denial just closes the popup.
                if (granted) {
                    androidx.activity.b_2 pendingAction = activity.pendingAction;
                    if (pendingAction != null) {
                        pendingAction.run();
                    }
                }
                return;
            }
        }
    }
}
