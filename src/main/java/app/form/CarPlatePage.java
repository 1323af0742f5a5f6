/*
 * Builds a vehicle-maintenance watermark page: seven options for place, time, plate number,
 * service items, car make, weather and remark, all shown through the option container. Unlike
 * pages with a header image or name, it does not override populateItems and leaves filling the
 * rows to FormFragment. updateTime refreshes the row tagged "时间" when showTime is set.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.CarPlateBinding;
import app.model.WatermarkOption;
import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CarPlatePage extends FormFragment<CarPlateBinding> {
    public final List items;
    public final boolean enabled = true;

    public CarPlatePage() {
        // Only the last option, "备注", starts with an empty value; the others start with the given
        // text.
        this.items = CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("地点", "请输入地点", null, 39),
                new WatermarkOption("时间", "请输入时间", null, 39),
                new WatermarkOption("车牌号", "请输入车牌号", null, 39),
                new WatermarkOption("保养项目", "请输入保养项目", null, 39),
                new WatermarkOption("汽车品牌", "请输入汽车品牌", null, 39),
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
        View root = getLayoutInflater().inflate(R.layout.view_car1, viewGroup, false);
        // Both option_ll and title_tv must be present or the method throws NullPointerException
        // naming the first one missing; only the root and option_ll go into CarPlateBinding.
        int i = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(root, i);
        if (optionLl != null) {
            i = R.id.title_tv;
            TextView textView = ViewBindings.findChildViewById(root, i);
            if (textView != null) {
                  // The cast requires the inflated root to be a LinearLayoutCompat.
                  CarPlateBinding binding = new CarPlateBinding((LinearLayoutCompat) root,optionLl);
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
    public final void updateTime() {
        View itemView = getBinding().optionLl.findViewWithTag("时间");
        // The short-circuit means showTime matters only once a row tagged "时间" exists; both must
        // hold.
        if (itemView != null && showTime) {
            // value_tv inside the row must be a TextView, or this cast throws ClassCastException.
            TextView textView = (TextView) itemView.findViewById(R.id.value_tv);
            stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
        }
    }

}
