/*
 * Builds an inspection page whose header shows date, weekday and clock time in separate text views
 * above seven option rows. onViewCreated writes the date and weekday once from FormFragment
 * helpers. The time is written on every onResume and again through updateTime when showTime is
 * set. No option has the key "时间", so the time appears only in the header.
 */
package app.form;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.DatePropertyBinding;
import app.model.WatermarkOption;
import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DatePropertyPage extends FormFragment<DatePropertyBinding> {
    public final List items;
    public final boolean enabled;

    public DatePropertyPage() {
        // Assigned in the constructor and read only by isLabelVisible.
        this.enabled = true;
        this.items = CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("工作内容", "请输入工作内容", null, 39),
                new WatermarkOption("巡查区域", "请输入巡查区域", null, 39),
                new WatermarkOption("巡查结果", "请输入巡查结果", null, 39),
                new WatermarkOption("巡检人", "请输入内容", null, 39),
                new WatermarkOption("地点", "请输入地点", null, 39),
                new WatermarkOption("天气", "请输入天气", null, 35),
                new WatermarkOption("备注", "", null, 35)});
    }


    @Override
    public final LinearLayoutCompat getOptionContainer() {
        // getBinding() is called twice, so the checked value and the returned value are the same
        // only while the binding stays unchanged between the calls.
        Intrinsics.checkNotNullExpressionValue(getBinding().optionLl, "binding.optionLl");
        return getBinding().optionLl;
    }

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final binding.BaseViewHolder createBinding(ViewGroup viewGroup) {
        View rootView = getLayoutInflater().inflate(R.layout.view_property4, viewGroup,false);

        // The lookups pass the ID constants directly, so i is updated before each one to keep the
        // error message naming the view that was not found.
        int i = R.id.date_tv;
        TextView dateTv = ViewBindings.findChildViewById(rootView, R.id.date_tv);
        if (dateTv != null) {
            i = R.id.option_ll;
            LinearLayoutCompat optionLl = ViewBindings.findChildViewById(rootView, R.id.option_ll);
            if (optionLl != null) {
                i = R.id.time_tv;
                TextView timeTv = ViewBindings.findChildViewById(rootView, R.id.time_tv);
                if (timeTv != null) {
                    i = R.id.week_tv;
                    TextView weekTv = ViewBindings.findChildViewById(rootView, R.id.week_tv);
                    if (weekTv != null) {
                        // DatePropertyBinding takes the three text views first, then the root,
                        // then the option container.
                        DatePropertyBinding binding = new DatePropertyBinding(dateTv,timeTv,weekTv,(LinearLayoutCompat) rootView,optionLl);
                        return binding;
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final boolean isLabelVisible() {
        return this.enabled;
    }


    @Override
    public final void updateTime() {
        if (showTime) {
            // HH:mm is a 24-hour clock without seconds, so quarter past nine in the evening shows
            // as 21:15.
            getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Unlike updateTime, this write does not check showTime, so the header shows the current
        // time after each resume.
        getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The date and weekday are written only here, so they keep their values from view creation
        // until the view is created again.
        super.onViewCreated(view, savedInstanceState);
        DatePropertyBinding dateBinding = this.getBinding();

        String currentDate = FormFragment.currentDate();

        dateBinding.dateTv.setText(currentDate);

        DatePropertyBinding weekBinding = this.getBinding();

        String currentWeekday = FormFragment.currentWeekday();

        weekBinding.weekTv.setText(currentWeekday);
    }
}
