/*
 * Turns a recognised plate number and colour name into display values and hands them to
 * PlateUpdateContinuation, launched on the main dispatcher in the activity's lifecycle scope.
 * Formatting and colour mapping happen on the calling thread; only the template update is posted
 * to the main thread.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.evrinix.watermakercam.MainActivity2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class PlateUpdater {
    public final MainActivity2 activity;

    public PlateUpdater(MainActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Formats the recognised plate, picks a colour label and applies both to the current template
     * off the callback thread.
     */
    public final void updatePlate(String number, String color) {
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(color, "color");
        // The number needs at least two characters or substring throws; for example "AB12345"
        // becomes "AB·12345", with a middle dot after the first two characters.
        String prefix = number.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String…ing(startIndex, endIndex)");
        String suffix = number.substring(2);
        Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
        String formatted = prefix + "·" + suffix;
        // Map the recognized colour to its plate label, blue by default
        int hashCode = color.hashCode();
        String plateColor;
        if (hashCode != -734239628) {
            if (hashCode != 3027034) {
                if (hashCode == 98619139 && color.equals("green")) {
                    plateColor = "绿牌";
                } else {
                    plateColor = "蓝牌";
                }
            } else {
                color.equals("blue");
                plateColor = "蓝牌";
            }
        } else if (color.equals("yellow")) {
            plateColor = "黄牌";
        } else {
            plateColor = "蓝牌";
        }
        MainActivity2 mainActivity = this.activity;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(mainActivity);
        // A null completion lets launch supply its own, and the lifecycle scope drops the update
        // if the activity is destroyed first.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PlateUpdateContinuation(formatted, plateColor, mainActivity, null));
    }
}
