/*
 * Builds a watermark page whose header is a brand image above a container of option rows for time,
 * place and weather. createBinding inflates the layout and wraps its views. getItems and
 * getOptionContainer give FormFragment the option list and the row container. populateItems sets
 * the header image and then defers to the parent. updateTime rewrites the row tagged "时间", so it
 * needs the binding to exist first.
 */
package app.form;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.BrandImageBinding;
import app.model.WatermarkOption;
import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrandImagePage extends FormFragment<BrandImageBinding> {
    public final List items;

    /**
     * Each option gets a key, a starting value, a type string or null, and a number passed through
     * to WatermarkOption; the list is built once and the same instance is returned by every
     * getItems call.
     */
    public BrandImagePage() {
        this.items = CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("品牌图片", "", "TYPE_IMAGE",5),
                new WatermarkOption("时间", "", null, 38),
                new WatermarkOption("地点", "", null, 39),
                new WatermarkOption("天气", "请输入天气", null, 39)});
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
        // attachToRoot is false, so the view gets the parent's layout params but is not added to
        // it here.
        View root = getLayoutInflater().inflate(R.layout.view_brand, viewGroup, false);
        int i = R.id.brand_iv;
        ImageView brandIv = ViewBindings.findChildViewById(root, i);
        if (brandIv != null) {
            i = R.id.option_ll;
            LinearLayoutCompat optionLl = ViewBindings.findChildViewById(root, i);
            if (optionLl != null) {
                BrandImageBinding binding = new BrandImageBinding((LinearLayoutCompat) root, brandIv,optionLl);
                return binding;
            }
        }
        // i is left holding the ID of the lookup that failed, so the message names the missing
        // view, for example option_ll when brand_iv was found but option_ll was not.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption data : (List<WatermarkOption>) items) {
            if (!data.hidable && Intrinsics.areEqual(data.key, "品牌图片")) {
                // A non-empty value is parsed as a URI string and loaded; an empty value falls
                // back to the ic_brand drawable.
                if (data.value.length() > 0) {
                    getBinding().brandIv.setImageURI(Uri.parse(data.value));
                } else getBinding().brandIv.setImageResource(R.drawable.ic_brand);
            }
        }
        // The header image is set before the parent's populateItems runs.
        super.populateItems();
    }

    @Override
    public final void updateTime() {
        if (showTime) {
            // findViewWithTag compares tags with equals, so the row must carry exactly the key
            // "时间"; if no row has it, the method changes nothing.
            View itemView = getBinding().optionLl.findViewWithTag("时间");
            if (itemView != null) {
                TextView textView = (TextView) itemView.findViewById(R.id.value_tv);
                stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
            }
        }
    }


}
