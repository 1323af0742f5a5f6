/*
 * Runs each watermark template's form fragment under Robolectric and checks that its rows, header
 * texts, clock and placeholder image follow its options. Most tests show one template's shared
 * fragment in a fresh plain host, change a few options, call populateItems and restore them in
 * finally. The first test instead drives every template through MainActivity2's own container. The
 * fragments and WatermarkStyles.currentTemplate are static and shared, so a change one test leaves
 * behind is what the next test sees.
 */
package app.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrinix.watermakercam.MainActivity2;
import com.evrinix.watermakercam.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.model.WatermarkOption;
import app.model.WatermarkStyles;
import app.ui.AppPrefs;
import app.ui.MainTimerTask;
import app.model.WatermarkTemplate;

/**
 * The watermark templates' forms in a host's container. Each template's form is one shared
 * instance, so tests put back every option they change.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkFormsTest {
    /**
     * A plain AppCompatActivity rebuilt for each test; setup takes it through create, start and
     * resume so fragments can be added at once.
     */
    private ActivityController<AppCompatActivity> host;
    private FrameLayout container;

    @Before
    public void startHost() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        container = new FrameLayout(host.get());
        // FragmentTransaction.replace finds its container by id, and a view made in code has none
        // until it is given one.
        container.setId(View.generateViewId());
        host.get().setContentView(container);
    }

    @After
    public void stopHost() {
        // Destroying the host removes the shared fragment from it, so the next test's host can add
        // the same instance again.
        host.pause().stop().destroy();
    }

    private View show(WatermarkTemplate template) {
        // commitNow runs the replace before it returns, so requireView has a view. With commit the
        // transaction would still be pending, and requireView would throw.
        host.get().getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), template.handler).commitNow();
        return template.handler.requireView();
    }

    /** The stamp format, yyyy.MM.dd HH:mm. */
    private static final String STAMP = "\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2}";

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** True when some TextView under the view shows exactly the text. */
    private static boolean showsText(View view, String text) {
        // Depth-first over the view tree, stopping at the first TextView whose whole text equals
        // the given text.
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void everyTemplateShowsOnTheCameraScreenWithItsOwnOptions() {
        // commit writes synchronously, so vip_flag 1 and the fixed android_id are stored before
        // MainActivity2 is built just after.
        AppPrefs.prefs.edit().putInt("vip_flag", 1).commit();
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "forms-test");
        ActivityController<MainActivity2> camera = Robolectric.buildActivity(MainActivity2.class).setup();
        try {
            for (WatermarkTemplate template : WatermarkTemplate.values()) {
                WatermarkStyles.currentTemplate = template;
                // Shows the template just stored in the static field. Idling the main looper runs
                // any work posted to the main thread before the checks.
                camera.get().showCurrentFragment();
                ShadowLooper.idleMainLooper();
                checkHeaderAndRows(template, camera.get().findViewById(R.id.container_fcv), new MainTimerTask(camera.get(), 1));
            }
        } finally {
            // currentTemplate is static, so it is set back to WORK2 and the camera screen torn
            // down even if a check fails.
            WatermarkStyles.currentTemplate = WatermarkTemplate.WORK2;
            camera.pause().stop().destroy();
        }
    }

    /** The form's header and rows come from its own options, and the clock's tick stamps its 时间 row. */
    private static void checkHeaderAndRows(WatermarkTemplate template, View container, Runnable tick) {
        FormFragment<?> form = template.handler;
        View root = form.requireView();
        assertTrue(template + " in the container", root.getParent() == container);
        ViewGroup rows = form.getOptionContainer();
        int rowCount = 0;
        for (WatermarkOption option : form.getItems()) {
            String where = template + " " + option.key;
            // A row is expected only for an option that is hidable and shown and, for 经度 or 纬度,
            // non-empty. A shown 经度 with value "" gets no row; the same option with "112.9" gets
            // one.
            boolean emptyPosition = (option.key.equals("经度") || option.key.equals("纬度")) && option.value.isEmpty();
            View row = rows == null ? null : rows.findViewWithTag(option.key);
            if (option.hidable && option.isShow && !emptyPosition) {
                rowCount++;
                assertNotNull(where, row);
                assertEquals(where, option.key, text(row, R.id.key_tv));
                assertEquals(where, option.value, text(row, R.id.value_tv));
            } else {
                assertNull(where, row);
                // A header option is shown by the form's own views; 车牌颜色 becomes the plate's colour.
                if (!option.hidable && "TYPE_TEXT".equals(option.valueType) && !option.key.equals("车牌颜色")) {
                    assertTrue(where + " in the header", showsText(root, option.value));
                }
            }
        }
        // Equal counts mean the container holds no row beyond those the options ask for. With no
        // row container, every option must be row-less.
        assertEquals(template + " rows", rowCount, rows == null ? 0 : rows.getChildCount());
        for (int id : new int[]{R.id.date_tv, R.id.time_tv, R.id.week_tv}) {
            TextView header = root.findViewById(id);
            if (header != null) assertFalse(template + " date/time header", header.getText().toString().isEmpty());
        }
        // The clock's tick (updateTime) writes the 时间 row, or the header clock it guards.
        View timeRow = rows == null ? null : rows.findViewWithTag("时间");
        TextView rowValue = timeRow == null ? null : timeRow.findViewById(R.id.value_tv), clock = root.findViewById(R.id.time_tv);
        if (rowValue != null || clock != null) {
            // Both texts are cleared first, so a match can only come from the tick and not from
            // the earlier populate.
            if (rowValue != null) rowValue.setText("");
            if (clock != null) clock.setText("");
            tick.run();
            ShadowLooper.idleMainLooper();
            // The row must get the full stamp and the header clock only hours and minutes; either
            // one passing is enough.
            assertTrue(template + " tick", (rowValue != null && rowValue.getText().toString().matches(STAMP))
                    || (clock != null && clock.getText().toString().matches("\\d{2}:\\d{2}")));
        }
        // CARD's placeholder sits in card_iv and every other template's in brand_iv. A form
        // without that view is skipped.
        ImageView picture = root.findViewById(template == WatermarkTemplate.CARD ? R.id.card_iv : R.id.brand_iv);
        if (picture != null) assertNotNull(template + " placeholder image", picture.getDrawable());
    }

    @Test
    public void rowsFollowHidableAndShownAndPositionRowsWaitForAValue() {
        FormFragment<?> form = WatermarkTemplate.WORK6.handler;
        ViewGroup rows = (ViewGroup) show(WatermarkTemplate.WORK6).findViewById(R.id.option_ll);
        // Items 0, 2 and 4 of WORK6 are taken by position, so the test depends on its option
        // order. prompt keeps 经度's original value for the finally block.
        WatermarkOption place = form.getItems().get(0), longitude = form.getItems().get(2), weather = form.getItems().get(4);
        String prompt = longitude.value;
        try {
            assertNull("天气 hidden", rows.findViewWithTag("天气"));
            place.isShow = false;
            weather.isShow = true;
            // An empty 经度 must drop its row even though the option stays shown.
            longitude.value = "";
            form.populateItems();
            assertNull(rows.findViewWithTag("地点"));
            assertNotNull(rows.findViewWithTag("天气"));
            assertNull("经度 left out while empty", rows.findViewWithTag("经度"));
            longitude.value = "112.9";
            form.populateItems();
            assertEquals("112.9", text(rows.findViewWithTag("经度"), R.id.value_tv));
        } finally {
            place.isShow = true;
            weather.isShow = false;
            longitude.value = prompt;
        }
    }

    @Test
    public void timeRowIsStampedUnlessTheTimeIsOff() {
        FormFragment<?> form = WatermarkTemplate.PROPERTY.handler;
        ViewGroup rows = (ViewGroup) show(WatermarkTemplate.PROPERTY).findViewById(R.id.option_ll);
        WatermarkOption time = form.getItems().get(0);
        assertTrue(time.value, time.value.matches(STAMP));
        TextView value = rows.findViewWithTag("时间").findViewById(R.id.value_tv);
        value.setText("");
        form.updateTime();
        assertTrue("the tick writes the 时间 row", value.getText().toString().matches(STAMP));
        try {
            // With showTime off, populateItems shows the option's own value instead of a fresh
            // stamp.
            form.showTime = false;
            time.value = "2020.01.01 08:00";
            form.populateItems();
            assertEquals("2020.01.01 08:00", text(rows.findViewWithTag("时间"), R.id.value_tv));
        } finally {
            form.showTime = true;
        }
    }

    @Test
    public void hiddenTitleKeepsItsText() {
        FormFragment<?> form = WatermarkTemplate.WORK2.handler;
        TextView title = show(WatermarkTemplate.WORK2).findViewById(R.id.title_tv);
        WatermarkOption option = form.getItems().get(0);
        try {
            // The title is a header view, so hiding the option and changing its value still leaves
            // the new value in the title.
            option.isShow = false;
            option.value = "巡检记录";
            form.populateItems();
            assertEquals("巡检记录", title.getText().toString());
        } finally {
            option.isShow = true;
            option.value = "工作记录";
        }
    }

    @Test
    public void carPlateColourSetsThePlateBackground() {
        FormFragment<?> form = WatermarkTemplate.CAR.handler;
        TextView plate = show(WatermarkTemplate.CAR).findViewById(R.id.number_tv);
        WatermarkOption colour = form.getItems().get(1);
        String prompt = colour.value;
        try {
            // Each plate name is paired by index with the drawable its background must be created
            // from.
            String[] names = {"蓝牌", "绿牌", "黄牌"};
            int[] pictures = {R.drawable.ic_car_blue, R.drawable.ic_car_green, R.drawable.ic_car_yellow};
            for (int i = 0; i < names.length; i++) {
                colour.value = names[i];
                form.populateItems();
                assertEquals(names[i], pictures[i], Shadows.shadowOf(plate.getBackground()).getCreatedFromResId());
            }
        } finally {
            colour.value = prompt;
        }
    }
}
