/*
 * Shows a work-record form with a header of title, date, weekday and clock above option rows.
 * populateItems puts the "标题" option's value into the title, then lets FormFragment rebuild the
 * rows. onViewCreated fills in date and weekday after the base class has built the rows. The clock
 * shows HH:mm: onResume always refreshes it, and updateTime refreshes it only while showTime is
 * true.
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

import app.binding.ViewProject1Binding;

import app.model.WatermarkOption;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkRecordFragment extends FormFragment<ViewProject1Binding> {

    /**
     * List order is row order. None of these keys is "时间"; the time is in the header.
     */
    public final List<WatermarkOption> options = CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("标题", "工作记录", null, 37), new WatermarkOption("施工区域", "请输入施工区域", null, 39), new WatermarkOption("施工内容", "请输入施工内容", null, 39), new WatermarkOption("施工单位", "请输入施工单位", null, 39), new WatermarkOption("地点", "请输入地点", null, 39), new WatermarkOption("天气", "请输入天气", null, 39), new WatermarkOption("备注", "请输入备注", null, 35)});

    @Override // app.form.FormFragment
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat optionLl = getBinding().optionLayout;
        Intrinsics.checkNotNullExpressionValue(optionLl, "binding.optionLl");
        return optionLl;
    }

    @Override // app.form.FormFragment
    public final List<WatermarkOption> getItems() {
        return this.options;
    }

    @Override // app.form.FormFragment
    public final BaseViewHolder createBinding(ViewGroup parent) {
        // The view is not attached here; onCreateView returns this root to the framework.
        View root = getLayoutInflater().inflate(R.layout.view_project1, parent, false);
        // missingId tracks the view being checked, so the exception names the first one missing.
        int missingId = R.id.date_tv;
        TextView dateTv = ViewBindings.findChildViewById(root, R.id.date_tv);
        if (dateTv != null) {
            missingId = R.id.option_ll;
            LinearLayoutCompat optionLl = ViewBindings.findChildViewById(root, R.id.option_ll);
            if (optionLl != null) {
                missingId = R.id.time_tv;
                TextView timeTv = ViewBindings.findChildViewById(root, R.id.time_tv);
                if (timeTv != null) {
                    // The title check has an else branch because its failure must set missingId
                    // itself.
                    TextView titleTv = ViewBindings.findChildViewById(root, R.id.title_tv);
                    if (titleTv != null) {
                        TextView weekTv = ViewBindings.findChildViewById(root, R.id.week_tv);
                        if (weekTv != null) {
                            // The root must be a LinearLayoutCompat, and arguments follow the
                            // binding's constructor order.
                            return new ViewProject1Binding((LinearLayoutCompat) root, dateTv, optionLl, timeTv, titleTv, weekTv);
                        }
                        missingId = R.id.week_tv;
                    } else {
                        missingId = R.id.title_tv;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override // app.form.FormFragment
    public final void populateItems() {
        Iterator it = this.options.iterator();
        while (it.hasNext()) {
            WatermarkOption watermarkOption = (WatermarkOption) it.next();
            // Only a non-hidable "标题" entry sets the header title.
            if (!watermarkOption.hidable && Intrinsics.areEqual(watermarkOption.key, "标题")) {
                getBinding().titleText.setText(watermarkOption.value);
            }
        }
        // Runs after the title is set and rebuilds every option row.
        super.populateItems();
    }

    @Override // app.form.FormFragment
    public final void updateTime() {
        // Does nothing when showTime is off.
        if (!this.showTime) {
            return;
        }
        getBinding().timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // This refresh ignores showTime, unlike updateTime.
        getBinding().timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override // app.form.FormFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base call runs populateItems before the date and weekday are written.
        super.onViewCreated(view, savedInstanceState);
        getBinding().dateText.setText(FormFragment.currentDate());
        getBinding().weekText.setText(FormFragment.currentWeekday());
    }
}
