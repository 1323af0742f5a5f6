/*
 * Supplies a car-repair record watermark. All of its options, from 地点 through 备注, are left to the
 * inherited populateItems, since this class does not override it. updateTime stamps the date and
 * time into the row tagged 时间 in contentLayout, the same container that getOptionContainer
 * returns, and isLabelVisible reports true.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.PairLayoutBinding;
import app.model.WatermarkOption;
import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CarRecordForm extends FormFragment<PairLayoutBinding> {

    @Override
    public final void updateTime() {
        // Skips the write when no child of contentLayout is tagged 时间 or when showTime is false.
        View timeView = getBinding().contentLayout.findViewWithTag("时间");
        if (timeView == null || !this.showTime) {
            return;
        }
        TextView valueTv = timeView.findViewById(R.id.value_tv);
        // Uses the same dotted date plus 24-hour time pattern as the other option-row stamps.
        stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), valueTv);
    }

    /**
     * Every entry starts with a prompt string as its value, except 备注, which starts empty.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("时间", "请输入时间", null, 39),
            new WatermarkOption("车牌号", "请输入车牌号", null, 39),
            new WatermarkOption("问题描述", "请输入描述", null, 39),
            new WatermarkOption("维修内容", "请输入维修内容", null, 39),
            new WatermarkOption("汽车品牌", "请输入汽车品牌", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 35),
            new WatermarkOption("备注", "",null, 35)
    );

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().contentLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    /**
     * labelShown is final and initialised with a literal, so it is a constant and this returns
     * true even before field initialisers run.
     */
    @Override public final boolean isLabelVisible() { return labelShown; }

    @Override
    public final List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_car2, parent, false);
        // Tracks the ID being looked up, so a failure reports the first view the layout lacks.
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
        if (optionLl != null) {
            missingId = R.id.title_tv;
            // title_tv is only checked for presence; the binding keeps just the root and
            // option_ll.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.title_tv) != null) {
                return new PairLayoutBinding((LinearLayoutCompat) view, optionLl);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final boolean labelShown = true;
}
