/*
 * Builds a meeting-record watermark: a title label above a container of option rows for time,
 * place, topic, head count and attendees. createBinding inflates view_metting and binds title_tv
 * and option_ll. populateItems copies the 标题 value into the label and then hands over to
 * FormFragment. updateTime finds the row tagged 时间 in the container and stamps its value_tv with a
 * full date and time through stampTime.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;
import app.binding.LabelContentBinding;
import app.model.WatermarkOption;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class MeetingFragment extends FormFragment<LabelContentBinding> {

    /**
     * The 标题 entry feeds the label, and the row tagged 时间 receives the stamped time; all values
     * after the title start empty.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(new WatermarkOption[]{
            new WatermarkOption("标题", "会议记录", null, 37),
            new WatermarkOption("时间", "", null, 38),
            new WatermarkOption("地点", "", null, 39),
            new WatermarkOption("会议主题", "", null, 39),
            new WatermarkOption("与会人数", "", null, 39),
            new WatermarkOption("与会人员", "", null, 39)
    });

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        return getBinding().contentLayout;
    }

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_metting, parent, false);
        // Binds the child views by hand; the id last looked up is reported when missing
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
        if (optionLl != null) {
            missingId = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(view, R.id.title_tv);
            if (titleTv != null) {
                return new LabelContentBinding(titleTv, (LinearLayoutCompat) view, optionLl);
            }
        }
        // title_tv is looked up only after option_ll is found, so a layout missing both reports
        // option_ll.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption item : items) {
            // If hidable is set on the title option, the label keeps whatever text it already had.
            if (!item.hidable && item.key.equals("标题")) {
                getBinding().label.setText(item.value);
            }
        }
        super.populateItems();
    }

    @Override
    public final void updateTime() {
        // showTime is tested before the row lookup, so the container is not searched when the
        // clock is off.
        if (!showTime) return;
        // 获取时间选项
        View timeItem = getOptionContainer().findViewWithTag("时间");
        if (timeItem == null) return;

        // The row's own value_tv is the target. The pattern yields a four-digit year, a
        // dot-separated two-digit month and day, then the 24-hour hour and minute.
        TextView valueTv = timeItem.findViewById(R.id.value_tv);
        stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), valueTv);
    }

}
