package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.model.WatermarkStyles;
import com.evrinix.watermakercam.LauncherActivity;
import com.evrinix.watermakercam.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on this machine (README): Robolectric is the host. Launches the launcher activity,
 * accepts the first-run consent as a user would, lets the app's own code move on, then prints the
 * activity shown and the watermark template, and saves a PNG of its screen.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The device's id and the app's server: the stand-in on this machine.
        android.provider.Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "robolectric");
        if (System.getProperty("watermakercam.server") == null) {
            System.setProperty("watermakercam.server", "http://127.0.0.1:" + server.AppServer.start(0).getAddress().getPort());
        }
        Activity shown = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // First run: the consent dialog; accept it as a user would.
        android.app.Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("START: consent dialog shown; clicking accept");
            consent.findViewById(R.id.accept_btn).performClick();
            ShadowLooper.idleMainLooper();
        }
        android.content.Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
        if (next != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        System.out.println("START: showing " + shown.getClass().getName());
        System.out.println("START: watermark template " + WatermarkStyles.currentTemplate);
        View root = shown.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: screen saved to " + png.getAbsolutePath());
    }
}
