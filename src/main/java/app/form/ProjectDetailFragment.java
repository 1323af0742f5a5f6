/*
 * Shows a project form with a title label above option rows in contentLayout. populateItems copies
 * the "标题" option's value into the label, then lets FormFragment rebuild the rows. Among the rows
 * is the "时间" one that updateTime refreshes by tag while showTime is true.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import app.binding.LabelContentTriBinding;

import app.model.WatermarkOption;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectDetailFragment extends FormFragment<LabelContentTriBinding> {

    /**
     * The "标题" entry fills the header label and is not drawn as an ordinary row unless hidable and
     * shown. The longest keys have 4 characters, so labels are justified to 4.
     */
    public final List<WatermarkOption> options = CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("标题", "工作记录", null, 37), new WatermarkOption("施工区域", "请输入施工区域", null, 39), new WatermarkOption("施工内容", "请输入施工内容", null, 39), new WatermarkOption("施工单位", "请输入施工单位", null, 39), new WatermarkOption("时间", "请输入时间", null, 39), new WatermarkOption("地点", "请输入地点", null, 39), new WatermarkOption("天气", "请输入天气", null, 39), new WatermarkOption("备注", "请输入备注", null, 35)});

    public final boolean labelShown = true;

    @Override // app.form.FormFragment
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat optionLl = ((LabelContentTriBinding) getBinding()).contentLayout;
        Intrinsics.checkNotNullExpressionValue(optionLl, "binding.optionLl");
        return optionLl;
    }

    @Override // app.form.FormFragment
    public final List<WatermarkOption> getItems() {
        return this.options;
    }

    @Override // app.form.FormFragment
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View root = getLayoutInflater().inflate(R.layout.view_project3, parent, false);
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(root, R.id.option_ll);
        if (optionLl != null) {
            TextView titleTv = ViewBindings.findChildViewById(root, R.id.title_tv);
            if (titleTv != null) {
                // The title_tv view becomes the binding's label, which populateItems writes to.
                return new LabelContentTriBinding(titleTv, (LinearLayoutCompat) root, optionLl);
            }
            missingId = R.id.title_tv;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override // app.form.FormFragment
    public final boolean isLabelVisible() {
        return this.labelShown;
    }

    @Override // app.form.FormFragment
    public final void populateItems() {
        Iterator it = this.options.iterator();
        while (it.hasNext()) {
            WatermarkOption watermarkOption = (WatermarkOption) it.next();
            // Only a non-hidable "标题" entry updates the header. Its value is written as is, before
            // the rows are rebuilt.
            if (!watermarkOption.hidable && Intrinsics.areEqual(watermarkOption.key, "标题")) {
                ((LabelContentTriBinding) getBinding()).label.setText(watermarkOption.value);
            }
        }
        super.populateItems();
    }

    @Override // app.form.FormFragment
    public final void updateTime() {
        // Returns null when the "时间" option has no row, and then nothing is refreshed.
        View timeRow = ((LabelContentTriBinding) getBinding()).contentLayout.findViewWithTag("时间");
        if (timeRow == null || !this.showTime) {
            return;
        }
        TextView textView = (TextView) timeRow.findViewById(R.id.value_tv);
        // Uses the date-and-time pattern that FormFragment.populateItems uses for the "时间" row.
        stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
    }
}
