/*
 * Builds a work-note watermark whose title comes from the 标题 option and whose remaining options
 * sit in secondLayout. populateItems copies the title into the label and then defers to the
 * parent. updateTime stamps the date and time into the 时间 row of that same layout, which is also
 * what getOptionContainer returns.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.TitleLinearBinding;
import app.model.WatermarkOption;
import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkNoteForm extends FormFragment<TitleLinearBinding> {

    @Override
    public final void updateTime() {
        // Nothing changes when secondLayout has no child tagged 时间 or when showTime is false.
        View timeView = getBinding().secondLayout.findViewWithTag("时间");
        if (timeView == null || !this.showTime) {
            return;
        }
        TextView time_tv = timeView.findViewById(R.id.value_tv);
        stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), time_tv);
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption next : this.items) {
            // A 标题 with the hidable flag set is skipped, so the label keeps whatever text it
            // already has.
            if (next.hidable == true)continue;

            String key = next.key;

            if (Intrinsics.areEqual(key,"标题")) {
                getBinding().label.setText(next.value);
            }
        }
        super.populateItems();
    }
    /**
     * 标题 starts as 工作记录 and 时间 starts empty; the other entries carry prompt or hint text.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
            new WatermarkOption("标题", "工作记录", null, 37),
            new WatermarkOption("时间", "", null, 39),
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 39),
            new WatermarkOption("备注", "点击此处可修改",null, 39)
    );

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().secondLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_work3, parent, false);
        // missingId follows the current lookup, so the exception names the first absent view.
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
        if (optionLl != null) {
            missingId = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(view, R.id.title_tv);
            if (titleTv != null) {
                // Requires the view_work3 root to be a LinearLayoutCompat.
                return new TitleLinearBinding(titleTv, (LinearLayoutCompat) view, optionLl);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
