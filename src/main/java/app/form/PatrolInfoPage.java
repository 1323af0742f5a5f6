/*
 * Builds a patrol watermark form whose header has separate clock and weekday views, while the
 * option rows come from the base form. The clock is written in HH:mm format from two places.
 * onResume writes it every time. updateTime writes it only when a row tagged "时间" exists and the
 * inherited showTime flag is set. The weekday is written once, in onViewCreated.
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
import app.binding.PropertyBinding1;
import app.model.WatermarkOption;

import kotlin.collections.CollectionsKt;

public final class PatrolInfoPage extends FormFragment<PropertyBinding1> {
    /**
     * Never changes from true, so isLabelVisible always reports labels as visible.
     */
    public final boolean editable = true;
    /**
     * "巡查内容" starts with a real value rather than an input prompt; "备注" starts empty. getItems
     * returns this same list object.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
        new WatermarkOption("巡查内容", "日常巡查", null, 39),
        new WatermarkOption("工作内容", "请输入工作内容", null, 39),
        new WatermarkOption("巡查区域", "请输入巡查区域", null, 39),
        new WatermarkOption("巡查结果", "请输入巡查结果", null, 39),
        new WatermarkOption("巡查人", "请输入内容", null, 39),
        new WatermarkOption("地点", "请输入地点", null, 39),
        new WatermarkOption("时间", "请输入时间", null, 39),
        new WatermarkOption("天气", "请输入天气", null, 35),
        new WatermarkOption("备注", "", null, 35)
    );

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        return getBinding().optionLl;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public final boolean isLabelVisible() {
        return editable;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_property1, parent, false);
        // missingId is moved forward before each of the three lookups, so the exception names the
        // first missing view. For example, if option_ll and time_tv are found but week_tv is not,
        // the message names week_tv.
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
        if (optionLl != null) {
            missingId = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(view, R.id.time_tv);
            if (timeTv != null) {
                missingId = R.id.week_tv;
                TextView weekTv = ViewBindings.findChildViewById(view, R.id.week_tv);
                if (weekTv != null) {
                    return new PropertyBinding1((LinearLayoutCompat) view, optionLl, timeTv, weekTv);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateTime() {
        View timeView = getBinding().optionLl.findViewWithTag("时间");
        // The tagged row serves only as a presence check; the time is written to the header's
        // timeTv instead of the row's value_tv.
        if (timeView != null && showTime) {
            getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The base setup runs first, then the weekday is written into the header.
        super.onViewCreated(view, savedInstanceState);
        getBinding().weekTv.setText(FormFragment.currentWeekday());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This refresh ignores showTime and the tagged row, so the header clock is rewritten every
        // time the page resumes, even when updateTime would skip it.
        getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }
}
