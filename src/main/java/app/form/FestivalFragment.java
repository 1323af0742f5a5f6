/*
 * Builds a festival watermark from view_festival: a single location entry plus a date, an
 * hour-and-minute clock and a weekday. createBinding checks four child views and must run before
 * the other methods, which all read its binding. onViewCreated writes the date and weekday once,
 * and onResume and updateTime rewrite the clock. updateTime does no row lookup, since the only
 * form entry is not a time row.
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
import app.binding.ViewFestivalBinding;
import app.model.WatermarkOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FestivalFragment extends FormFragment<ViewFestivalBinding> {
    /**
     * A one-entry read-only list; getItems returns this same instance on every call.
     */
    public final List<WatermarkOption> formItems = CollectionsKt.listOf(
            new WatermarkOption("地点", "请输入地点", null, 39)
    );

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_festival, parent, false);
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
                        // The root must be a LinearLayoutCompat, or this cast throws
                        // ClassCastException.
                        return new ViewFestivalBinding(dateTv, timeTv, weekTv, (LinearLayoutCompat) view, optionLl);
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
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return formItems;
    }

    @Override
    public final boolean isLabelVisible() {
        // A constant false for every instance, as in ClockInFragment and ShiftRecordFragment.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs unconditionally on resume; showTime only gates updateTime.
        getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override
    public final void updateTime() {
        // The clock changes here only when showTime is set.
        if (!showTime)
            return;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        getBinding().timeTv.setText(timeFormat.format(new Date()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().dateTv.setText(FormFragment.currentDate());
        // Date and weekday are set only here in this class, once per view creation.
        getBinding().weekTv.setText(FormFragment.currentWeekday());
    }
}
