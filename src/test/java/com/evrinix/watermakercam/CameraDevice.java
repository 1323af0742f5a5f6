/*
 * Shared test fixture that sets up one back-facing camera for both the legacy Camera API, through
 * ShadowCamera, and camera2, through the CameraManager shadow, then calls StandIn.use(). open
 * builds and shows an activity and records its controller in a static list. closeAll pauses, stops
 * and destroys every recorded controller, then empties the list, so tests call it in @After to end
 * each test's activities. jpeg encodes a solid-colour bitmap into real JPEG bytes.
 */
package com.evrinix.watermakercam;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import android.util.Size;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;


/** The test device: one back camera (Robolectric's shadow camera), and the app's server stand-in. */
final class CameraDevice {
    /**
     * Static, so it lives across tests in one JVM; only closeAll empties it.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private CameraDevice() {
    }

    /** Builds and shows the activity; closeAll destroys it (the shared watermark fragments leave with it). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Tests pass a null intent here; setup drives the activity to resumed before it is
        // recorded.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static void closeAll() {
        // Controllers are torn down in the order they were opened.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        started.clear();
    }

    static void install() throws Exception {
        // Legacy camera id 0: back-facing, sensor mounted at 90 degrees.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        // camera2 description of the same camera: back lens, FULL hardware level, sensor at 90
        // degrees, flash available.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Output sizes are 640x480 and 320x240 for the default format, with only 640x480 for JPEG.
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(640, 480)).addOutputSize(new Size(320, 240))
                .addOutputSize(0x21 /* HAL_PIXEL_FORMAT_BLOB: JPEG */, new Size(640, 480)).build());
        Context context = RuntimeEnvironment.getApplication();
        // Registered under id "0", matching the legacy camera's id 0.
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", characteristics);
        // A fixed android_id for every test that installs this device.
        Settings.System.putString(context.getContentResolver(), "android_id", "camera-test-device");
        StandIn.use();
    }

    /** A real JPEG of the given size (needs native graphics). */
    static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // An opaque solid colour, so every pixel is the same.
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90; the bytes are a complete JPEG that BitmapFactory can decode.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
