/*
 * Builds a work watermark with a remark field from view_work6: six form entries fill the option
 * container, and a header shows the clock and weekday. Every method after createBinding reads its
 * binding, so that call has to succeed first. The weekday is written once when the view is
 * created. The clock is written on every resume, and by updateTime when a row tagged "时间" exists
 * and showTime is set.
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
import app.binding.ViewWork6Binding;
import app.model.WatermarkOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RemarkWorkFragment extends FormFragment<ViewWork6Binding> {
    /**
     * getItems hands out this same read-only list; the second entry's key is the tag updateTime
     * searches for.
     */
    public final List<WatermarkOption> formItems = CollectionsKt.listOf(
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("时间", "请输入时间", null, 39),
            new WatermarkOption("经度", "请输入经度", null, 39),
            new WatermarkOption("纬度", "请输入纬度", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 35),
            new WatermarkOption("备注", "请输入备注内容", null, 39)
    );

    /**
     * Set to true in the constructor and final, so it cannot change after construction.
     */
    public final boolean labelShown;

    public RemarkWorkFragment() {
        labelShown = true;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_work6, parent, false);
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
                    // The cast requires the layout root to be a LinearLayoutCompat.
                    return new ViewWork6Binding((LinearLayoutCompat) view, optionLl, timeTv, weekTv);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().optionLl;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        // Never returns null: a null field fails here with a message naming binding.optionLl.
        return linearLayoutCompat;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return formItems;
    }

    @Override
    public final boolean isLabelVisible() {
        // This always returns true here, while ClockInFragment and ShiftRecordFragment return
        // false.
        return labelShown;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On resume the clock is set to 24-hour hours and minutes, e.g. "07:15", without
        // consulting showTime.
        getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override
    public final void updateTime() {
        // The row lookup comes before the flag check; if either fails, timeTv keeps its last text.
        if (getBinding().optionLl.findViewWithTag("时间") == null || !showTime) return;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        getBinding().timeTv.setText(timeFormat.format(new Date()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Only the weekday is filled here, since this binding has no date view.
        getBinding().weekTv.setText(FormFragment.currentWeekday());
    }
}
