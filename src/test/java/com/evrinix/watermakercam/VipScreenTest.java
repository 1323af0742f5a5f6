/*
 * Robolectric tests of VipActivity's plan list and pay button, and of AppPrefs' VIP flag fetch,
 * against the local AppServer. Before each test, StandIn.use clears the preferences, so a test has
 * a token or phone only if it writes one. The plan list is measured and laid out by hand in
 * laidOut, because its rows exist only after layout. Pay without a token opens RegisterActivity;
 * pay with one posts an order. fetchVipFlag stores the flag the server returns, and the tests wait
 * on the main looper for the reply.
 */
package com.evrinix.watermakercam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppPrefs;
import app.ui.VipPlan;
import server.AppServer;

/** The plan list, the pay button and the VIP flag, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VipScreenTest {

    /**
     * After this the preferences are empty, so there is no token, phone or vip_flag.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.use();
    }

    /**
     * Measuring exactly 1080x1920 and laying out at that size makes the RecyclerView create and
     * bind its rows, so child and view-holder lookups work.
     */
    private static RecyclerView laidOut(VipActivity vip) {
        RecyclerView list = vip.getBinding().typeRv;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void threePlansWithPricesAndATapMovesTheSelection() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView list = laidOut(vip);
        // Three plans give three rows, priced 9.8, 16.8 and 38.8 in list order.
        assertEquals(3, list.getChildCount());
        String[] prices = {"9.8", "16.8", "38.8"};
        for (int i = 0; i < 3; i++) {
            assertEquals(prices[i], ((TextView) list.getChildAt(i).findViewById(R.id.price_tv)).getText().toString());
        }
        // The third row, VipPlan.YEAR, is selected when the screen opens.
        assertTrue(list.getChildAt(2).isSelected());
        assertEquals(VipPlan.YEAR, vip.selectedProduct);

        // The list is laid out again after the click, so the rows bind again with the new
        // selection.
        list.getChildAt(0).performClick();
        laidOut(vip);
        assertTrue(list.getChildAt(0).isSelected());
        assertFalse(list.getChildAt(2).isSelected());
        assertEquals(VipPlan.MONTH, vip.selectedProduct);
    }

    @Test
    public void aRowReusedFromTheYearPlanShowsNoDiscountText() {
        RecyclerView list = laidOut(Robolectric.buildActivity(VipActivity.class).setup().get());
        // Binding position 0 into the holder made for position 2 copies what happens when a row is
        // reused.
        RecyclerView.ViewHolder year = list.findViewHolderForAdapterPosition(2);
        list.getAdapter().onBindViewHolder(year, 0);
        // Binding position 0 must set discount_tv to GONE and desc_tv to VISIBLE itself, rather
        // than keep what the year binding left.
        assertEquals(View.GONE, year.itemView.findViewById(R.id.discount_tv).getVisibility());
        assertEquals(View.VISIBLE, year.itemView.findViewById(R.id.desc_tv).getVisibility());
    }

    @Test
    public void payWithoutTokenOpensRegisterAndOrdersNothing() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Without a stored token, paying opens RegisterActivity; no toast shows, so no order reply
        // came back.
        vip.getBinding().payBtn.performClick();
        Intent next = Shadows.shadowOf(vip).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void payWithTokenPostsSelectedTotalAndLeavesFlagUnpaid() throws Exception {
        AppPrefs.prefs.edit().putString("token", "t").putString("phone", "13800000010").commit();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        vip.getBinding().payBtn.performClick();
        // The order reply arrives off the main thread; await waits until the "订单未支付" toast shows.
        StandIn.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        String order = AppServer.lastBody("/app/pay/unifiedOrder");
        // The default plan is YEAR at 38.8, sent as a total of 3880, which is 38.8 × 100; the body
        // also carries the stored phone.
        assertTrue(order, order.contains("\"total\":3880") && order.contains("13800000010"));
        // An unpaid order leaves vip_flag unset, and getVipFlag reads the missing key as 0.
        assertEquals(0, AppPrefs.getVipFlag());
        assertFalse(AppPrefs.prefs.contains("vip_flag"));
    }

    @Test
    public void flagFetchStoresZeroThenOneOnceTheMemberHasPaid() throws Exception {
        AppPrefs.prefs.edit().putString("phone", "13800000011").commit();
        // fetchVipFlag is asynchronous, so the test waits until the key is stored: 0 while the
        // member has not paid.
        AppPrefs.fetchVipFlag();
        StandIn.await(() -> AppPrefs.prefs.contains("vip_flag"));
        assertEquals(0, AppPrefs.getVipFlag());

        // Once AppServer marks this phone as paid, a new fetch stores 1; await fails after 10 s if
        // it never does.
        AppServer.markPaid("13800000011");
        AppPrefs.fetchVipFlag();
        StandIn.await(() -> AppPrefs.getVipFlag() == 1);
    }
}
