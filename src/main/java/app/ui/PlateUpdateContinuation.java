/*
 * Coroutine body, launched by PlateUpdater on the main dispatcher, that writes a recognised plate
 * number and colour label into the current watermark template and ends a recognition round. It
 * walks the template handler's items, sets only those with the plate-number or plate-colour key,
 * then asks the handler to repopulate once. Afterwards it cancels and clears the activity's
 * carTimer and carTask and resets plateRecognizing, so the next capture is saved rather than sent
 * for recognition.
 */
package app.ui;

import app.model.WatermarkOption;
import app.model.WatermarkStyles;

import com.evrinix.watermakercam.MainActivity2;

import java.util.List;
import java.util.Timer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PlateUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String plateNumber;
    public final String plateColor;
    public final MainActivity2 activity;

    public PlateUpdateContinuation(String plateNumber, String plateColor, MainActivity2 activity, Continuation completion) {
        super(2, completion);
        this.plateNumber = plateNumber;
        this.plateColor = plateColor;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy through create and runs its body immediately; Unit is returned
        // whatever the body yields.
        PlateUpdateContinuation continuation = (PlateUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String color = this.plateColor;
        MainActivity2 mainActivity = activity;
        // Copies the captured plate values and activity into a new instance bound to the given
        // completion.
        return new PlateUpdateContinuation(plateNumber, color, mainActivity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed prior result is rethrown before any template item is changed.
        ResultKt.throwOnFailure(result);
        for (WatermarkOption option : (List<WatermarkOption>) WatermarkStyles.currentTemplate.handler.getItems()) {
            String key = option.key;
            String value;
            // Keys are compared with equals; options with any other key are skipped and keep their
            // current values.
            if (Intrinsics.areEqual(key, "车牌号")) {
                value = this.plateNumber;
            } else {
                if (!Intrinsics.areEqual(key, "车牌颜色")) {
                    continue;
                }
                value = plateColor;
            }
            option.setValue(value);
        }
        // populateItems runs once, after the loop, when both values are already set.
        WatermarkStyles.currentTemplate.handler.populateItems();
        MainActivity2 mainActivity = activity;
        Timer timer = mainActivity.carTimer;
        // Cancelling the Timer discards any tasks still scheduled on it before the references are
        // dropped.
        if (timer != null) {
            timer.cancel();
        }
        mainActivity.carTimer = null;
        mainActivity.carTask = null;
        // Clearing the flag sends later captures in PictureCallbackHandler down the save path
        // again.
        mainActivity.plateRecognizing = false;
        return Unit.INSTANCE;
    }
}
