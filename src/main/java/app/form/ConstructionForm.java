/*
 * Builds a watermark form whose first option, keyed "标题", fills the header label, with views
 * inflated through ProjectItemBinding. The base FormFragment reads the rows from getItems and lays
 * them into secondLayout through getOptionContainer. populateItems sets the label and then hands
 * over to the base pass. updateTime rewrites the row tagged "时间" when showTime is true.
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

public final class ConstructionForm extends FormFragment<ProjectItemBinding> {
   /**
    * The same list instance is returned by getItems, so this order is the order the base class
    * works through. Only "标题" is read directly here.
    */
   public final List<WatermarkOption> items = CollectionsKt.listOf(new WatermarkOption[]{
            new WatermarkOption("标题", "自定义标题", null, 37),
            new WatermarkOption("施工区域", "请输入施工区域", null, 39),
            new WatermarkOption("施工内容", "请输入施工内容", null, 39),
            new WatermarkOption("施工单位", "请输入施工单位", null, 39),
            new WatermarkOption("时间", "请输入时间", null, 39),
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 39),
            new WatermarkOption("备注", "请输入备注", null, 35)
    });
    /**
     * Final and true, so isLabelVisible never reports the label as hidden.
     */
    public final boolean enabled = true;

    @Override
    public LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat _TmpLinearLayoutCompat = getBinding().secondLayout;
        // A null secondLayout stops here with the message "binding.optionLl".
        Intrinsics.checkNotNullExpressionValue(_TmpLinearLayoutCompat, "binding.optionLl");
        return _TmpLinearLayoutCompat;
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
            // Only options that are not hidable are read, so a hidable title never reaches the
            // label.
            if(!watermarkOption.hidable) {
                if(Intrinsics.areEqual(watermarkOption.key, "标题")) {
                    getBinding().label.setText(watermarkOption.value);
                }
            }
        }
        // Called after the label is set, so the header is filled before the base pass starts.
        super.populateItems();
    }

    @Override
    public void updateTime() {
        View view = getBinding().secondLayout.findViewWithTag("时间");
        // A missing "时间" row makes this a no-op, whatever the value of showTime.
        if(view!=null) {
            boolean _TmpShowTime = showTime;
            if(_TmpShowTime) {
                TextView textView = view.findViewById(R.id.value_tv);
                // Stamps the row's value_tv view using a minute-precision pattern in the default
                // locale, with dots separating year, month and day.
                stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
            }

        }
    }
}
