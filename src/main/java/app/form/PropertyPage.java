/*
 * Builds the plainest of these pages: six options with empty starting values, no header views, and
 * a layout whose only required child is the option container. FormFragment fills the rows.
 * updateTime writes the current date and time into the row tagged "时间".
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.PropertyBinding;
import app.model.WatermarkOption;
import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyPage extends FormFragment<PropertyBinding> {
    public final List items;
    public final boolean enabled;

    public PropertyPage() {
        this.enabled = true;
        // Every option starts with an empty value; "时间" comes first in the list.
        this.items = CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("时间", "", null, 38),
                new WatermarkOption("地点", "", null, 39),
                new WatermarkOption("工作内容", "", null, 39),
                new WatermarkOption("工作区域", "", null, 39),
                new WatermarkOption("负责人", "", null, 39),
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
        View view = getLayoutInflater().inflate(R.layout.view_property,viewGroup,false);
        LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(view, R.id.option_ll);
        // option_ll is the only view looked up, so a failure always names that ID.
        if (linearLayoutCompat == null) {
            String missingId = view.getResources().getResourceName(R.id.option_ll);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The inflated root must be a LinearLayoutCompat for this cast to succeed.
            return new PropertyBinding((LinearLayoutCompat) view, linearLayoutCompat);
        }
    }

    @Override
    public final boolean isLabelVisible() {
        return this.enabled;
    }

    @Override
    public final void updateTime() {
        View itemView = getBinding().optionLl.findViewWithTag("时间");
        // Both a row tagged "时间" and a true showTime are needed before anything is written.
        if (itemView != null && showTime) {
            TextView textView = (TextView) itemView.findViewById(R.id.value_tv);
            // The format yields dot-separated year, month and day followed by a 24-hour hour and
            // minute.
            stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
        }
    }

}
