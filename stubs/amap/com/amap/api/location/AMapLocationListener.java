/*
 * Stand-in for the AMap location SDK (com.amap.api:location), used in place of the real SDK for
 * builds and tests on the JVM: the real SDK needs AMap's servers and its ARM-only native library and
 * delivers no fix under Robolectric. Only the members the app calls are here.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
