/*
 * Builds a watermark form whose header label shows the value of the "巡查人" option, binding the
 * view_project4 layout into LabelSecondBinding by hand. The base FormFragment takes the rows from
 * getItems and their container from getOptionContainer. populateItems fills the label before
 * running the base pass. updateTime rewrites the "时间" row when showTime is true.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.LabelSecondBinding;
import app.model.WatermarkOption;

import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InspectionForm extends FormFragment<LabelSecondBinding> {
    /**
     * getItems returns this list instance itself. Here the first entry, "巡查人", plays the role that
     * a title entry plays in the other forms.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(new WatermarkOption[]{
            new WatermarkOption("巡查人", "输入巡查人", null, 37),
            new WatermarkOption("巡查区域", "请输入巡查区域", null, 39),
            new WatermarkOption("巡查结果", "请输入巡查结果", null, 39),
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("时间", "请输入时间", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 35),
            new WatermarkOption("备注", "", null, 35)
    });
    /**
     * Final and set to true, so isLabelVisible always returns true.
     */
    public final boolean enabled = true;

    @Override
    public LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().secondLayout;
        // Fails immediately with "binding.optionLl" as its message if secondLayout is null.
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }


    @Override
    public List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public BaseViewHolder createBinding(ViewGroup parent) {
        // Inflated unattached. The root is cast to LinearLayoutCompat below, so the layout root
        // must be that type.
        View view = getLayoutInflater().inflate(R.layout.view_project4, parent, false);
        // id of the child view checked last, reported if it is missing
        int id = R.id.name_tv;
        // name_tv is required first and option_ll second, with id following along. For example, if
        // name_tv exists but option_ll does not, the error names option_ll.
        TextView nameView = ViewBindings.findChildViewById(view, R.id.name_tv);
        if(nameView != null) {
            id = R.id.option_ll;
            LinearLayoutCompat optionLayout = ViewBindings.findChildViewById(view, R.id.option_ll);
            if(optionLayout != null) {
                // The text view is passed first, ahead of the root and the option container.
                return new LabelSecondBinding(nameView, (LinearLayoutCompat) view, optionLayout);
            }
        }
        // Only reached when a required child is missing. The id is turned into its full resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isLabelVisible() {
        return enabled;
    }

    @Override
    public void populateItems() {
        for(WatermarkOption watermarkOption : items) {
            // Hidable options are skipped, so a hidable "巡查人" entry leaves the label unchanged.
            if(watermarkOption.hidable) {
                continue;
            }
            if(Intrinsics.areEqual(watermarkOption.key, "巡查人")) {
                getBinding().label.setText(watermarkOption.value);
            }
        }
        // The base pass runs after the label text is set.
        super.populateItems();
    }

    @Override
    public void updateTime() {
        View view = getBinding().secondLayout.findViewWithTag("时间");

        // Does nothing without a "时间" row. showTime is only consulted once that row is found.
        if(view!=null) {
            boolean _TmpShowTime = showTime;
            if(_TmpShowTime) {
                TextView textView = view.findViewById(R.id.value_tv);
                // Stamps value_tv using a minute-precision pattern in the default locale, with
                // dots between year, month and day.
                stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
            }

        }
    }
}
