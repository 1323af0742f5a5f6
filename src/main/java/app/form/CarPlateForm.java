/*
 * Renders a licence-plate watermark. populateItems writes the 车牌号 value into the plate label and
 * maps the 车牌颜色 value to one of three plate backgrounds. updateTime stamps the current date and
 * time into the 时间 row of extraLayout, and createBinding builds the binding from the view_car
 * layout. The items list feeds both populateItems and getItems, and extraLayout is both the
 * container handed to the parent and the place updateTime searches.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.LabelLinearBinding;
import app.model.WatermarkOption;
import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CarPlateForm extends FormFragment<LabelLinearBinding> {

    @Override
    public final void updateTime() {
        // Leaves the view unchanged when extraLayout has no child tagged 时间 or when showTime is
        // false.
        View timeView = getBinding().extraLayout.findViewWithTag("时间");
        if (timeView == null || !this.showTime) {
            return;
        }
        TextView valueTv = timeView.findViewById(R.id.value_tv);
        stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), valueTv);
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption next : this.items) {
            // Options with the hidable flag set are skipped, so a hidden 车牌颜色 leaves the label's
            // current background as it is.
            if (next.hidable == true) continue;
            String key = next.key;

            if (Intrinsics.areEqual(key,"车牌号")) {
                getBinding().label.setText(next.value);
            }else if (Intrinsics.areEqual(key,"车牌颜色")) {
                var plateColor = next.value;
                // Only the exact strings 蓝牌, 绿牌 and 黄牌 change the background. The default value
                // 颜色（蓝牌/绿牌/黄牌） matches none of them, so the label keeps its layout background
                // until one of the three is entered.
                switch (plateColor) {
                    case "蓝牌":
                        getBinding().label.setBackgroundResource(R.drawable.ic_car_blue);
                        break;
                    case "绿牌":
                        getBinding().label.setBackgroundResource(R.drawable.ic_car_green);
                        break;
                    case "黄牌":
                        getBinding().label.setBackgroundResource(R.drawable.ic_car_yellow);
                        break;
                }
            }
        }
        // Called after the label is styled; the 时间 and 地点 keys are not handled in this loop.
        super.populateItems();
    }

    /**
     * The 车牌号 and 车牌颜色 entries start with sample or hint text, and 时间 and 地点 start empty.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
            new WatermarkOption("车牌号", "湘A·12345", null, 37),
            new WatermarkOption("车牌颜色", "颜色（蓝牌/绿牌/黄牌）", null, 37),
            new WatermarkOption("时间", "", null, 38),
            new WatermarkOption("地点", "", null, 39)
    );

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().extraLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_car, parent, false);
        // missingId is set before each lookup, so the exception names the first required view that
        // is not found.
        int missingId = R.id.number_tv;
        TextView numberTv = ViewBindings.findChildViewById(view, R.id.number_tv);
        if (numberTv != null) {
            missingId = R.id.option_ll;
            LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
            if (optionLl != null) {
                // The inflated root is cast to LinearLayoutCompat, so view_car must use that as
                // its root element.
                return new LabelLinearBinding(numberTv, (LinearLayoutCompat) view, optionLl);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
