/*
 * Builds a clock-in watermark from view_work4: six form entries fill the option container, and a
 * separate header shows the hour and minute and the weekday. createBinding has to run first,
 * because every other method reads optionLl, timeTv or weekTv from its binding. onViewCreated
 * fills the weekday once and onResume resets the clock on each resume. updateTime refreshes the
 * clock only when a "时间" row exists and showTime is set.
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
import app.binding.ViewWork4Binding;
import app.model.WatermarkOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClockInFragment extends FormFragment<ViewWork4Binding> {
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
        View view = getLayoutInflater().inflate(R.layout.view_work4, parent, false);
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
                    // The inflated root must itself be a LinearLayoutCompat, otherwise this cast
                    // throws ClassCastException.
                    return new ViewWork4Binding((LinearLayoutCompat) view, optionLl, timeTv, weekTv);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().optionLl;
        // Never returns null: a null field fails here with an exception naming binding.optionLl.
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return formItems;
    }

    @Override
    public final boolean isLabelVisible() {
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume without checking showTime, so the header clock is current, e.g.
        // "14:05" at 2:05 pm, whenever the fragment comes back to the foreground.
        getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override
    public final void updateTime() {
        // findViewWithTag also walks nested children. A missing row or showTime being off leaves
        // the clock text unchanged.
        if (getBinding().optionLl.findViewWithTag("时间") == null || !showTime) return;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        getBinding().timeTv.setText(timeFormat.format(new Date()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().weekTv.setText(FormFragment.currentWeekday());
    }
}
