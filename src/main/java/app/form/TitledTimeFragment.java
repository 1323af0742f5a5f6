/*
 * Renders a custom-titled watermark whose title label uses a font loaded from the app assets,
 * above a container of option rows. createBinding inflates view_general5 and binds title_tv and
 * option_ll, and getOptionContainer returns that container as secondLayout. populateItems sets the
 * label text and font from the 标题 option before the superclass runs. updateTime stamps the date
 * and time into the row tagged 时间.
 */
package app.form;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;
import app.binding.LabelLinearTriBinding;
import app.model.WatermarkOption;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class TitledTimeFragment extends FormFragment<LabelLinearTriBinding> {
    /**
     * This class reads only two of the six keys: 标题 for the label, and 时间 as the tag of the row
     * that updateTime fills.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(new WatermarkOption[]{
            new WatermarkOption("标题", "自定义标题", null, 37),
            new WatermarkOption("时间", "", null, 39),
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("内容", "点击此处可修改", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 39),
            new WatermarkOption("备注", "", null, 35)
    });

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        return getBinding().secondLayout;
    }

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_general5, parent, false);
        // Binds the child views by hand; the id last looked up is reported when missing
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
        if (optionLl != null) {
            missingId = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(view, R.id.title_tv);
            if (titleTv != null) {
                return new LabelLinearTriBinding(titleTv, (LinearLayoutCompat) view, optionLl);
            }
        }
        // option_ll is checked before title_tv. If only title_tv is missing, missingId has already
        // moved to title_tv and the message names it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption item : items) {
            if (!item.hidable && item.key.equals("标题")) {
                // The label text and the font are set only while the title's hidable flag is
                // false; otherwise both keep their previous state.
                getBinding().label.setText(item.value);
                // 加载自定义字体
                Typeface customFont = Typeface.createFromAsset(requireContext().getAssets(), "font/zongyiti.ttf");
                // Typeface.createFromAsset reads font/zongyiti.ttf from the assets on every
                // populateItems call, and it throws if the file cannot be loaded.
                getBinding().label.setTypeface(customFont);
            }
        }
        super.populateItems();
    }

    @Override
    public final void updateTime() {

        // 获取时间选项
        View timeItem = getOptionContainer().findViewWithTag("时间");
        // Unlike MeetingFragment, the row is looked up before showTime is tested. Either a missing
        // row or showTime being off leaves the text unchanged.
        if (timeItem == null || !showTime) return;

        TextView valueTv = timeItem.findViewById(R.id.value_tv);
        // Uses the same yyyy.MM.dd HH:mm pattern as the meeting layout, written into the row's
        // value_tv through stampTime.
        stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), valueTv);
    }
}
