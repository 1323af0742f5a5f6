/*
 * Builds a watermark form headed by a brand image, binding the view_brand2 layout into
 * ImageSecondBinding by hand. The base FormFragment takes its rows from getItems and their
 * container from getOptionContainer. populateItems shows the image named by the "品牌图片" option
 * before the base pass runs. updateTime restamps the "时间" row only while showTime is set.
 */
package app.form;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.ImageSecondBinding;
import app.model.WatermarkOption;

import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrandPhotoForm extends FormFragment<ImageSecondBinding> {
    /**
     * The image entry is the only one typed "TYPE_IMAGE". It starts with an empty value, which
     * populateItems treats as no chosen image.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(new WatermarkOption[]{
            new WatermarkOption("品牌图片", "", "TYPE_IMAGE", 5),
            new WatermarkOption("联系方式", "请输入联系方式", null, 39),
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("时间", "请输入时间", null, 39),
            new WatermarkOption("天气", "请输入天气", null, 35),
            new WatermarkOption("备注", "", null, 35)
    });
    public final boolean enabled = true;

    @Override
    public LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().secondLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public BaseViewHolder createBinding(ViewGroup parent) {
        // The layout is inflated without attaching it to parent. Its root is later cast to
        // LinearLayoutCompat, so the layout's root must be of that type.
        View view = getLayoutInflater().inflate(R.layout.view_brand2, parent, false);
        // id of the child view checked last, reported if it is missing
        int id = R.id.brand_iv;
        // Children are checked in order, brand_iv then option_ll, and id follows along. For
        // example, if brand_iv is present but option_ll is missing, the error names option_ll.
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.brand_iv);
        if(imageView != null) {
            id = R.id.option_ll;
            LinearLayoutCompat optionLayout = ViewBindings.findChildViewById(view, R.id.option_ll);
            if(optionLayout != null) {
                return new ImageSecondBinding((LinearLayoutCompat) view, imageView, optionLayout);
            }
        }
        // Reached only when a required child is missing. getResourceName turns the id into its
        // full resource name for the message.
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
            if(watermarkOption.hidable) {
                continue;
            }
            if(Intrinsics.areEqual(watermarkOption.key, "品牌图片")) {
                // A non-empty value is parsed as a URI and loaded. An empty one shows the
                // ic_add_brand drawable instead.
                if(watermarkOption.value.length()>0) {
                    getBinding().imageView.setImageURI(Uri.parse(watermarkOption.value));
                } else {
                    getBinding().imageView.setImageResource(R.drawable.ic_add_brand);
                }
            }
        }
        super.populateItems();
    }

    @Override
    public void updateTime() {
        boolean _TmpShowTime = showTime;
        // The flag is checked before the row lookup, so no view search happens while time display
        // is off.
        if(_TmpShowTime) {
            View view = getBinding().secondLayout.findViewWithTag("时间");
            if(view!=null) {
                TextView textView = view.findViewById(R.id.value_tv);
                stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
            }

        }
    }
}
