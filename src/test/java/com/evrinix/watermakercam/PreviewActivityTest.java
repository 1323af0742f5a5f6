/*
 * Robolectric tests of the preview screen, run with native graphics on a 360x640dp xxhdpi screen.
 * Before each test, aPhoto calls CameraDevice.install and writes a 1600x1200 JPEG to the app's
 * files directory, and both tests read its file Uri from the photo field; after each test, close
 * calls CameraDevice.closeAll. The first test passes the photo in the "IMG_URI" extra, then checks
 * the shown photo, the template rows, and the picture written to the gallery on save. The second
 * goes from MainActivity2 into the preview for a result and back, and checks the refresh timer and
 * the owner of the shared template form.
 */
package com.evrinix.watermakercam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import app.form.FormFragment;
import app.model.WatermarkOption;
import app.model.WatermarkStyles;
import app.ui.AppPrefs;

/** Preview screen: the photo under the template's watermark, saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PreviewActivityTest {
    /**
     * Runs after each test so that what CameraDevice.install set up in aPhoto does not carry over
     * into the next test.
     */
    @After
    public void close() {
        CameraDevice.closeAll();
    }

    /**
     * File Uri of the JPEG written in aPhoto; it is set before every test.
     */
    private Uri photo;

    @Before
    public void aPhoto() throws Exception {
        CameraDevice.install();
        // The photo is 1600x1200, a 4:3 ratio, which the first test relies on for the image's
        // intrinsic width and the saved picture's proportions.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.jpg");
        Files.write(file.toPath(), CameraDevice.jpeg(1600, 1200));
        photo = Uri.fromFile(file);
    }

    @Test
    public void showsThePhotoWithTheTemplateRowsAndSavesTheirPicture() throws Exception {
        // The preview activity reads the photo from the "IMG_URI" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("IMG_URI", photo);
        PreviewActivity preview = CameraDevice.open(PreviewActivity.class, intent);
        // The left panel's drawable keeps the photo's full pixel width of 1600.
        assertEquals(1600, ((ImageView) preview.binding.leftPanel).getDrawable().getIntrinsicWidth());
        FormFragment<?> template = WatermarkStyles.currentTemplate.handler;
        // The current template's form fragment is a shared instance, and opening the preview
        // attaches it to the preview activity.
        assertSame(preview, template.getActivity());
        for (WatermarkOption option : template.getItems()) {
            // Only options that are both hidable and shown must have a row tagged with their key,
            // and the two keys "经度" and "纬度" are left out of the check.
            if (option.hidable && option.isShow && !option.key.equals("经度") && !option.key.equals("纬度")) {
                assertNotNull(option.key, preview.binding.rightPanel.findViewWithTag(option.key));
            }
        }

        ShadowContentResolver gallery = shadowOf(preview.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The shadow resolver answers an insert with the collection Uri plus an id, so the stream
        // registered for that Uri catches the bytes the activity writes.
        gallery.registerOutputStream(Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1"), saved); // the first insert
        preview.binding.primaryButton.performClick();
        // Saving finishes off the main thread, so StandIn.await runs the main looper every 10 ms
        // until a toast appears, and fails after 10 s.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // One save makes exactly one insert into the gallery.
        assertEquals(1, gallery.getInsertStatements().size());
        Bitmap picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // The saved bitmap has the right panel's width and height, so it is drawn from that panel.
        assertEquals(preview.binding.rightPanel.getWidth(), picture.getWidth());
        assertEquals(preview.binding.rightPanel.getHeight(), picture.getHeight());
        // The picture is the photo (4:3, no bars) with the watermark inside it.
        assertEquals(picture.getWidth() * 3, picture.getHeight() * 4);
        // Both opposite corners pass the same blue threshold, so the photo reaches the top-left
        // and bottom-right pixels.
        assertTrue(Color.blue(picture.getPixel(0, 0)) > 150 && Color.blue(picture.getPixel(picture.getWidth() - 1, picture.getHeight() - 1)) > 150);
        // The watermark container's top is below 0 and its bottom above the picture's height, so
        // it sits inside the picture vertically.
        assertTrue(preview.binding.fragmentContainer.getTop() > 0 && preview.binding.fragmentContainer.getBottom() < picture.getHeight());
    }

    @Test
    public void backReturnsToTheCameraScreenWithTheTimerRunning() {
        // The camera screen is opened with no intent.
        MainActivity2 main = CameraDevice.open(MainActivity2.class, null);
        // openPreview sets refreshTimer to null once the main looper has run, so the clock is
        // stopped while the preview is up.
        main.openPreview(photo);
        ShadowLooper.idleMainLooper();
        assertNull(main.refreshTimer);
        // The preview is started for a result, and the same request intent both opens it here and
        // carries the result back below.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        PreviewActivity preview = CameraDevice.open(PreviewActivity.class, request);
        // Tapping imageView finishes the preview with RESULT_OK, so it acts as the back action.
        preview.binding.imageView.performClick();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());

        // When the result arrives, the camera screen starts a new refresh timer and attaches the
        // shared template form to itself again.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertNotNull(main.refreshTimer);
        // Because the form fragment is shared, the camera screen has to own it again after the
        // preview closes.
        assertSame(main, WatermarkStyles.currentTemplate.handler.getActivity());
    }
}
