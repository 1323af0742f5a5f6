/*
 * Shows a baby-growth watermark whose one option, keyed 标题, supplies the value text, while the
 * label text carries the current date and weekday. createBinding inflates view_general4 and wires
 * its date and title text views into a LabelValueRowBinding. populateItems copies the title value
 * into the view and then calls FormFragment's own populateItems. onViewCreated fills the date line
 * after the superclass has set up the view.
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
import app.binding.LabelValueRowBinding;
import app.model.WatermarkOption;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BabyGrowthFragment extends FormFragment<LabelValueRowBinding> {

    /**
     * Holds a single option; 标题 is the only key populateItems reads, and its value starts as
     * 宝宝成长第100天.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
            new WatermarkOption("标题", "宝宝成长第100天", null, 37)
    );

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_general4, parent, false);
        // Binds the child views by hand; the id last looked up is reported when missing
        int missingId = R.id.date_tv;
        TextView dateTv = ViewBindings.findChildViewById(view, R.id.date_tv);
        if (dateTv != null) {
            missingId = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(view, R.id.title_tv);
            if (titleTv != null) {
                return new LabelValueRowBinding((LinearLayoutCompat) view, dateTv, titleTv);
            }
        }
        // Example: if date_tv is found but title_tv is not, missingId has already moved to
        // title_tv, so getResourceName names title_tv in the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption item : items) {
            // The title text is applied only while the option's hidable flag is false;
            // super.populateItems still runs afterwards in either case.
            if (item.key.equals("标题") && !item.hidable) {
                getBinding().valueText.setText(item.value);
            }
        }
        super.populateItems();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label joins currentDate() and currentWeekday() with a single space, and is set once
        // when the view is created.
        getBinding().labelText.setText(currentDate() + " " + currentWeekday());
    }
}
