package app.watermark.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import app.ui.LocationState;

/**
 * Results of the picker dialog's two launchers. Kind 0: the location permission request; when
 * granted, location starts and RefreshOnSuccess redraws the row; when refused for good, the app's
 * settings open. Kind 1: back from settings, location starts if it is granted now.
 */
public final class LauncherResultCallback implements ActivityResultCallback {
    public final WatermarkPickerDialog dialog;
    public final int kind;

    public LauncherResultCallback(WatermarkPickerDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        boolean granted = ContextCompat.checkSelfPermission(dialog.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0;
        if (kind == 0 && !granted && !dialog.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
            dialog.settingsLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", dialog.requireContext().getPackageName(), null)));
            return;
        }
        if (granted) {
            LocationState.instance.callback = new RefreshOnSuccess(dialog);
            if (LocationState.instance.client != null) {
                LocationState.instance.client.startLocation();
            }
        }
    }
}
