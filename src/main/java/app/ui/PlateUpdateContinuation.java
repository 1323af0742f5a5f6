package app.ui;

import app.model.WatermarkOption;
import app.model.WatermarkStyles;

import com.evrinix.watermakercam.MainActivity2;

import java.util.List;
import java.util.Timer;

public final class PlateUpdateContinuation extends app.suspend.SuspendBlock implements app.function.TwoArgFunction {
    public final String plateNumber;
    public final String plateColor;
    public final MainActivity2 activity;

    public PlateUpdateContinuation(String plateNumber, String plateColor, MainActivity2 activity, app.continuation.Completion completion) {
        super(completion);
        this.plateNumber = plateNumber;
        this.plateColor = plateColor;
        this.activity = activity;
    }

    /**
     * Each call builds a fresh copy through create and runs it straight away.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        PlateUpdateContinuation continuation = (PlateUpdateContinuation) create((app.coroutines.Scope) scope, (app.continuation.Completion) completion);
        app.result.NoValue unit = app.result.NoValue.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final app.continuation.Completion create(Object value, app.continuation.Completion completion) {
        String color = this.plateColor;
        MainActivity2 mainActivity = activity;
        return new PlateUpdateContinuation(plateNumber, color, mainActivity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Checks the incoming result before any option is touched.
        app.net.HttpClient.checkResult(result);
        // Only the plate-number and plate-colour keys get new values; every other option keeps its
        // current value.
        for (WatermarkOption option : (List<WatermarkOption>) WatermarkStyles.defaultTemplate.options.getItems()) {
            String key = option.key;
            String value;
            if (app.util.BindingUtils.areEqual(key, "车牌号：")) {
                value = this.plateNumber;
            } else {
                if (!app.util.BindingUtils.areEqual(key, "车牌颜色：")) {
                    continue;
                }
                value = plateColor;
            }
            option.setValue(value);
        }
        // Committed once, after all matching options are set.
        WatermarkStyles.defaultTemplate.options.commit();
        int shotCount = MainActivity2.shotCount;
        MainActivity2 mainActivity = activity;
        Timer timer = mainActivity.carTimer;
        if (timer != null) {
            timer.cancel();
        }
        mainActivity.carTimer = null;
        mainActivity.carTask = null;
        // With this false, the next captured frame is saved as a photo instead of being sent for
        // recognition.
        mainActivity.plateRecognizing = false;
        return app.result.NoValue.INSTANCE;
    }
}
