/*
 * Robolectric tests of MainActivity2's template picker, option editor, location button and font
 * button. Before each test, the preferences are cleared, the server is pointed at a local
 * AppServer, and an android_id is stored. Each test then calls open with a VIP flag and a
 * template, and drives the UI through tap (direct clicks) or touch (real touch events), with the
 * main looper idled after each step. The dialogs are found by the tags "WatermarkDialog",
 * "EditDialog" and "InputDialog". Statics and shared option objects are restored in putBack or in
 * finally blocks.
 */
package com.evrinix.watermakercam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.binding.InputDialogBinding;
import app.binding.RecyclerImageBinding;
import app.binding.TabsDialogBinding;
import app.model.WatermarkOption;
import app.model.WatermarkStyles;
import app.model.WatermarkTemplate;
import app.ui.AppPrefs;
import app.ui.LocationState;
import app.ui.TabFragment;
import app.watermark.dialog.InputDialog;
import app.watermark.dialog.RefreshOnSuccess;
import app.watermark.dialog.WatermarkPickerDialog;
import app.watermark.dialog.WatermarkTabsDialog;

/**
 * The camera screen's template picker, option editor, location and font buttons. The
 * templates' forms are shared instances, so each test puts back what it changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TemplateEditorTest {
    /**
     * The controller is kept so that putBack can tear the screen down and a test can recreate it;
     * after a recreate, activity must be read from it again.
     */
    private ActivityController<MainActivity2> screen;
    private MainActivity2 activity;

    /** Without VIP the screen asks the server for the flag: the local stand-in answers. */
    @Before
    public void useStandIn() throws Exception {
        // StandIn.use starts AppServer only the first time it runs, sets the watermakercam.server
        // property and clears the preferences, so vip_flag holds only what open writes.
        StandIn.use();
        // A device has an android_id; the screen stores it.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "test-device");
    }

    @After
    public void putBack() {
        // Every test calls open, so screen is always set by the time this runs.
        screen.pause().stop().destroy();
        // currentTemplate and boldFont are statics that outlive the activity; they are reset to
        // the values that open and locationAndFontNeedVip expect at the start.
        WatermarkStyles.currentTemplate = WatermarkTemplate.WORK2;
        MainActivity2.boldFont = true;
    }

    private void open(int vip, WatermarkTemplate template) {
        // commit writes the flag synchronously, so the screen sees it during setup: with 1
        // templates can be picked, with 0 the screen sends the user to VipActivity.
        AppPrefs.prefs.edit().putInt("vip_flag", vip).commit();
        // The template is set before the activity is built, so the screen shows this template's
        // form.
        WatermarkStyles.currentTemplate = template;
        screen = Robolectric.buildActivity(MainActivity2.class).setup();
        activity = screen.get();
        // Runs any work that setup posted to the main looper before the test inspects the screen.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks a view and lets the main looper run. */
    private static void tap(View view) {
        // performClick calls the click listener directly, without touch dispatch or hit testing.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap at the middle of the view, where it is in its window. */
    private static void touch(View view) {
        // getLocationInWindow gives the view's top-left corner in window coordinates, which the
        // root view's dispatchTouchEvent expects.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view: a view at (40, 100) that is 200x80 gives x = 40 + 100 = 140 and y =
        // 100 + 40 = 140.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap that goes through hit
        // testing from the root, so listeners that react to touches run, as well as click
        // listeners.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A bottom dialog's window takes the screen's width. */
    private void assertFullWidth(String tag) {
        // A DialogFragment's view has its dialog window's decor as the root, and that root's width
        // is compared with the activity's decor width.
        View window = ((DialogFragment) fm().findFragmentByTag(tag)).requireView().getRootView();
        assertEquals(activity.getWindow().getDecorView().getWidth(), window.getWidth());
    }

    private FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }

    /** The template list on a tab of the open picker. */
    private RecyclerView page(int tab) {
        // With smoothScroll false the pager switches at once; idling then lets the page's fragment
        // build its list, and dialog.pages is indexed by tab.
        WatermarkTabsDialog dialog = (WatermarkTabsDialog) fm().findFragmentByTag("WatermarkDialog");
        ((TabsDialogBinding) dialog.binding.getValue()).viewPager.setCurrentItem(tab, false);
        ShadowLooper.idleMainLooper();
        return ((TabFragment) dialog.pages.get(tab)).getBinding().recycler;
    }

    private View editRow(int position) {
        // Positions in the edit dialog's list match indexes into the template's options; a row
        // that is not laid out has no view holder, so this call would throw.
        WatermarkPickerDialog dialog = (WatermarkPickerDialog) fm().findFragmentByTag("EditDialog");
        return ((RecyclerImageBinding) dialog.binding.getValue()).recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row the watermark shows for an option key, or null. */
    private View watermarkRow(String key) {
        // The current template's form tags each row with its option key, so a hidden option gives
        // null.
        return WatermarkStyles.currentTemplate.handler.requireView().findViewWithTag(key);
    }

    @Test
    public void vipPicksATemplateInItsCategoryTab() {
        open(1, WatermarkTemplate.WORK2);
        tap(activity.getBinding().watermarkButton);
        WatermarkTabsDialog dialog = (WatermarkTabsDialog) fm().findFragmentByTag("WatermarkDialog");
        TabLayout tabs = ((TabsDialogBinding) dialog.binding.getValue()).tabLayout;
        assertFullWidth("WatermarkDialog");
        // The picker has ten category tabs: tab 0 is "全部" and tab 2 is "考勤打卡".
        assertEquals(10, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("考勤打卡", tabs.getTabAt(2).getText());

        RecyclerView attendance = page(2);
        // A real touch on the first tile of tab 2 picks a template whose categoryCode is "KQDK".
        touch(attendance.findViewHolderForAdapterPosition(0).itemView);
        WatermarkTemplate picked = WatermarkStyles.currentTemplate;
        assertEquals("KQDK", picked.categoryCode);
        // The pick is stored under EDIT_ADAPTER as the template's ordinal in decimal.
        assertEquals(String.valueOf(picked.ordinal()), AppPrefs.prefs.getString("EDIT_ADAPTER", ""));
        // The picked template's form fragment replaces the one in container_fcv.
        assertEquals(picked.handler, fm().findFragmentById(R.id.container_fcv));
        // The chosen row is marked from EDIT_ADAPTER; the others are not.
        assertEquals(View.VISIBLE, attendance.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cover_ll).getVisibility());
        assertEquals(View.GONE, attendance.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cover_ll).getVisibility());
    }

    @Test
    public void onlyThePickedTileIsMarked() {
        open(1, WatermarkTemplate.WORK2);
        tap(activity.getBinding().watermarkButton);
        RecyclerView all = page(0);
        // The list is scrolled first because GENERAL3's tile may lie off screen and would then
        // have no view holder to touch.
        all.scrollToPosition(WatermarkTemplate.GENERAL3.ordinal());
        ShadowLooper.idleMainLooper();
        touch(all.findViewHolderForAdapterPosition(WatermarkTemplate.GENERAL3.ordinal()).itemView);
        assertEquals(WatermarkTemplate.GENERAL3, WatermarkStyles.currentTemplate);
        WatermarkTabsDialog dialog = (WatermarkTabsDialog) fm().findFragmentByTag("WatermarkDialog");
        // Closing and reopening the picker makes the tiles bind again from the stored EDIT_ADAPTER
        // value.
        tap(((TabsDialogBinding) dialog.binding.getValue()).closeButton);
        tap(activity.getBinding().watermarkButton);
        all = page(0);
        // GENERAL3's ordinal 12 holds the digits of WORK3 (1) and MEETING (2): their tiles stay unmarked.
        for (int position = 0; position < 3; position++) {
            // Position 0 holds the earlier pick, so its mark must be gone as well.
            assertEquals(View.GONE, all.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cover_ll).getVisibility());
        }
    }

    @Test
    public void openPickersComeBackWhenTheScreenIsRecreated() {
        open(1, WatermarkTemplate.WORK2);
        tap(activity.getBinding().watermarkButton);
        // Recreating the screen rebuilds the activity, and the fragment manager restores the open
        // picker dialog.
        screen.recreate();
        activity = screen.get();
        ShadowLooper.idleMainLooper();
        WatermarkTabsDialog dialog = (WatermarkTabsDialog) fm().findFragmentByTag("WatermarkDialog");
        // After the recreate, the list is reached through the dialog's child fragment manager,
        // where the All page is the first fragment.
        RecyclerView all = ((TabFragment) dialog.getChildFragmentManager().getFragments().get(0)).getBinding().recycler;
        // The All tab lists every template.
        assertEquals(WatermarkTemplate.values().length, all.getAdapter().getItemCount());
        touch(all.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(WatermarkTemplate.values()[1], WatermarkStyles.currentTemplate);
        tap(((TabsDialogBinding) dialog.binding.getValue()).closeButton);

        // Tapping the watermark container opens the option editor; after a second recreate,
        // editRow(0) finds a row only if the restored "EditDialog" shows its list again.
        tap(activity.getBinding().watermarkContainer);
        screen.recreate();
        activity = screen.get();
        ShadowLooper.idleMainLooper();
        assertNotNull(editRow(0));
    }

    @Test
    public void withoutVipOnlyTheDefaultTemplateIsPicked() {
        // vip 0 means no VIP, so only the default template can be picked.
        open(0, WatermarkTemplate.WORK2);
        tap(activity.getBinding().watermarkButton);
        RecyclerView all = page(0);
        // Tile 1 is locked: the template stays WORK2 and VipActivity is started instead.
        tap(all.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(WatermarkTemplate.WORK2, WatermarkStyles.currentTemplate);
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // getNextStartedActivity removes the intent it returns, so null here means tapping tile 0
        // started nothing new while it stored "0".
        tap(all.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("0", AppPrefs.prefs.getString("EDIT_ADAPTER", ""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void toggleHidesAnOptionAndANonHidableOneIsLocked() {
        open(1, WatermarkTemplate.WORK2);
        tap(activity.getBinding().watermarkContainer);
        // Option 1 of WORK2 is the "地点" row; it is a shared object, which is why it is restored in
        // finally.
        WatermarkOption place = (WatermarkOption) WatermarkTemplate.WORK2.handler.getItems().get(1);
        assertNotNull(watermarkRow("地点"));
        // The toggle sets the option's isShow to false, clears the toggle's selected state and
        // removes the row from the watermark.
        tap(editRow(1).findViewById(R.id.toggle_iv));
        try {
            assertFalse(place.isShow);
            assertFalse(editRow(1).findViewById(R.id.toggle_iv).isSelected());
            assertNull(watermarkRow("地点"));
            // 标题 is not hidable.
            assertFalse(editRow(0).findViewById(R.id.toggle_iv).isEnabled());
        } finally {
            // Forms are shared between tests, so the option is shown again whatever the outcome.
            place.isShow = true;
        }
    }

    @Test
    public void inputDialogRefusesEmptyTextAndSavingTheTimeStopsTheClock() {
        // WORK3's option 1 is the "时间" option, and its value is stamped by the clock.
        open(1, WatermarkTemplate.WORK3);
        tap(activity.getBinding().watermarkContainer);
        WatermarkOption time = (WatermarkOption) WatermarkTemplate.WORK3.handler.getItems().get(1);
        // The stamped value is kept to check that a refused input leaves it unchanged.
        String stamped = time.value;
        touch(editRow(1).findViewById(R.id.value_tv));
        InputDialogBinding input = ((InputDialog) fm().findFragmentByTag("InputDialog")).getBinding();
        assertEquals("时间", input.titleText.getText().toString());
        assertFullWidth("InputDialog");
        try {
            // Empty text raises the "内容为空" toast, keeps the dialog open and leaves the value as it
            // was.
            input.inputText.setText("");
            tap(input.confirmButton);
            assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
            assertNotNull(fm().findFragmentByTag("InputDialog"));
            assertEquals(stamped, time.value);

            // Valid text closes the dialog, becomes the option's value and sets showTime to false,
            // so the clock no longer overwrites the value; the edit row shows the new text.
            input.inputText.setText("08:30 上班");
            tap(input.confirmButton);
            assertNull(fm().findFragmentByTag("InputDialog"));
            assertFalse(WatermarkTemplate.WORK3.handler.showTime);
            assertEquals("08:30 上班", time.value);
            assertEquals("08:30 上班", ((TextView) editRow(1).findViewById(R.id.value_tv)).getText().toString());
        } finally {
            // showTime and the value are put back for the shared WORK3 form.
            WatermarkTemplate.WORK3.handler.showTime = true;
            time.value = "";
        }
    }

    @Test
    public void placeRowAsksForLocationAndAFixRedrawsTheRow() {
        open(1, WatermarkTemplate.WORK2);
        tap(activity.getBinding().watermarkContainer);
        // The place row's forward area asks for fine location and opens the input dialog at once,
        // without waiting for the answer.
        tap(editRow(1).findViewById(R.id.forward_ll));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.ACCESS_FINE_LOCATION", request.requestedPermissions[0]);
        assertNotNull(fm().findFragmentByTag("InputDialog"));

        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // Each 0 is PackageManager.PERMISSION_GRANTED, one for each requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        ShadowLooper.idleMainLooper();
        WatermarkOption place = (WatermarkOption) WatermarkTemplate.WORK2.handler.getItems().get(1);
        String before = place.value;
        try {
            // After permission is granted, a RefreshOnSuccess callback is stored in LocationState;
            // setting the value and calling onSuccess by hand acts as a location fix.
            assertTrue(LocationState.instance.callback instanceof RefreshOnSuccess);
            place.value = "上海市浦东新区";
            LocationState.instance.callback.onSuccess();
            ShadowLooper.idleMainLooper();
            assertEquals("上海市浦东新区", ((TextView) editRow(1).findViewById(R.id.value_tv)).getText().toString());
        } finally {
            place.value = before;
            // The callback is static state, so it is cleared for the next test.
            LocationState.instance.callback = null;
        }
    }

    @Test
    public void locationButtonOpensAnInputForEachPlaceOption() {
        open(1, WatermarkTemplate.WORK2);
        // Granting permission first means the location button goes straight to the input dialog.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        tap(activity.getBinding().locationButton);
        InputDialog input = (InputDialog) fm().findFragmentByTag("InputDialog");
        // OPTION_POSITION 1 is the index of WORK2's "地点" option.
        assertEquals(1, input.requireArguments().getInt("OPTION_POSITION"));
        assertEquals("地点", input.getBinding().titleText.getText().toString());
    }

    @Test
    public void fontButtonSwapsTheFontAndItsIcon() {
        open(1, WatermarkTemplate.WORK2);
        View before = watermarkRow("地点");
        // The font button turns boldFont off, shows ic_font_s as its top drawable (index 1 of the
        // compound drawables) and rebuilds the rows, so the "地点" row is a new view.
        tap(activity.getBinding().fontButton);
        assertFalse(MainActivity2.boldFont);
        assertEquals(R.drawable.ic_font_s, shadowOf(activity.getBinding().fontButton.getCompoundDrawables()[1]).getCreatedFromResId());
        assertNotSame(before, watermarkRow("地点"));
        // A second tap turns bold back on and shows ic_font_b.
        tap(activity.getBinding().fontButton);
        assertTrue(MainActivity2.boldFont);
        assertEquals(R.drawable.ic_font_b, shadowOf(activity.getBinding().fontButton.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void locationAndFontNeedVip() {
        // Without VIP, both buttons start VipActivity and boldFont keeps its default of true.
        open(0, WatermarkTemplate.WORK2);
        tap(activity.getBinding().locationButton);
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.getBinding().fontButton);
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MainActivity2.boldFont);
    }
}
