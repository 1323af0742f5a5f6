/*
 * Renders a work-record watermark with a header of title, date, weekday and hour:minute over an
 * option list. onViewCreated fills the date and weekday once. onResume rewrites the time on each
 * resume regardless of showTime, and updateTime rewrites it only when showTime is true.
 * populateItems copies the 标题 value into titleTv before handing off to the parent.
 */
package app.form;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.WorkRecordBinding;
import app.model.WatermarkOption;
import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkRecordForm extends FormFragment<WorkRecordBinding> {

    @Override
    public final void onResume() {
        // Runs after the parent's resume handling and does not check showTime, so the header time
        // is refreshed each time the fragment resumes.
        super.onResume();
        var durable = getBinding();
        // HH:mm is 24-hour, so half past six in the evening shows as 18:30.
        var fmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
        var t = fmt.format(new Date());
        durable.timeTv.setText(t);
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption next : this.items) {
            if (next.hidable == true)continue;
            // Only 标题 reaches the header; every other key is skipped by this loop and left to the
            // parent.
            if (!Intrinsics.areEqual(next.key, "标题")) continue;
                getBinding().titleTv.setText(next.value);

        }
        super.populateItems();
    }


    @Override
    public final void updateTime() {
        // The options have no 时间 row; the text is written to the header timeTv.
        if (!this.showTime) {
            return;
        }
        TextView time_tv = getBinding().timeTv;
        // Builds a new formatter on each call, so the current time is formatted each time
        // updateTime runs.
        time_tv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The date and weekday are written only here, so they keep the values from when the view
        // was created.
        getBinding().dateTv.setText(currentDate());
        getBinding().weekTv.setText(currentWeekday());
    }

    /**
     * 标题 defaults to 工作记录; the other four entries start with prompt text.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
            new WatermarkOption("标题", "工作记录", null, 37),
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 39),
            new WatermarkOption("工作内容", "请输入工作内容", null, 39),
            new WatermarkOption("备注", "请输入备注", null, 39)
    );

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().optionLl;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_work2, parent, false);
        // missingId is moved to each ID before its lookup, so the exception reports the first of
        // the five views the layout lacks.
        int missingId = R.id.date_tv;
        TextView dateTv = ViewBindings.findChildViewById(view, R.id.date_tv);
        if (dateTv != null) {
            missingId = R.id.option_ll;
            LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
            if (optionLl != null) {
                missingId = R.id.time_tv;
                TextView timeTv = ViewBindings.findChildViewById(view, R.id.time_tv);
                if (timeTv != null) {
                    missingId = R.id.title_tv;
                    TextView titleTv = ViewBindings.findChildViewById(view, R.id.title_tv);
                    if (titleTv != null) {
                        missingId = R.id.week_tv;
                        TextView weekTv = ViewBindings.findChildViewById(view, R.id.week_tv);
                        if (weekTv != null) {
                            // The view_work2 root must be a LinearLayoutCompat for this cast to
                            // succeed.
                            return new WorkRecordBinding((LinearLayoutCompat) view, dateTv, optionLl, timeTv, titleTv, weekTv);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
