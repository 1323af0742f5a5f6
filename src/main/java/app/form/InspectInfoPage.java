/*
 * Builds an inspection watermark form with no header image or title binding, so every entry is
 * handled by the base form; populateItems is not overridden here. createBinding keeps only the
 * root and the option container, while still requiring title_tv to be present. updateTime restamps
 * the row tagged "时间" only when the inherited showTime flag is set.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import binding.BaseViewHolder;
import app.binding.PropertyBinding2;
import app.model.WatermarkOption;

import kotlin.collections.CollectionsKt;

public final class InspectInfoPage extends FormFragment<PropertyBinding2> {
    /**
     * Never changes from true, so isLabelVisible always reports labels as visible.
     */
    public final boolean editable = true;
    /**
     * No entry uses the "标题" or "品牌图片" keys, because this page has no header views to receive
     * them. getItems returns this same list object.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
        new WatermarkOption("工作内容", "请输入工作内容", null, 39),
        new WatermarkOption("巡查区域", "请输入巡查区域", null, 39),
        new WatermarkOption("巡查结果", "请输入巡查结果", null, 39),
        new WatermarkOption("巡检人", "请输入内容", null, 39),
        new WatermarkOption("地点", "请输入地点", null, 39),
        new WatermarkOption("时间", "请输入时间", null, 39),
        new WatermarkOption("天气", "请输入天气", null, 35),
        new WatermarkOption("备注", "", null, 35)
    );

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        return getBinding().optionLl;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public final boolean isLabelVisible() {
        return editable;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_property2, parent, false);
        // missingId is moved forward before each lookup, so if option_ll exists but title_tv does
        // not, the exception names title_tv.
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
        if (optionLl != null) {
            missingId = R.id.title_tv;
            // The title view is required by the layout but not kept in the binding
            if ((TextView) ViewBindings.findChildViewById(view, R.id.title_tv) != null) {
                return new PropertyBinding2((LinearLayoutCompat) view, optionLl);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateTime() {
        // If no view in optionLl carries the tag "时间", nothing is stamped.
        View timeView = getBinding().optionLl.findViewWithTag("时间");
        if (timeView != null && showTime) {
            TextView time = timeView.findViewById(R.id.value_tv);
            // The pattern yields dot-separated year, month and day, then 24-hour hours and
            // minutes.
            stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), time);
        }
    }
}
