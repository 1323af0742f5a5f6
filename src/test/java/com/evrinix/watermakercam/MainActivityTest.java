/*
 * Runs MainActivity's CameraX screen on camera2 under Robolectric through three shadows. Display
 * gives the preview SurfaceView a holder backed by a real Surface that reports any setFixedSize as
 * a size change. Session completes every repeating and burst request at once with a result stamped
 * SENSOR_TIME, and remembers the latest repeating request. JpegFrame makes every ImageReader image
 * a 64x48 JPEG with that same timestamp, so a still frame and its result match. Before each test
 * the screen is opened and the test waits for a repeating request; after each, it closes the
 * activities, shuts down the camera provider and restores WORK2.
 */
package com.evrinix.watermakercam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.os.Environment;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.camera.lifecycle.ProcessCameraProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

import app.model.WatermarkOption;
import app.model.WatermarkStyles;
import app.model.WatermarkTemplate;
import app.ui.AppPrefs;
import app.ui.TabFragment;
import app.watermark.dialog.WatermarkTabsDialog;

/** The CameraX camera screen opened directly: bound camera, shutter, torch, watermark. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.Display.class, MainActivityTest.Session.class, MainActivityTest.JpegFrame.class})
public class MainActivityTest {
    /** Every frame's and capture result's sensor time, by which CameraX pairs a still frame with its result. */
    private static final long SENSOR_TIME = 1;

    /** The display gives the preview's SurfaceView a surface of the size it asks for. */
    @Implements(SurfaceView.class)
    public static class Display extends ShadowSurfaceView {
        /**
         * One holder per shadowed SurfaceView, so every getHolder call on that view returns the
         * same holder.
         */
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            // A real Surface over a detached SurfaceTexture, so camera outputs have something to
            // draw into.
            final Surface surface = new Surface(new SurfaceTexture(false));
            @Override public Surface getSurface() { return surface; }
            // Fires surfaceChanged with exactly the requested size in RGBA_8888, so listeners on
            // the holder see the surface as ready.
            @Override public void setFixedSize(int width, int height) { emitSurfaceChanged(PixelFormat.RGBA_8888, width, height); }
        };
        @Override @Implementation protected SurfaceHolder getHolder() { return holder; }
    }

    /** The camera's session: every request completes; a still capture first puts a frame in its outputs. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class Session extends ShadowCameraCaptureSessionImpl {
        static CaptureRequest repeating;
        /**
         * The real session, passed back to the callbacks.
         */
        @RealObject CameraCaptureSession session;

        private void complete(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            // The result carries only SENSOR_TIMESTAMP, set to SENSOR_TIME.
            TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, SENSOR_TIME).build();
            // Set by reflection so that the result's getRequest returns the request it completes.
            ReflectionHelpers.setField(result, "mRequest", request);
            // The callback runs on the caller's executor, as a real session would deliver it.
            executor.execute(() -> callback.onCaptureCompleted(session, request, result));
        }

        @Override @Implementation
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            // Recorded before completing, so anyone waiting on Session.repeating sees it once the
            // preview starts.
            repeating = request;
            complete(request, executor, callback);
            return 1;
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            for (CaptureRequest request : requests) {
                // Locking and posting an empty canvas on each target pushes one frame into that
                // output, such as the still ImageReader, before the result is delivered.
                for (Surface output : request.getTargets()) output.unlockCanvasAndPost(output.lockCanvas(null));
                complete(request, executor, callback);
            }
            return 1;
        }
    }

    /** A still frame holds a JPEG, as the camera's JPEG stream delivers it. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class JpegFrame extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * Any incoming timestamp is replaced with SENSOR_TIME, so the frame pairs with the
         * Session's results.
         */
        @Override public void setTimeStamp(long frame) { super.setTimeStamp(SENSOR_TIME); }

        @Implementation protected Image.Plane[] getPlanes() throws Exception {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // Each call encodes a new all-black 64x48 JPEG, because a fresh TYPE_INT_RGB
            // BufferedImage is zero-filled.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
            ByteBuffer bytes = ByteBuffer.wrap(jpeg.toByteArray());
            // A single plane holding the compressed bytes; the strides are 0 because JPEG bytes
            // have no pixel rows.
            return new Image.Plane[] {new Image.Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return bytes; }
            }};
        }
    }

    private MainActivity main;

    /** Opened as a caller would, with the camera granted: the screen binds the back camera and its preview runs. */
    @Before
    public void open() throws Exception {
        CameraDevice.install();
        // Granted before opening, so the screen binds the camera and needs no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Session.repeating = null;
        main = CameraDevice.open(MainActivity.class, null);
        // Setup is complete only once the preview has sent its repeating request.
        StandIn.await(() -> Session.repeating != null);
    }

    @After
    public void close() throws Exception {
        CameraDevice.closeAll();
        // Blocks until CameraX has shut down, so the next test's bind starts afresh.
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().shutdownAsync().get();
        // The watermark test changes the static template to WORK3; this puts WORK2 back.
        WatermarkStyles.currentTemplate = WatermarkTemplate.WORK2;
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        // Runs the click's posted main-thread work before the test continues.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theShutterSavesAPhotoInThePicturesFolder() throws Exception {
        File pictures = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        tap(R.id.capture_btn);
        // Waits for exactly one file in the app's pictures folder whose name is digits followed by
        // ".jpg".
        StandIn.await(() -> pictures.list().length == 1 && pictures.list()[0].matches("\\d+\\.jpg"));
        assertTrue(pictures.listFiles()[0].length() > 0);
    }

    @Test
    public void theTorchGoesOnAndOff() throws Exception {
        tap(R.id.torch_iv);
        // The preview's request asks the camera for the torch, and no flash mode (off) once it is turned off.
        StandIn.await(() -> Integer.valueOf(CaptureRequest.FLASH_MODE_TORCH).equals(Session.repeating.get(CaptureRequest.FLASH_MODE)));
        assertTrue(main.findViewById(R.id.torch_iv).isSelected());
        tap(R.id.torch_iv);
        // Turning the torch off leaves FLASH_MODE unset in the preview request.
        StandIn.await(() -> Session.repeating.get(CaptureRequest.FLASH_MODE) == null);
        assertFalse(main.findViewById(R.id.torch_iv).isSelected());
    }

    @Test
    public void theWatermarkShowsTheTemplateAndAPickedOneReplacesIt() {
        ViewGroup watermark = main.findViewById(R.id.watermark_view);
        // WORK2 is the starting template, and its handler's view is the watermark's first child.
        assertSame(WatermarkTemplate.WORK2.handler.requireView(), watermark.getChildAt(0));
        assertNotNull(watermark.findViewWithTag("地点"));

        // The VIP flag is set before the picker opens, so choosing another template is allowed.
        AppPrefs.prefs.edit().putInt("vip_flag", 1).commit();
        tap(R.id.watermark_btn);
        // The picker is found by its fragment tag; the item at position 1 on its first page is
        // clicked.
        WatermarkTabsDialog picker = (WatermarkTabsDialog) main.getSupportFragmentManager().findFragmentByTag("WatermarkDialog");
        ((TabFragment) picker.pages.get(0)).getBinding().recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(WatermarkTemplate.WORK3, WatermarkStyles.currentTemplate);
        // The picked template replaces the old one, leaving exactly one child.
        assertEquals(1, watermark.getChildCount());
        assertSame(WatermarkTemplate.WORK3.handler.requireView(), watermark.getChildAt(0));
        // WORK3's view is in place, holding a view tagged with its second option's key.
        assertNotNull(watermark.findViewWithTag(((WatermarkOption) WatermarkTemplate.WORK3.handler.getItems().get(1)).key));
    }
}
