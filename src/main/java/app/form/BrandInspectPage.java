/*
 * Builds a patrol-inspection watermark page with a shaped brand image, a title text and an option
 * container. It holds twelve options. populateItems copies two of them, "标题" and "品牌图片", into the
 * header views before the parent fills the rest. createBinding requires all three views in the
 * layout. updateTime refreshes the row tagged "时间" only when showTime is set.
 */
package app.form;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.ViewBrand9Binding;
import app.model.WatermarkOption;
import com.google.android.material.imageview.ShapeableImageView;
import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrandInspectPage extends FormFragment<ViewBrand9Binding> {
    public final List items;
    /**
     * Fixed at true and read only by isLabelVisible.
     */
    public final boolean enabled = true;


    public BrandInspectPage() {
        // The same list instance is returned by getItems; its order is the order handed to
        // FormFragment.
        this.items = CollectionsKt.listOf(new WatermarkOption[]{
                new WatermarkOption("品牌图片", "", "TYPE_IMAGE", 5),
                new WatermarkOption("标题", "巡逻巡查", null, 37),
                new WatermarkOption("地点", "请输入地点", null, 39),
                new WatermarkOption("时间", "请输入时间", null, 39),
                new WatermarkOption("巡查区域", "请输入施工区域", null, 39),
                new WatermarkOption("巡查内容", "请输入施工内容", null, 39),
                new WatermarkOption("巡查结果", "请输入施工内容", null, 39),
                new WatermarkOption("巡查人", "请输入巡查人名字", null, 39),
                new WatermarkOption("天气", "请输入天气", null, 35),
                new WatermarkOption("经度", "请输入经度", null, 35),
                new WatermarkOption("纬度", "请输入纬度", null, 35),
                new WatermarkOption("备注", "", null, 35)
        });
    }

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().optionLl;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final binding.BaseViewHolder createBinding(ViewGroup viewGroup) {
        View root = getLayoutInflater().inflate(R.layout.view_brand9, viewGroup, false);
        // Lookups run in the order brand_iv, option_ll, title_tv; the first miss skips the rest
        // and leaves i naming that view for the error message.
        int i = R.id.brand_iv;
        ShapeableImageView materialShapeableImageView = ViewBindings.findChildViewById(root, i);
        if (materialShapeableImageView != null) {
            i = R.id.option_ll;
            LinearLayoutCompat optionLl = ViewBindings.findChildViewById(root, i);
            if (optionLl != null) {
                i = R.id.title_tv;
                TextView titleTv = ViewBindings.findChildViewById(root, i);
                if (titleTv != null) {
                    // The layout's root view must be a LinearLayoutCompat, otherwise this cast
                    // throws ClassCastException.
                    ViewBrand9Binding binding = new ViewBrand9Binding((LinearLayoutCompat) root,materialShapeableImageView,optionLl,titleTv);
                    return binding;
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final boolean isLabelVisible() {
        return this.enabled;
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption data : (List<WatermarkOption>) items) {
            // Hidable options are skipped entirely, so neither the title nor the image is touched
            // for them.
            if (!data.hidable) {
                if (Intrinsics.areEqual(data.key, "标题")) {
                    getBinding().titleTv.setText(data.value);
                } else if (Intrinsics.areEqual(data.key, "品牌图片")) {
                    // An empty value shows the ic_add_brand_z drawable; any other value is parsed
                    // as a URI and loaded into the image view.
                    if (data.value.length() > 0)
                        getBinding().brandIv.setImageURI(Uri.parse(data.value));
                    else getBinding().brandIv.setImageResource(R.drawable.ic_add_brand_z);
                }
            }
        }
        // Header views are filled before the parent's populateItems runs.
        super.populateItems();
    }

    @Override
    public final void updateTime() {
        // The row is looked up before showTime is checked; nothing is written unless the row
        // exists and showTime is true.
        View itemView =  getBinding().optionLl.findViewWithTag("时间");
        if (itemView != null) {
            if (showTime) {
                TextView textView = (TextView) itemView.findViewById(R.id.value_tv);
                // The pattern gives a four-digit year, month and day separated by dots, then a
                // 24-hour hour and minute.
                stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);

            }
        }
    }
}
