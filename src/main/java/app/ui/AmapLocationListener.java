/*
 * Takes location fixes from the AMap location SDK and pushes them into the shared LocationState
 * singleton and into the options of every watermark template. On a fix with error code 0 it stores
 * the coordinates and writes a place string into each option keyed by the place label. It then
 * writes the coordinates as text into the longitude and latitude options, and only after that
 * calls the state's callback. Any other error code is only logged, leaving the state, the
 * templates and the callback untouched.
 */
package app.ui;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.util.List;

import app.model.WatermarkOption;
import app.model.WatermarkStyles;
import app.model.WatermarkTemplate;

import kotlin.jvm.internal.Intrinsics;

public final class AmapLocationListener implements AMapLocationListener {
    public final LocationState state;

    public AmapLocationListener() {
        // Every listener writes to the same process-wide LocationState instance, so the
        // coordinates and the callback are shared with any other reader of it.
        LocationState locationState = LocationState.instance;
        this.state = locationState;
    }

    @Override // com.amap.api.location.AMapLocationListener
    public final void onLocationChanged(AMapLocation aMapLocation) {
        AMapLocation aMapLocation2 = aMapLocation;
        LocationState locationState = this.state;
        Intrinsics.checkNotNullParameter(locationState, "this$0");
        if (aMapLocation2.getErrorCode() == 0) {
            int index = 0;
            System.out.println((Object) ("Amap Location Success: " + aMapLocation2));
            // The three parts are joined with no separator, so city "A", district "B" and POI "C"
            // give "ABC".
            String address = aMapLocation2.getCity() + aMapLocation2.getDistrict() + aMapLocation2.getPoiName();
            locationState.longitude = aMapLocation2.getLongitude();
            locationState.latitude = aMapLocation2.getLatitude();
            WatermarkTemplate[] watermarkTemplateArr = WatermarkStyles.TEMPLATES;
            Intrinsics.checkNotNullParameter(address, "location");
            // Options are changed in place on the shared TEMPLATES array, so every template
            // holding a place option shows the new address; templates with no items are skipped.
            for (WatermarkTemplate watermarkTemplate : WatermarkStyles.TEMPLATES) {
                if (!watermarkTemplate.handler.getItems().isEmpty()) {
                    for (WatermarkOption watermarkOption : (List<WatermarkOption>) watermarkTemplate.handler.getItems()) {
                        if (Intrinsics.areEqual(watermarkOption.key, "地点")) {
                            watermarkOption.value = address;
                        }
                    }
                }
            }
            WatermarkTemplate[] watermarkTemplateArr2 = WatermarkStyles.TEMPLATES;
            // Coordinates are written as Double.toString text, so a latitude of 31.5 becomes
            // "31.5".
            String longitude = String.valueOf(locationState.longitude);
            String latitude = String.valueOf(locationState.latitude);
            Intrinsics.checkNotNullParameter(longitude, "longitude");
            Intrinsics.checkNotNullParameter(latitude, "latitude");
            WatermarkTemplate[] watermarkTemplateArr3 = WatermarkStyles.TEMPLATES;
            while (index < watermarkTemplateArr3.length) {
                WatermarkTemplate watermarkTemplate2 = watermarkTemplateArr3[index];
                index++;
                if (!watermarkTemplate2.handler.getItems().isEmpty()) {
                    for (WatermarkOption watermarkOption2 : (List<WatermarkOption>) watermarkTemplate2.handler.getItems()) {
                        if (Intrinsics.areEqual(watermarkOption2.key, "经度") && !Intrinsics.areEqual(longitude, "")) {
                            watermarkOption2.value = longitude;
                        }
                        if (Intrinsics.areEqual(watermarkOption2.key, "纬度") && !Intrinsics.areEqual(latitude, "")) {
                            watermarkOption2.value = latitude;
                        }
                    }
                }
            }
            // The callback runs after both template passes, so it sees the updated values; with no
            // callback set, the fix is still stored.
            LocationCallback locationCallback = locationState.callback;
            if (locationCallback != null) {
                locationCallback.onSuccess();
                return;
            }
            return;
        }
        Log.e("AmapError", "location Error, ErrCode: " + aMapLocation2.getErrorCode() + ", errInfo: " + aMapLocation2.getErrorInfo());
    }
}
