/*
 * Tests of MainActivity2 with native graphics, so Bitmap encoding and decoding produce real
 * images. The JpegCamera shadow makes takePicture hand a 64x48 JPEG straight to the jpeg callback.
 * It also makes open fail while an earlier camera is still unreleased. Before each test the device
 * is installed, shotCount is reset to 1 and the recorded camera is cleared; after each test
 * closeAll destroys the opened activities. The tests cover the permission flow, the free shot and
 * VIP wall, gallery import, and opening MainActivity.
 */
package com.evrinix.watermakercam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import app.binding.ActivityMain2Binding;
import app.ui.AppPrefs;

/** Camera screen: permission, capture, VIP wall, gallery import. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MainActivity2Test.JpegCamera.class)
public class MainActivity2Test {
    @After
    public void close() {
        CameraDevice.closeAll();
    }

    /** The shadow camera, delivering a real 64x48 JPEG as the device would; like a device's, it opens once until released. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        static Camera opened;

        @Implementation
        protected static Camera open(int id) {
            // A camera that is still held makes the next open fail; one that was released, or none
            // at all, lets it through.
            if (opened != null && !shadowOf(opened).isReleased()) throw new RuntimeException("Fail to connect to camera service");
            // Delegates to ShadowCamera.open and records the result for the next check.
            return opened = ShadowCamera.open(id);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Runs synchronously on the caller's thread with a null camera; the shutter and raw
            // callbacks are never invoked.
            jpeg.onPictureTaken(CameraDevice.jpeg(64, 48), null);
        }
    }

    @Before
    public void device() throws Exception {
        CameraDevice.install();
        // Static count reset before each test; with 1, the first shot goes through and the next
        // one without VIP opens VipActivity.
        MainActivity2.shotCount = 1;
        JpegCamera.opened = null;
    }

    private static String text(View root, int id) {
        // Assumes the view with this id is a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void deniedShowsTheTipAndGrantedStartsThePreview() {
        MainActivity2 main = CameraDevice.open(MainActivity2.class, null);
        ActivityMain2Binding binding = main.getBinding();
        // Without permission the hint is shown; tapping the action button hides it, shows the
        // explanation popup and requests CAMERA.
        assertEquals(View.VISIBLE, binding.cameraHintView.getVisibility());
        binding.actionButton.performClick();
        assertEquals(View.GONE, binding.cameraHintView.getVisibility());
        View explanation = main.hintPopup.getContentView();
        assertTrue(main.hintPopup.isShowing());
        assertEquals("相机权限使用说明", text(explanation, R.id.title_tv));
        assertTrue(text(explanation, R.id.content_tv).contains("想访问您的相机"));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // A denied result closes the popup and leaves no camera open.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(main.hintPopup.isShowing());
        assertTrue(main.camera == null);
        // Refused before: the next tap shows the go-to-settings tip instead of asking.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        binding.actionButton.performClick();
        assertTrue(main.getTipPopup().isShowing());
        assertTrue(text(main.getTipPopup().getContentView(), R.id.title_tv).startsWith("相机权限未授权"));

        // Granted in the shadow first, so the permission check agrees with the granted result
        // passed next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(shadowOf(main.camera).isPreviewing());
    }

    @Test
    public void oneShotReachesThePreviewThenTheVipScreenOpens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity2 main = CameraDevice.open(MainActivity2.class, null);
        // No camera is open yet: the shutter keeps the free shot and stays enabled.
        main.getBinding().shutterButton.performClick();
        assertEquals(1, MainActivity2.shotCount);
        assertTrue(main.getBinding().shutterButton.isEnabled());
        // A surface is created and then changed; the camera opens again on the change.
        SurfaceHolder holder = main.getBinding().surfaceView.getHolder();
        main.surfaceCreated(holder);
        // 1080x1440 is the surface size passed to the activity; after this call the preview is
        // running.
        main.surfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1440);
        assertTrue(shadowOf(main.camera).isPreviewing());
        main.getBinding().shutterButton.performClick();
        // Peek leaves the intent queued for the get on the next line.
        StandIn.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        Uri photo = preview.getParcelableExtra("IMG_URI");
        // Saved at a quarter of each side.
        assertEquals(16, BitmapFactory.decodeFile(photo.getPath()).getWidth());
        assertTrue(main.getBinding().shutterButton.isEnabled());

        main.getBinding().shutterButton.performClick();
        // The free shot is used up, so the next press opens VipActivity at once, with no wait.
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // With the VIP flag the second shot goes on to the preview.
        AppPrefs.prefs.edit().putInt("vip_flag", 1).commit();
        main.getBinding().shutterButton.performClick();
        StandIn.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        assertEquals(PreviewActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void grantedInSettingsTheHintsButtonStartsThePreview() {
        // Opened without the camera permission; it is granted afterwards.
        MainActivity2 main = CameraDevice.open(MainActivity2.class, null);
        // Granted in the system settings: back on the screen the surface opens the camera, and the hint still shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.surfaceCreated(main.getBinding().surfaceView.getHolder());
        assertEquals(View.VISIBLE, main.getBinding().cameraHintView.getVisibility());
        main.getBinding().actionButton.performClick();
        assertEquals(View.GONE, main.getBinding().cameraHintView.getVisibility());
        assertTrue(shadowOf(main.camera).isPreviewing());
    }

    @Test
    public void aPickedImageOpensThePreview() {
        // With READ_MEDIA_IMAGES granted, the gallery button goes straight to ACTION_PICK.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity2 main = CameraDevice.open(MainActivity2.class, null);
        main.getBinding().galleryButton.performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/5");
        // Delivers an OK result carrying the picked content URI; idling the looper lets the
        // activity act on it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowLooper.idleMainLooper();
        Intent preview = shadowOf(main).getNextStartedActivityForResult().intent;
        // The preview receives the same URI, not a copy.
        assertEquals(picked, preview.getParcelableExtra("IMG_URI"));
    }

    @Test
    public void theCameraXScreenOpensAndAsksForTheCamera() {
        // CameraDevice.install grants nothing, so MainActivity has to request CAMERA.
        MainActivity camerax = CameraDevice.open(MainActivity.class, null);
        ShadowLooper.idleMainLooper();
        assertNotNull(camerax.findViewById(R.id.preview));
        assertEquals(Manifest.permission.CAMERA, shadowOf(camerax).getLastRequestedPermission().requestedPermissions[0]);
    }
}
