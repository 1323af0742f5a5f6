/*
 * Drives a work-note watermark with title, clock and weekday views above an option container for
 * place, time, coordinates, weather and remarks. createBinding inflates view_work8 and requires
 * four child views, with option_ll serving as the option container. populateItems writes the 标题
 * value into title_tv before FormFragment's own population, and onViewCreated sets the weekday
 * once. onResume always writes the clock, while updateTime refreshes it only when a row tagged 时间
 * exists and showTime is set. isLabelVisible reports the labelVisible field.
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
import app.binding.WorkNoteBinding;
import app.model.WatermarkOption;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class WorkNoteFragment extends FormFragment<WorkNoteBinding> {
    /**
     * This class reads 标题 for title_tv and uses 时间 only as the tag updateTime looks for; the
     * remaining five options are left to FormFragment.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(new WatermarkOption[]{
            new WatermarkOption("标题", "自定义标题", null, 37),
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("时间", "请输入时间", null, 39),
            new WatermarkOption("经度", "请输入经度", null, 39),
            new WatermarkOption("纬度", "请输入纬度", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 35),
            new WatermarkOption("备注", "请输入备注内容", null, 39)
    });
    /**
     * The field is final and set to true in the constructor, so isLabelVisible always returns true
     * for this fragment.
     */
    public final boolean labelVisible;

    public WorkNoteFragment() {
        labelVisible = true;
    }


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
        View view = getLayoutInflater().inflate(R.layout.view_work8, parent, false);
        // Binds the child views by hand; the id last looked up is reported when missing
        int missingId = R.id.option_ll;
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
                        return new WorkNoteBinding(timeTv, titleTv, weekTv, (LinearLayoutCompat) view, optionLl);
                    }
                }
            }
        }
        // Lookups go option_ll, time_tv, title_tv, week_tv. For example, a layout with the first
        // two but no title_tv reports title_tv, and week_tv is never checked.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption item : items) {
            if (!item.hidable) {
                // Only the 标题 case does anything, and the title text is skipped when hidable is
                // set.
                switch (item.key) {
                    case "标题":
                        getBinding().titleTv.setText(item.value);
                        break;
                }
            }
        }
        super.populateItems();
    }

    @Override
    public final void updateTime() {
        // 创建一个 SimpleDateFormat 格式化器
        if (getOptionContainer().findViewWithTag("时间") == null) {
            // Without a 时间 row the clock is left alone, whatever showTime says.
            return;
        }
        if (showTime) {
            // The time goes into the header timeTv, not into the 时间 row, as 24-hour HH:mm, for
            // example 08:15.
            getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        }
    }

    @Override
    public final boolean isLabelVisible() {
        return labelVisible;
    }

    @Override
    public final void onResume() {
        // On resume the clock is set with neither the row check nor showTime, so it is current
        // each time the fragment returns.
        super.onResume();
        // 创建一个 SimpleDateFormat 格式化器
        getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The weekday is written once at view creation, since this binding has no date view.
        getBinding().weekTv.setText(currentWeekday());
    }
}
