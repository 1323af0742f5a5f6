/*
 * Robolectric tests for licence-plate recognition on MainActivity2 with the CAR watermark
 * template. AppServer is started once per class on a free port, and its address is published in
 * the "watermakercam.server" system property before any activity is built. Each test grants the
 * camera permission, sets the VIP flag and a device id, selects CAR and builds the activity.
 * recognise hands a hand-built JPEG to PictureCallbackHandler, waits for OkHttp's dispatcher to
 * drain, then runs the main looper so the reply's posted work takes effect. HeldCamera keeps the
 * shutter from ever delivering a picture, so only frames passed to recognise reach the handler.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.widget.TextView;

import app.model.WatermarkOption;
import app.model.WatermarkStyles;
import app.model.WatermarkTemplate;

import com.evrinix.watermakercam.MainActivity2;
import com.evrinix.watermakercam.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import network.HttpClient;
import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Licence-plate recognition with the CAR template, against the stand-in OCR in AppServer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlateRecognitionTest.HeldCamera.class)
public class PlateRecognitionTest {
    /** The device's camera; the shutter's picture is still being taken when the test looks. */
    @Implements(Camera.class)
    public static class HeldCamera extends ShadowCamera {
        /**
         * With an empty body none of the three callbacks runs, so a shutter press never completes;
         * the tests see the activity as it was right after the press.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        }
    }

    private static HttpServer server;
    private ActivityController<MainActivity2> controller;
    private MainActivity2 activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the port actually bound is read back from
        // getAddress on the next line.
        server = AppServer.start(0);
        // Set before any @Before builds an activity, so the property already holds the loopback
        // URL with the real port.
        System.setProperty("watermakercam.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        // stop(0) does not wait for open exchanges; clearing the property keeps it from carrying
        // into later test classes in the same JVM.
        server.stop(0);
        System.clearProperty("watermakercam.server");
    }

    @Before
    public void openCarTemplate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // VIP flag 1 keeps the shutter from being turned away by the VIP check.
        AppPrefs.prefs.edit().putInt("vip_flag", 1).commit();
        android.provider.Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "scratch");
        // Static template choice, set before setup so the activity starts on CAR.
        WatermarkStyles.currentTemplate = WatermarkTemplate.CAR;
        // setup runs the activity through create, start and resume before controller.get returns
        // it.
        controller = Robolectric.buildActivity(MainActivity2.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /** A JPEG frame carrying the stand-in's answer in its comment segment (none: no plate in view). */
    private static byte[] frame(String comment) throws Exception {
        // A minimal JPEG with no image data: SOI marker, an optional COM segment, then EOI.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        jpeg.write(new byte[] {(byte) 0xFF, (byte) 0xD8});
        if (comment != null) {
            byte[] text = comment.getBytes(StandardCharsets.UTF_8);
            // The COM length is big-endian and counts its own two bytes. For "湘A12345 yellow" the
            // UTF-8 text is 3 + 13 = 16 bytes, so the length is 18: high byte 0, low byte 18. Text
            // over 65533 bytes would not fit in the 16-bit length.
            jpeg.write(new byte[] {(byte) 0xFF, (byte) 0xFE, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
            jpeg.write(text);
        }
        jpeg.write(new byte[] {(byte) 0xFF, (byte) 0xD9});
        return jpeg.toByteArray();
    }

    /** The plate tick's frame goes to recognition; waits for the reply and runs what it posted. */
    private void recognise(byte[] frame) throws Exception {
        // The frame is given to the handler as if the camera had produced it, with the activity's
        // camera as the second argument.
        new PictureCallbackHandler(activity).onPictureTaken(frame, activity.camera);
        Dispatcher calls = HttpClient.okHttp().dispatcher();
        // Polls every 10 ms, at most 500 times (about 5 s). It stops at once if no call is
        // running; if a call is still running after the limit, the test goes on and its assertions
        // see the state before the reply.
        for (int i = 0; i < 500 && calls.runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        // Work posted to the main looper only runs when it is idled, so without this the reply's
        // updates would not be visible.
        ShadowLooper.idleMainLooper();
    }

    private void shutter() {
        activity.getBinding().shutterButton.performClick();
    }

    @Test
    public void recognisedPlateFillsTheTemplateStopsTheTimerAndFreesTheShutter() throws Exception {
        // Start from no plate: the form's sample number is the very answer expected.
        for (WatermarkOption option : (List<WatermarkOption>) WatermarkTemplate.CAR.handler.getItems()) {
            // The unchecked cast reads the handler's raw item list as WatermarkOption; only the
            // option with exactly this key is blanked.
            if (option.key.equals("车牌号")) option.value = "";
        }
        recognise(frame("湘A12345 yellow"));

        TextView plate = activity.findViewById(R.id.number_tv);
        // The recognised "湘A12345" is shown with a dot after the second character: "湘A·12345".
        assertEquals("湘A·12345", plate.getText().toString());
        // The colour word "yellow" selects ic_car_yellow, checked through the resource id the
        // background drawable was created from.
        assertEquals(R.drawable.ic_car_yellow, shadowOf(plate.getBackground()).getCreatedFromResId());
        // A successful answer ends recognition and drops the timer.
        assertFalse(activity.plateRecognizing);
        assertNull(activity.carTimer);
        // Opens shadow camera 0 so the shutter has a camera to use.
        activity.camera = Camera.open(0);
        shutter();
        assertNotEquals("车牌识别中，请稍等", ShadowToast.getTextOfLatestToast());
        // HeldCamera never calls back, so the disabled button shows the shutter went ahead instead
        // of being refused.
        assertFalse(activity.getBinding().shutterButton.isEnabled());
    }

    @Test
    public void pickingTheCarTemplateAgainLeavesOneTimer() {
        Timer first = activity.carTimer;
        // Choosing CAR again must swap in a new timer, not add a second one beside the first.
        activity.accept(WatermarkTemplate.CAR);
        assertNotSame(first, activity.carTimer);
        // A cancelled timer takes no new task.
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
            public void run() {
            }
        }, 0L));
    }

    @Test
    public void errorAnswerKeepsRecognising() throws Exception {
        // A frame with no COM segment brings back an error answer.
        recognise(frame(null));

        // After the error, recognition stays on and its timer is kept.
        assertTrue(activity.plateRecognizing);
        assertNotNull(activity.carTimer);
        shutter();
        // While recognition is pending, the shutter is refused with this toast.
        assertEquals("车牌识别中，请稍等", ShadowToast.getTextOfLatestToast());
    }
}
