/*
 * Builds a watermark form from a fixed list of options whose first entry, keyed "标题", fills the
 * header label, with views inflated through ProjectItemBinding. The base FormFragment reads the
 * rows from getItems and places them in the container returned by getOptionContainer.
 * populateItems copies the title value into the label and then runs the base pass. updateTime
 * restamps the row tagged "时间" when showTime is set.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.ProjectItemBinding;
import app.model.WatermarkOption;

import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptanceForm extends FormFragment<ProjectItemBinding> {
    /**
     * getItems returns this same list instance, so the base class receives the options in this
     * order. Of these keys, only "标题" is read directly in this class.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(new WatermarkOption[]{
            new WatermarkOption("标题", "工程验收", null, 37),
            new WatermarkOption("验收区域", "请输入验收区域", null, 39),
            new WatermarkOption("验收内容", "请输入验收内容", null, 39),
            new WatermarkOption("验收结果", "请输入验收结果", null, 39),
            new WatermarkOption("验收单位", "请输入验收单位", null, 39),
            new WatermarkOption("时间", "请输入时间", null, 39),
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 39),
            new WatermarkOption("备注", "请输入备注", null, 35)
    });
    /**
     * Final and initialised to true, so isLabelVisible always reports the label as shown.
     */
    public final boolean enabled = true;

    @Override
    public LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().secondLayout;
        // Fails at once with the message "binding.optionLl" if secondLayout is null, rather than
        // returning null to the base class.
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public BaseViewHolder createBinding(ViewGroup parent) {
        return ProjectItemBinding.inflate(getLayoutInflater(), parent);
    }

    @Override
    public boolean isLabelVisible() {
        return enabled;
    }

    @Override
    public void populateItems() {
        for(WatermarkOption watermarkOption : items) {
            // Hidden options are skipped, so a hidable title leaves the label with whatever text
            // it already had.
            if(watermarkOption.hidable) {
                continue;
            }
            if(Intrinsics.areEqual(watermarkOption.key, "标题")) {
                getBinding().label.setText(watermarkOption.value);
            }
        }
        // Runs last, after the header label has been filled from the title value.
        super.populateItems();
    }

    @Override
    public void updateTime() {
        View view = getBinding().secondLayout.findViewWithTag("时间");

        // If there is no row tagged "时间", nothing is stamped. The showTime flag is read only after
        // that row is found.
        if(view!=null) {
            boolean _TmpShowTime = showTime;
            if(_TmpShowTime) {
                TextView textView = view.findViewById(R.id.value_tv);
                // Passes stampTime the row's value_tv view and a minute-precision pattern in the
                // device's default locale, with dots between year, month and day.
                stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
            }

        }
    }
}
