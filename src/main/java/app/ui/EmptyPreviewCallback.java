/*
 * Implements the camera preview callback with an empty body, so each preview frame is received and
 * dropped.
 */
package app.ui;

import android.hardware.Camera;

public final class EmptyPreviewCallback implements Camera.PreviewCallback {
    public EmptyPreviewCallback(int i) {
    }

    @Override // android.hardware.Camera.PreviewCallback
    public final void onPreviewFrame(byte[] data, Camera camera) {
    }
}
