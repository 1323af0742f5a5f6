/*
 * Builds a daily inspection watermark from view_daily_check: a header of date, hour-and-minute
 * clock and weekday sits above a three-entry form. createBinding checks four child views and must
 * succeed first, because the other methods all read its binding. onViewCreated fills the date and
 * weekday once. The clock is set on each resume and by updateTime whenever showTime is set, and
 * nothing here looks up a tagged row.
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
import app.binding.ViewDailyCheckBinding;
import app.model.WatermarkOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DailyCheckFragment extends FormFragment<ViewDailyCheckBinding> {
    public final List<WatermarkOption> formItems = CollectionsKt.listOf(
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("巡检内容", "", null, 39),
            new WatermarkOption("巡检人员", "", null, 39)
    );

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_daily_check, parent, false);
        // id reported when a required child view is missing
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
                        // The three text views come before the root in this constructor call, and
                        // the root must be a LinearLayoutCompat for the cast to succeed.
                        return new ViewDailyCheckBinding(dateTv, timeTv, weekTv, (LinearLayoutCompat) view, optionLl);
                    }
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
    public final void updateTime() {
        // formItems has no "时间" entry, so the header clock is refreshed whenever showTime is set.
        if (!showTime)
            return;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        getBinding().timeTv.setText(timeFormat.format(new Date()));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets the clock on every resume whatever showTime holds, in 24-hour form such as "09:30".
        getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both texts come from FormFragment's static helpers and are set only here in this class,
        // not on resume.
        getBinding().dateTv.setText(FormFragment.currentDate());
        getBinding().weekTv.setText(FormFragment.currentWeekday());
    }
}
