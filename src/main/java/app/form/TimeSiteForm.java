/*
 * Displays a time-and-place watermark with a header of date, weekday and hour:minute above a short
 * option list. onViewCreated fills the date and weekday once. onResume rewrites the time each time
 * the fragment resumes, and updateTime rewrites it again only while showTime is true. The option
 * list has no 时间 entry, so the time lives in the header timeTv rather than in an option row.
 */
package app.form;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.TimeSiteBinding;
import app.model.WatermarkOption;
import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSiteForm extends FormFragment<TimeSiteBinding> {

    @Override
    public final void updateTime() {
        // Returns early when showTime is false. Otherwise the header timeTv gets the time.
        if (!showTime) return;
        var alpha = getBinding();
        // HH:mm gives the 24-hour hour and minute, for example 09:05.
        var dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        var beta = dateFormat.format(new Date());
        alpha.timeTv.setText(beta);
    }

    @Override
    public final void onResume() {
        // Unlike updateTime, this write ignores showTime, so the header time is refreshed on every
        // resume even when showTime is false.
        super.onResume();
        var binding = getBinding();
        var fmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
        var t = fmt.format(new Date());
        binding.timeTv.setText(t);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The date and weekday are set once here; neither updateTime nor onResume refreshes them.
        getBinding().dateTv.setText(currentDate());
        getBinding().weekTv.setText(currentWeekday());
    }

    /**
     * Only three options; 备注 starts empty, while 地点 and 天气 start with prompt text.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 39),
            new WatermarkOption("备注", "", null, 35)
    );

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().optionLl;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    /**
     * Always false for this form, unlike CarRecordForm and CarTimeForm, which return true.
     */
    @Override public final boolean isLabelVisible() { return false; }

    @Override
    public final List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_time_site, parent, false);
        // Each lookup first records its ID in missingId, so a failure names the missing view.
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
                        // The root cast requires view_time_site to have a LinearLayoutCompat root.
                        return new TimeSiteBinding(dateTv, timeTv, weekTv, (LinearLayoutCompat) view, optionLl);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
