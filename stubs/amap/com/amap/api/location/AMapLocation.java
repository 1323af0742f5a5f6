/*
 * Stand-in for the AMap location SDK (com.amap.api:location), used in place of the real SDK for
 * builds and tests on the JVM: the real SDK needs AMap's servers and its ARM-only native library and
 * delivers no fix under Robolectric. Only the members the app calls are here. As in the SDK, the
 * address parts are "" when unknown and error code 0 means success.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String city = "";
    String district = "";
    String poiName = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getPoiName() {
        return poiName;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#city=" + city
                + "#district=" + district + "#poiName=" + poiName + "#errorCode=" + errorCode
                + "#errorInfo=" + errorInfo;
    }
}
