/*
 * Builds a work-order watermark page with nine options covering place, time, staff, work content,
 * area, record, problem description, weather and remark. There is no header view, and FormFragment
 * fills the option container. createBinding still requires a title view in the layout. updateTime
 * refreshes the row tagged "时间" when showTime is set.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.WorkOrderBinding;
import app.model.WatermarkOption;
import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderPage extends FormFragment<WorkOrderBinding> {
    public final List items;
    public final boolean enabled = true;

    public WorkOrderPage() {
        // The list is built once here and the same instance is returned by getItems; only "备注"
        // starts with an empty value.
        this.items = CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("地点", "请输入地点", null, 39),
                new WatermarkOption("时间", "请输入时间", null, 39),
                new WatermarkOption("工作人员", "请输入工作人员", null, 39),
                new WatermarkOption("工作内容", "请输入工作内容", null, 39),
                new WatermarkOption("工作区域", "请输入工作区域", null, 39),
                new WatermarkOption("工作记录", "请输入工作记录", null, 39),
                new WatermarkOption("问题描述", "请输入内容", null, 39),
                new WatermarkOption("天气", "请输入天气", null, 35),
                new WatermarkOption("备注", "", null, 35)});
    }

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().optionLl;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final binding.BaseViewHolder createBinding(ViewGroup viewGroup) {
        View root = getLayoutInflater().inflate(R.layout.view_property5, viewGroup, false);
        // option_ll and title_tv are looked up in that order and both must exist; only the root
        // and option_ll are kept in WorkOrderBinding.
        int i = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(root, i);
        if (optionLl != null) {
            i = R.id.title_tv;
            TextView textView = ViewBindings.findChildViewById(root, i);
            if (textView != null) {
                WorkOrderBinding binding = new WorkOrderBinding((LinearLayoutCompat) root,optionLl);
                return binding;
            }
        }
        // i holds the ID of the failed lookup, so the exception names the missing view.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final boolean isLabelVisible() {
        return this.enabled;
    }

    @Override
    public final void updateTime() {
        View itemView =  getBinding().optionLl.findViewWithTag("时间");
        // With the short-circuit, showTime is checked only once the row tagged "时间" is found.
        if (itemView != null && showTime) {
            TextView textView = (TextView) itemView.findViewById(R.id.value_tv);
            // value_tv in the row must be a TextView; a fresh formatter is made for each call.
            stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
        }
    }
}
