/*
 * Builds a watermark form topped by a brand image, binding the view_brand3 layout into
 * ImageSecondAltBinding by hand instead of through a generated inflate call. The base FormFragment
 * reads the rows from getItems and lays them into the container from getOptionContainer.
 * populateItems picks the image from the "品牌图片" option, falling back to ic_brand_dxin, before the
 * base pass. updateTime restamps the "时间" row while showTime is set.
 */
package app.form;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.ImageSecondAltBinding;
import app.model.WatermarkOption;

import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DxinBrandForm extends FormFragment<ImageSecondAltBinding> {
    /**
     * Besides place and time, this list carries "经度" and "纬度" rows and a "拍摄人" row. The image
     * entry starts empty, so the fallback drawable shows until its value holds a URI string.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(new WatermarkOption[]{
            new WatermarkOption("品牌图片", "", "TYPE_IMAGE", 5),
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("时间", "请输入时间", null, 39),
            new WatermarkOption("经度", "请输入经度", null, 39),
            new WatermarkOption("纬度", "请输入纬度", null, 39),
            new WatermarkOption("拍摄人", "请输入", null, 35),
            new WatermarkOption("天气", "请输入天气", null, 35),
            new WatermarkOption("备注", "", null, 35)
    });
    /**
     * Final and true, so isLabelVisible always answers true.
     */
    public final boolean enabled = true;

    @Override
    public LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat _TmpLinearLayoutCompat = getBinding().secondLayout;
        Intrinsics.checkNotNullExpressionValue(_TmpLinearLayoutCompat, "binding.optionLl");
        return _TmpLinearLayoutCompat;
    }

    @Override
    public List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public BaseViewHolder createBinding(ViewGroup parent) {
        // The layout is not attached to parent here. The root is cast to LinearLayoutCompat below,
        // so the layout must use that as its root.
        View view = getLayoutInflater().inflate(R.layout.view_brand3, parent, false);
        // id of the child view checked last, reported if it is missing
        int id = R.id.brand_iv;
        // brand_iv is checked first and option_ll second, with id tracking the one being checked.
        // If brand_iv is missing, the error names brand_iv and option_ll is never looked up.
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.brand_iv);
        if(imageView != null) {
            id = R.id.option_ll;
            LinearLayoutCompat optionLayout = ViewBindings.findChildViewById(view, R.id.option_ll);
            if(optionLayout != null) {
                return new ImageSecondAltBinding((LinearLayoutCompat) view, imageView, optionLayout);
            }
        }
        // getResourceName expands the id into its full resource name for the error message.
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
                // A non-empty value is parsed as a URI and set on the image. An empty value shows
                // the ic_brand_dxin drawable.
                if(watermarkOption.value.length()>0) {
                    getBinding().imageView.setImageURI(Uri.parse(watermarkOption.value));
                } else {
                    getBinding().imageView.setImageResource(R.drawable.ic_brand_dxin);
                }
            }
        }
        // Runs after the brand image has been set.
        super.populateItems();
    }

    @Override
    public void updateTime() {
        View view = getBinding().secondLayout.findViewWithTag("时间");

        // The showTime flag is read only when a "时间" row exists. With no such row, nothing is
        // stamped.
        if(view!=null) {
            boolean _TmpShowTime = showTime;
            if(_TmpShowTime) {
                TextView textView = view.findViewById(R.id.value_tv);
                // Writes into the row's value_tv view using a minute-precision pattern in the
                // default locale, with dots between year, month and day.
                stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
            }

        }
    }
}
