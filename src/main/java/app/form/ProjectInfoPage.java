/*
 * Builds a project-record watermark form with a title label header, while the other entries are
 * handled by the base form. populateItems copies the "标题" entry into the label and then defers to
 * the base. updateTime restamps the row tagged "时间" inside contentLayout when the inherited
 * showTime flag is set. isLabelVisible is not overridden, so label visibility follows the base
 * form.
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
import app.binding.LabelContentQuadBinding;
import app.model.WatermarkOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectInfoPage extends FormFragment<LabelContentQuadBinding> {
    /**
     * Only "标题" starts with text; every other value starts empty. "时间" is built with 38, unlike
     * the 39 its neighbours use. getItems returns this same list object.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
        new WatermarkOption("标题", "工程记录", null, 37),
        new WatermarkOption("时间", "", null, 38),
        new WatermarkOption("地点", "", null, 39),
        new WatermarkOption("项目名称", "", null, 39),
        new WatermarkOption("施工单位", "", null, 39),
        new WatermarkOption("施工内容", "", null, 39)
    );

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        return getBinding().contentLayout;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_project, parent, false);
        // missingId is moved forward before each lookup, so if option_ll exists but title_tv does
        // not, the exception names title_tv.
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
        if (optionLl != null) {
            missingId = R.id.title_tv;
            TextView label = ViewBindings.findChildViewById(view, R.id.title_tv);
            if (label != null) {
                // The label comes first here, ahead of the root, unlike the other pages' bindings.
                return new LabelContentQuadBinding(label, (LinearLayoutCompat) view, optionLl);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption option : items) {
            // Only a non-hidable "标题" entry updates the label; a hidable one leaves the previous
            // text.
            if (!option.hidable && Intrinsics.areEqual(option.key, "标题")) {
                getBinding().label.setText(option.value);
            }
        }
        // The base pass runs after the label is set.
        super.populateItems();
    }

    @Override
    public final void updateTime() {
        // The lookup uses contentLayout, the container getOptionContainer returns. If no view
        // there carries the tag "时间", nothing is stamped.
        View timeView = getBinding().contentLayout.findViewWithTag("时间");
        if (timeView != null && showTime) {
            TextView time = timeView.findViewById(R.id.value_tv);
            stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), time);
        }
    }
}
