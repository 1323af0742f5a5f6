/*
 * Builds a watermark form whose header holds only a brand image, with the other entries handled by
 * the base form's pass over the items. The options live in secondLayout, which both
 * getOptionContainer and updateTime use. populateItems sets the image before deferring to the
 * base, and updateTime restamps the row tagged "时间" only when the inherited showTime flag is set.
 */
package app.form;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import binding.BaseViewHolder;
import app.binding.ImageSecondQuintBinding;
import app.model.WatermarkOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrandWorkInfoPage extends FormFragment<ImageSecondQuintBinding> {
    /**
     * Never changes from true, so isLabelVisible always reports labels as visible.
     */
    public final boolean editable = true;
    /**
     * There is no title entry here; "品牌图片" starts empty, so the fallback drawable shows until a
     * value is set. getItems returns this same list object.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
        new WatermarkOption("品牌图片", "", "TYPE_IMAGE", 5),
        new WatermarkOption("地点", "请输入地点", null, 39),
        new WatermarkOption("时间", "请输入时间", null, 39),
        new WatermarkOption("工作内容", "请输入工作内容", null, 39),
        new WatermarkOption("经度", "请输入经度", null, 35),
        new WatermarkOption("纬度", "请输入纬度", null, 35),
        new WatermarkOption("拍摄人", "请输入", null, 35),
        new WatermarkOption("天气", "请输入天气", null, 35),
        new WatermarkOption("备注", "", null, 35)
    );

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        return getBinding().secondLayout;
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
        View view = getLayoutInflater().inflate(R.layout.view_brand6, parent, false);
        // missingId is moved forward before each lookup, so the exception names the first missing
        // view. For example, if brand_iv exists but option_ll does not, the message names
        // option_ll.
        int missingId = R.id.brand_iv;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.brand_iv);
        if (imageView != null) {
            missingId = R.id.option_ll;
            LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
            if (optionLl != null) {
                return new ImageSecondQuintBinding((LinearLayoutCompat) view, imageView, optionLl);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption option : items) {
            // Only a non-hidable "品牌图片" entry touches the header image; every other key is left to
            // the base pass.
            if (!option.hidable && Intrinsics.areEqual(option.key, "品牌图片")) {
                // A non-empty value is parsed as a URI; an empty one shows the bundled brand
                // drawable instead of the add-brand one used by other pages.
                if (option.value.length() > 0) {
                    getBinding().imageView.setImageURI(Uri.parse(option.value));
                } else {
                    getBinding().imageView.setImageResource(R.drawable.ic_brand_zgbank);
                }
            }
        }
        // The base pass runs after the image is set.
        super.populateItems();
    }

    @Override
    public final void updateTime() {
        // The lookup uses secondLayout, the same container getOptionContainer returns. If no view
        // there carries the tag "时间", nothing is stamped.
        View timeView = getBinding().secondLayout.findViewWithTag("时间");
        if (timeView != null && showTime) {
            TextView time = timeView.findViewById(R.id.value_tv);
            stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), time);
        }
    }
}
