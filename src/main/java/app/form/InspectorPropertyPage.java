/*
 * Builds an inspector page whose header text shows the value of the "巡查人" option above a container
 * of option rows for area, result, place, time, weather and remark. populateItems copies that name
 * into the header before the parent handles the rest. createBinding requires both the name view
 * and the container. updateTime refreshes the row tagged "时间".
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.InspectorBinding;
import app.model.WatermarkOption;
import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InspectorPropertyPage extends FormFragment<InspectorBinding> {
    public final List items;
    public final boolean enabled = true;

    public InspectorPropertyPage() {
        // The "巡查人" entry is also read by populateItems to fill the header name view.
        this.items = CollectionsKt.listOf(new WatermarkOption[]{
                new WatermarkOption("巡查人", "输入巡查人", null, 37),
                new WatermarkOption("巡查区域", "请输入巡查区域", null, 39),
                new WatermarkOption("巡查结果", "请输入巡查结果", null, 39),
                new WatermarkOption("地点", "请输入地点", null, 39),
                new WatermarkOption("时间", "请输入时间", null, 39),
                new WatermarkOption("天气", "请输入天气", null, 35),
                new WatermarkOption("备注", "", null, 35)
        });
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
        View root = getLayoutInflater().inflate(R.layout.view_property3, viewGroup, false);
        // Lookups run in the order name_tv, then option_ll; i names whichever was missing when the
        // method throws.
        int i = R.id.name_tv;
        TextView textView = ViewBindings.findChildViewById(root, i);
        if (textView != null) {
            i = R.id.option_ll;
            LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(root, i);
            if (linearLayoutCompat != null) {
                // InspectorBinding takes the name view first, then the root cast to
                // LinearLayoutCompat, then the container.
                InspectorBinding binding = new InspectorBinding(textView, (LinearLayoutCompat) root, linearLayoutCompat);
                return binding;
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final boolean isLabelVisible() {
        return this.enabled;
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption data : (List<WatermarkOption>) items) {
            // Hidable options are skipped. The loop does not stop at the first match, so if two
            // options had this key, the header would keep the later one's value.
            if (!data.hidable && Intrinsics.areEqual(data.key, "巡查人")) {
                getBinding().nameTv.setText(data.value);
            }
        }
        // The header name is set before the parent's populateItems runs.
        super.populateItems();
    }


    @Override
    public final void updateTime() {
        // The row is found before showTime is checked; without a row tagged "时间", or with showTime
        // false, nothing is written.
        View itemView =  getBinding().optionLl.findViewWithTag("时间");
        if (itemView != null) {
            if (showTime) {
                TextView textView = (TextView) itemView.findViewById(R.id.value_tv);
                // The formatter is created on each call, so no formatter instance is shared
                // between calls.
                stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
            }
        }
    }
}
