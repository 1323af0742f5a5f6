/*
 * Shows a title watermark whose label line combines today's date and weekday. createBinding
 * inflates view_general3 and wires date_tv and title_tv into a LabelValueBinding. populateItems
 * writes the 标题 option's value into the value text before the superclass runs, and onViewCreated
 * sets the date line once.
 */
package app.form;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;
import app.binding.LabelValueBinding;
import app.model.WatermarkOption;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TitleDateFragment extends FormFragment<LabelValueBinding> {
    /**
     * Holds a single option; populateItems writes its value 愿你好运平安 into the value text while
     * hidable is false.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
            new WatermarkOption("标题", "愿你好运平安", null, 37)
    );

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_general3, parent, false);
        // Binds the child views by hand; the id last looked up is reported when missing
        int missingId = R.id.date_tv;
        TextView dateTv = ViewBindings.findChildViewById(view, R.id.date_tv);
        if (dateTv != null) {
            missingId = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(view, R.id.title_tv);
            if (titleTv != null) {
                return new LabelValueBinding((LinearLayoutCompat) view, dateTv, titleTv);
            }
        }
        // Lookup order is date_tv and then title_tv. When date_tv is absent, the message names
        // date_tv and title_tv is never looked up.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption item : items) {
            if (!item.hidable) {
                // Only 标题 has a case, so any other key would be skipped here without effect.
                switch (item.key) {
                    case "标题":
                        getBinding().valueText.setText(item.value);
                        break;
                }
            }
        }
        super.populateItems();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label text is the date and the weekday joined by one space, set after the superclass
        // view setup.
        getBinding().labelText.setText(currentDate() + " " + currentWeekday());
    }
}
