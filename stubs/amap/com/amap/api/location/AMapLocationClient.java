/*
 * Stand-in for the AMap location SDK (com.amap.api:location), used in place of the real SDK for
 * builds and tests on the JVM: the real SDK needs AMap's servers and its ARM-only native library and
 * delivers no fix under Robolectric. Only the members the app calls are here.
 *
 * It reports the platform's location provider (GPS, else network): each fix goes to the listener
 * with the city, district and POI of Geocoder's first address where it has one. As in the SDK, the
 * constructor throws until the privacy calls have been made, and a start without location
 * permission (code 12) or without an enabled provider (code 13) reports an error instead.
 */
package com.amap.api.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final LocationManager manager;
    private AMapLocationListener listener;
    private boolean started;
    private final LocationListener platformListener = this::report;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("隐私合规校验未通过: call updatePrivacyShow and updatePrivacyAgree first");
        }
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            fail(12, "缺少定位权限");
            return;
        }
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            fail(13, "定位失败，GPS及网络定位均不可用");
            return;
        }
        started = true;
        manager.requestLocationUpdates(provider, 0L, 0f, platformListener, Looper.getMainLooper());
    }

    public void stopLocation() {
        if (started) {
            manager.removeUpdates(platformListener);
            started = false;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report(Location platformFix) {
        AMapLocation location = new AMapLocation(platformFix);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(
                        platformFix.getLatitude(), platformFix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.city = orEmpty(address.getLocality());
                    location.district = orEmpty(address.getSubLocality());
                    location.poiName = orEmpty(address.getFeatureName());
                }
            } catch (IOException e) {
                // No address: the position is still reported, with empty address parts.
            }
        }
        deliver(location);
    }

    private void fail(int code, String info) {
        AMapLocation location = new AMapLocation(new Location(""));
        location.errorCode = code;
        location.errorInfo = info;
        deliver(location);
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
