/*
 * Holds, in one process-wide instance, the last known coordinates, the success callback and the
 * location client.
 */
package app.ui;

import com.amap.api.location.AMapLocationClient;

public final class LocationState {
    public static final LocationState instance = new LocationState();
    public double latitude;
    public double longitude;
    public LocationCallback callback;
    public AMapLocationClient client;
}
