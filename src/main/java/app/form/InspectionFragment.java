/*
 * Shows a titled inspection form whose nine option rows are built by FormFragment.populateItems
 * inside contentLayout. One row uses the "时间" key. populateItems stamps it with date and time
 * while showTime is true, and updateTime finds it by tag to refresh it.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import app.binding.PairContentBinding;

import app.model.WatermarkOption;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InspectionFragment extends FormFragment<PairContentBinding> {

    /**
     * The longest keys, such as "巡查内容", have 4 characters, so every label is justified to 4.
     */
    public final List<WatermarkOption> options = CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("巡查内容", "请输入巡查内容", null, 39), new WatermarkOption("巡查区域", "请输入巡查区域", null, 39), new WatermarkOption("巡查结果", "请输入巡查结果", null, 39), new WatermarkOption("巡查人", "请输入内容", null, 39), new WatermarkOption("施工单位", "施工单位", null, 39), new WatermarkOption("地点", "请输入地点", null, 39), new WatermarkOption("时间", "请输入时间", null, 39), new WatermarkOption("天气", "请输入天气", null, 35), new WatermarkOption("备注", "", null, 35)});

    /**
     * True keeps row labels visible.
     */
    public final boolean labelShown = true;

    @Override // app.form.FormFragment
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat optionLl = ((PairContentBinding) getBinding()).contentLayout;
        Intrinsics.checkNotNullExpressionValue(optionLl, "binding.optionLl");
        return optionLl;
    }

    @Override // app.form.FormFragment
    public final List<WatermarkOption> getItems() {
        return this.options;
    }

    @Override // app.form.FormFragment
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View root = getLayoutInflater().inflate(R.layout.view_project2, parent, false);
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(root, R.id.option_ll);
        if (optionLl != null) {
            // title_tv is only checked for presence; the binding does not keep it.
            if (((TextView) ViewBindings.findChildViewById(root, R.id.title_tv)) != null) {
                return new PairContentBinding((LinearLayoutCompat) root, optionLl);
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
    public final void updateTime() {
        // Rows are tagged with their key in FormFragment.populateItems. The lookup returns null
        // when the "时间" option was not shown and so has no row.
        View timeRow = ((PairContentBinding) getBinding()).contentLayout.findViewWithTag("时间");
        if (timeRow == null || !this.showTime) {
            return;
        }
        // Writes into the value_tv view of the row found by tag.
        TextView textView = (TextView) timeRow.findViewById(R.id.value_tv);
        // Same "yyyy.MM.dd HH:mm" pattern that populateItems uses, so a refresh matches the first
        // stamp.
        stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
    }
}
