/*
 * Starts the camera screen with location granted and WORK6 current, then checks what reaches its
 * 地点, 经度 and 纬度 rows. A shadow Geocoder answers every lookup with one fixed address. The platform
 * LocationManager's shadow either delivers a GPS fix or has GPS disabled.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import app.model.WatermarkOption;
import app.model.WatermarkStyles;
import app.model.WatermarkTemplate;

import com.evrinix.watermakercam.LauncherActivity;
import com.evrinix.watermakercam.MainActivity2;
import com.evrinix.watermakercam.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

/** Location into the watermark: the AMap stand-in reports the platform provider's fix. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.AddressGeocoder.class)
public class LocationTest {
    /** Geocoder's address for every position. */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * Reporting the geocoder as present lets code that checks isPresent go on to
         * getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("长沙市");
            address.setSubLocality("岳麓区");
            address.setFeatureName("麓谷企业广场");
            return Collections.singletonList(address);
        }
    }

    private ShadowLocationManager platform;
    private ActivityController<MainActivity2> controller;

    /** Consent given and location granted: the launcher builds the client, the camera screen starts it. */
    private MainActivity2 open(boolean gpsOn) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions, the provider's state and the consent flag are set here, so they are in
        // place when the activities are built.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        platform = shadowOf(app.getSystemService(LocationManager.class));
        // open(false) leaves GPS disabled, which the second test relies on to get no fix.
        platform.setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        AppPrefs.prefs.edit().putBoolean("have_protocol_accepted", true).commit();
        android.provider.Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "scratch");
        WatermarkStyles.currentTemplate = WatermarkTemplate.WORK6;
        // The launcher is built first and not kept; only the camera screen's controller is stored
        // for close.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        controller = Robolectric.buildActivity(MainActivity2.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Its onDestroy stops and drops the client; the templates' fragments are shared between activities. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private static String row(MainActivity2 activity, String key) {
        // Null when no view under the watermark container carries the key as its tag, which means
        // the form drew no row for it.
        View row = activity.findViewById(R.id.container_fcv).findViewWithTag(key);
        return row == null ? null : ((TextView) row.findViewById(R.id.value_tv)).getText().toString();
    }

    @Test
    public void platformFixFillsPlaceAndCoordinatesOfTheCurrentWatermark() {
        MainActivity2 activity = open(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.2282);
        fix.setLongitude(112.9388);
        // The fix goes to the shadow's listeners. Idling the main looper lets the main-thread work
        // it triggers finish before the asserts.
        platform.simulateLocation(fix);
        ShadowLooper.idleMainLooper();

        assertEquals("长沙市岳麓区麓谷企业广场", row(activity, "地点"));
        // Coordinates come out as given: 112.9388 stays 112.9388, with no rounding.
        assertEquals("112.9388", row(activity, "经度"));
        assertEquals("28.2282", row(activity, "纬度"));
    }

    @Test
    public void errorCodeLeavesTheRows() {
        // These options belong to WORK6's shared fragment, so setting them before open fixes what
        // the rows show when no fix arrives.
        for (WatermarkOption option : (List<WatermarkOption>) WatermarkTemplate.WORK6.handler.getItems()) {
            if (option.key.equals("地点")) option.value = "公司";
            if (option.key.equals("经度") || option.key.equals("纬度")) option.value = "";
        }
        // No enabled provider: the client reports error 13.
        MainActivity2 activity = open(false);

        assertEquals("公司", row(activity, "地点"));
        // Empty coordinates give no row at all, so the helper returns null.
        assertNull(row(activity, "经度"));
        assertNull(row(activity, "纬度"));
    }
}
