/*
 * Builds a shift-record watermark from view_work5: six form entries sit in the option container, a
 * header shows the clock and weekday, and labels are reported as not visible. createBinding checks
 * option_ll, time_tv and week_tv, and the other methods depend on the binding it returns. The
 * weekday is set once on view creation. The clock is set on each resume, and through updateTime
 * when the "时间" row is present and showTime is on.
 */
package app.form;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import binding.BaseViewHolder;
import app.binding.ViewWork5Binding;
import app.model.WatermarkOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShiftRecordFragment extends FormFragment<ViewWork5Binding> {
    /**
     * Six entries; getItems returns this read-only instance unchanged.
     */
    public final List<WatermarkOption> formItems = CollectionsKt.listOf(
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("时间", "请输入时间", null, 39),
            new WatermarkOption("经度", "请输入经度", null, 35),
            new WatermarkOption("纬度", "请输入纬度", null, 35),
            new WatermarkOption("天气", "请输入天气", null, 35),
            new WatermarkOption("备注", "", null, 35)
    );

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_work5, parent, false);
        // id reported when a required child view is missing
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
        if (optionLl != null) {
            missingId = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(view, R.id.time_tv);
            if (timeTv != null) {
                missingId = R.id.week_tv;
                TextView weekTv = ViewBindings.findChildViewById(view, R.id.week_tv);
                if (weekTv != null) {
                    // A root that is not a LinearLayoutCompat makes this cast throw.
                    return new ViewWork5Binding((LinearLayoutCompat) view, optionLl, timeTv, weekTv);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().optionLl;
        // A null field fails here with an exception naming binding.optionLl instead of being
        // returned.
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return formItems;
    }

    @Override
    public final boolean isLabelVisible() {
        // A constant false for every instance, the same as ClockInFragment.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets the time as "HH:mm", such as "22:10", on resume, skipping the showTime check that
        // updateTime applies.
        getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override
    public final void updateTime() {
        // If there is no "时间" row under optionLl, or showTime is off, this returns without
        // touching timeTv.
        if (getBinding().optionLl.findViewWithTag("时间") == null || !showTime) return;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        getBinding().timeTv.setText(timeFormat.format(new Date()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Only the weekday is set here; the clock is left to onResume and updateTime.
        getBinding().weekTv.setText(FormFragment.currentWeekday());
    }
}
