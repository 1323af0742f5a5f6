/*
 * Presents a general layout with a clock and a weekday but no date view, and its options include a
 * 时间 entry. createBinding inflates view_general2 and needs three child views; option_ll is
 * returned as the options container. updateTime refreshes the clock only when a child tagged 时间
 * exists in that container and showTime is set, whereas onResume always writes the current HH:mm.
 * The weekday is filled once in onViewCreated, and isLabelVisible reports false.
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
import app.binding.GeneralTimeBinding;
import app.model.WatermarkOption;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class GeneralTimeFragment extends FormFragment<GeneralTimeBinding> {

    /**
     * The 时间 key matters because updateTime looks for a view tagged with that same string in the
     * option container.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(new WatermarkOption[]{
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("时间", "请输入时间", null, 39),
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
        View view = getLayoutInflater().inflate(R.layout.view_general2, parent, false);
        // Binds the child views by hand; the id last looked up is reported when missing
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
        if (optionLl != null) {
            missingId = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(view, R.id.time_tv);
            if (timeTv != null) {
                missingId = R.id.week_tv;
                TextView weekTv = ViewBindings.findChildViewById(view, R.id.week_tv);
                if (weekTv != null) {
                    return new GeneralTimeBinding((LinearLayoutCompat) view, optionLl, timeTv, weekTv);
                }
            }
        }
        // The chain runs option_ll, time_tv, week_tv. For example, a missing week_tv leaves
        // missingId at week_tv, and getResourceName turns it into the package-qualified name for
        // the message.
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
        if (getOptionContainer().findViewWithTag("时间") == null) {
            // If the container has no 时间 row, the clock is left as it is even with showTime set;
            // this check comes before showTime is consulted.
            return;
        }
        if (showTime) {
            // With both checks passed, the clock is rewritten in 24-hour form, for example 14:30.
            getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        }
    }

    @Override
    public final void onResume() {
        // onResume skips both the tag check and showTime, so the clock text is set on every
        // resume.
        super.onResume();
        // 创建一个 SimpleDateFormat 格式化器
        getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the weekday is filled here, because this binding has no date view to set.
        getBinding().weekTv.setText(currentWeekday());
    }
}
