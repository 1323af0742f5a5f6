/*
 * Shows the car-record option list under a header clock. onViewCreated writes the current hour and
 * minute into timeTv and the weekday into weekTv, once. updateTime stamps the full date and time
 * into the 时间 row of optionLl. The option entries are the same as CarRecordForm's, and
 * populateItems is inherited unchanged, so the parent handles the rows inside the container that
 * getOptionContainer returns.
 */
package app.form;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.CarTimeBinding;
import app.model.WatermarkOption;
import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CarTimeForm extends FormFragment<CarTimeBinding> {

    @Override
    public final void updateTime() {
        // Only the option row is refreshed here; the header timeTv keeps the value written in
        // onViewCreated.
        View timeView = getBinding().optionLl.findViewWithTag("时间");
        if (timeView == null || !this.showTime) {
            return;
        }
        TextView valueTv = timeView.findViewById(R.id.value_tv);
        stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), valueTv);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The header fields are filled only after the parent's onViewCreated returns, and only
        // once; no onResume override refreshes them later.
        super.onViewCreated(view, savedInstanceState);
        var timePattern = "HH:mm";
        // HH:mm uses the 24-hour clock, so a quarter past two in the afternoon shows as 14:15.
        var timeFormat = new SimpleDateFormat(timePattern, Locale.getDefault());
        var currentTime = timeFormat.format(new Date());
        getBinding().timeTv.setText(currentTime);
        getBinding().weekTv.setText(currentWeekday());
    }

    /**
     * Same keys and initial values as the car-record form; 时间 starts with prompt text rather than
     * an empty value.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("时间", "请输入时间", null, 39),
            new WatermarkOption("车牌号", "请输入车牌号", null, 39),
            new WatermarkOption("问题描述", "请输入描述", null, 39),
            new WatermarkOption("维修内容", "请输入维修内容", null, 39),
            new WatermarkOption("汽车品牌", "请输入汽车品牌", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 35),
            new WatermarkOption("备注", "",null, 35)
    );

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().optionLl;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    /**
     * labelShown is a constant true, so this holds even before field initialisers run.
     */
    @Override public final boolean isLabelVisible() { return labelShown; }

    @Override
    public final List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_car3, parent, false);
        // missingId is updated before each lookup, so the thrown message names the first missing
        // view.
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
        if (optionLl != null) {
            missingId = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(view, R.id.time_tv);
            if (timeTv != null) {
                missingId = R.id.week_tv;
                TextView weekTv = ViewBindings.findChildViewById(view, R.id.week_tv);
                if (weekTv != null) {
                    // The cast requires view_car3 to have a LinearLayoutCompat root.
                    return new CarTimeBinding((LinearLayoutCompat) view, optionLl, timeTv, weekTv);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final boolean labelShown = true;
}
