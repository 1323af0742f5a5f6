/*
 * Drives a general watermark layout with date, weekday and a clock above a container of options
 * for location, weather and a note. createBinding inflates view_general1 and requires four child
 * views. getOptionContainer exposes option_ll to FormFragment as the options container, and
 * isLabelVisible reports false. onViewCreated writes the date and weekday once, onResume refreshes
 * the clock each time the fragment resumes, and updateTime rewrites the clock only while showTime
 * is set.
 */
package app.form;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;
import app.binding.GeneralFormBinding;
import app.model.WatermarkOption;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class GeneralFormFragment extends FormFragment<GeneralFormBinding> {

    /**
     * Options in their declared order; this class has no populateItems override and reads none of
     * their keys, so how they are shown is left to FormFragment.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(new WatermarkOption[]{
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 39),
            new WatermarkOption("备注", "", null, 35)
    });

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        return getBinding().optionLl;
    }

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_general1, parent, false);
        // Binds the child views by hand; the id last looked up is reported when missing
        int missingId = R.id.date_tv;
        TextView dateTv = ViewBindings.findChildViewById(view, R.id.date_tv);
        if (dateTv != null) {
            missingId = R.id.option_ll;
            LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
            if (optionLl != null) {
                missingId = R.id.time_tv;
                TextView timeTv = ViewBindings.findChildViewById(view, R.id.time_tv);
                if (timeTv != null) {
                    missingId = R.id.week_tv;
                    TextView weekTv = ViewBindings.findChildViewById(view, R.id.week_tv);
                    if (weekTv != null) {
                        return new GeneralFormBinding(dateTv, timeTv, weekTv, (LinearLayoutCompat) view, optionLl);
                    }
                }
            }
        }
        // Lookups run date_tv, option_ll, time_tv, week_tv, and the first null stops the chain; a
        // layout lacking time_tv reports time_tv even if week_tv is missing as well.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isLabelVisible() {
        return false;
    }

    @Override
    public final void updateTime() {
        // 创建一个 SimpleDateFormat 格式化器
        if (showTime) {
            // Runs only while showTime is set. HH:mm gives a 24-hour clock, so 9:05 in the evening
            // shows as 21:05, and a new formatter is built on each call with the device's default
            // locale.
            getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        }
    }

    @Override
    public final void onResume() {
        // After the superclass resumes, the clock is set without checking showTime, so the time
        // text is current whenever the fragment comes back to the foreground.
        super.onResume();
        // 创建一个 SimpleDateFormat 格式化器
        getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Date and weekday are written once here, while the time line is refreshed separately by
        // onResume and updateTime.
        getBinding().dateTv.setText(currentDate());
        getBinding().weekTv.setText(currentWeekday());
    }
}
