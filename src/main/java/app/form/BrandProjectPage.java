/*
 * Builds a watermark form whose header holds a brand image and a title, while the other entries
 * are left to the base form's own pass. Both getItems and populateItems read the fixed items list,
 * so an entry only reaches the header if its key matches the literal text checked in
 * populateItems. createBinding has to succeed before any getBinding-based method runs.
 * populateItems fills the header and then defers to the base, and updateTime restamps the row
 * tagged "时间" only when the inherited showTime flag is set.
 */
package app.form;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import binding.BaseViewHolder;
import app.binding.BrandBinding7;
import app.model.WatermarkOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrandProjectPage extends FormFragment<BrandBinding7> {
    /**
     * Never changes from true, so isLabelVisible always reports labels as visible for this page.
     */
    public final boolean editable = true;
    /**
     * Each entry takes a key, a starting value, an optional type string and an int that is passed
     * straight to WatermarkOption; getItems returns this same list object. "品牌图片" starts with an
     * empty value, so the header first shows the placeholder drawable.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
        new WatermarkOption("品牌图片", "", "TYPE_IMAGE", 5),
        new WatermarkOption("标题", "工程名称", null, 37),
        new WatermarkOption("地点", "请输入地点", null, 39),
        new WatermarkOption("时间", "请输入时间", null, 39),
        new WatermarkOption("施工区域", "请输入施工区域", null, 39),
        new WatermarkOption("施工内容", "请输入施工内容", null, 39),
        new WatermarkOption("天气", "请输入天气", null, 39),
        new WatermarkOption("施工单位", "请输入施工单位", null, 39),
        new WatermarkOption("经度", "请输入经度", null, 35),
        new WatermarkOption("纬度", "请输入纬度", null, 35),
        new WatermarkOption("拍摄人", "请输入", null, 35),
        new WatermarkOption("备注", "", null, 35)
    );

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        return getBinding().optionLl;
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
        View view = getLayoutInflater().inflate(R.layout.view_brand7, parent, false);
        // missingId is moved forward before each lookup, so the exception below names the first
        // absent view. For example, if brand_iv is found but option_ll is not, missingId still
        // holds option_ll when the throw is reached.
        int missingId = R.id.brand_iv;
        ShapeableImageView imageView = ViewBindings.findChildViewById(view, R.id.brand_iv);
        if (imageView != null) {
            missingId = R.id.option_ll;
            LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
            if (optionLl != null) {
                missingId = R.id.title_tv;
                TextView title = ViewBindings.findChildViewById(view, R.id.title_tv);
                if (title != null) {
                    return new BrandBinding7((LinearLayoutCompat) view, imageView, optionLl, title);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption option : items) {
            // A hidable entry leaves the header untouched, whatever its key.
            if (option.hidable) continue;
            if (Intrinsics.areEqual(option.key, "标题")) {
                getBinding().title.setText(option.value);
                continue;
            }
            if (Intrinsics.areEqual(option.key, "品牌图片")) {
                // A non-empty value is parsed as a URI for the chosen image; an empty one falls
                // back to the add-brand drawable.
                if (option.value.length() > 0) {
                    getBinding().imageView.setImageURI(Uri.parse(option.value));
                } else {
                    getBinding().imageView.setImageResource(R.drawable.ic_add_brand_z);
                }
            }
        }
        // The base pass runs last, after the title and image have been set from the same items.
        super.populateItems();
    }

    @Override
    public final void updateTime() {
        // The row is found by tag, not id, so if no view in optionLl carries the tag "时间", nothing
        // is stamped.
        View timeView = getBinding().optionLl.findViewWithTag("时间");
        if (timeView != null && showTime) {
            TextView time = timeView.findViewById(R.id.value_tv);
            // The pattern yields a four-digit year, then month and day as two digits each,
            // separated by dots, followed by 24-hour hours and minutes.
            stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), time);
        }
    }
}
