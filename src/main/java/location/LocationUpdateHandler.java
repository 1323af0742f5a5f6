package location;

import android.view.View;

import app.form.FormFragment;
import app.model.WatermarkStyles;
import app.ui.LocationCallback;

/**
 * Redraws the current watermark after a location fix. Kind 0 is registered by MainActivity2 when
 * location is already granted, kind 1 by MainResultCallback once the permission is granted.
 */
public final class LocationUpdateHandler implements LocationCallback {
    public final int kind;

    public LocationUpdateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        FormFragment handler = WatermarkStyles.currentTemplate.handler;
        View view = handler.getView();
        // Before the fragment has a view there is nothing to redraw; its rows are built from the
        // options when the view is created.
        if (view != null) {
            handler.populateItems();
        }
    }
}
