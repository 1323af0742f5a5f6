/*
 * Builds a watermark form with a brand image, a date, weekday and clock header, and option rows
 * below. createBinding inflates the layout and checks its five child views.
 * FormFragment.onViewCreated then calls the populateItems override here, which sets the brand
 * image before the base class rebuilds the rows. After that, onViewCreated fills in the date and
 * weekday. The clock gets HH:mm text in onResume and in updateTime, and updateTime skips it when
 * showTime is off.
 */
package app.form;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import app.binding.BrandBinding;

import app.model.WatermarkOption;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrandFragment extends FormFragment<BrandBinding> {

    /**
     * Entry order is row order. populateItems reads the "品牌图片" entry's value as an image URI. The
     * base class measures label width over all four keys, so the longest key sets it: "品牌图片" has 4
     * characters against 2 for the others. Labels are hidden anyway here, because isLabelVisible
     * returns false.
     */
    public final List<WatermarkOption> options = CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("品牌图片", "", "TYPE_IMAGE", 5), new WatermarkOption("地点", "请输入地点", null, 39), new WatermarkOption("天气", "请输入天气", null, 39), new WatermarkOption("备注", "", null, 35)});

    @Override // app.form.FormFragment
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat optionLl = ((BrandBinding) getBinding()).optionLayout;
        Intrinsics.checkNotNullExpressionValue(optionLl, "binding.optionLl");
        return optionLl;
    }

    @Override // app.form.FormFragment
    public final List<WatermarkOption> getItems() {
        return this.options;
    }

    @Override // app.form.FormFragment
    public final BaseViewHolder createBinding(ViewGroup parent) {
        // The view is not attached to parent here; the fragment framework attaches the root that
        // onCreateView returns.
        View root = getLayoutInflater().inflate(R.layout.view_brand1, parent, false);
        // missingId always holds the id being checked, so the exception names the first view not
        // found.
        int missingId = R.id.brand_iv;
        ImageView brandIv = ViewBindings.findChildViewById(root, R.id.brand_iv);
        if (brandIv != null) {
            missingId = R.id.date_tv;
            TextView dateTv = ViewBindings.findChildViewById(root, R.id.date_tv);
            if (dateTv != null) {
                missingId = R.id.option_ll;
                LinearLayoutCompat optionLl = ViewBindings.findChildViewById(root, R.id.option_ll);
                if (optionLl != null) {
                    missingId = R.id.time_tv;
                    TextView timeTv = ViewBindings.findChildViewById(root, R.id.time_tv);
                    if (timeTv != null) {
                        TextView weekTv = ViewBindings.findChildViewById(root, R.id.week_tv);
                        if (weekTv != null) {
                            // The root is cast to LinearLayoutCompat, so the layout's root element
                            // must be one.
                            return new BrandBinding((LinearLayoutCompat) root, brandIv, dateTv, optionLl, timeTv, weekTv);
                        }
                        missingId = R.id.week_tv;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override // app.form.FormFragment
    public final boolean isLabelVisible() {
        // False makes FormFragment.populateItems set each row label to GONE, so rows show values
        // only.
        return false;
    }

    @Override // app.form.FormFragment
    public final void populateItems() {
        Iterator<WatermarkOption> it = this.options.iterator();
        while (it.hasNext()) {
            WatermarkOption next = it.next();
            // Only the non-hidable "品牌图片" entry drives the image. An empty value shows the
            // placeholder drawable, and any other value is parsed as a URI.
            if (!next.hidable && Intrinsics.areEqual(next.key, "品牌图片")) {
                if (next.value.length() > 0) {
                    ((BrandBinding) getBinding()).brandImage.setImageURI(Uri.parse(next.value));
                } else {
                    ((BrandBinding) getBinding()).brandImage.setImageResource(R.drawable.ic_add_brand_y);
                }
            }
        }
        // Runs after the image is set; the base call clears and rebuilds all option rows.
        super.populateItems();
    }

    @Override // app.form.FormFragment
    public final void updateTime() {
        // Does nothing when showTime is off.
        if (!this.showTime) {
            return;
        }
        ((BrandBinding) getBinding()).timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        // Unlike updateTime, this refresh ignores showTime, so the clock always shows the time of
        // the last resume.
        super.onResume();
        ((BrandBinding) getBinding()).timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override // app.form.FormFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base call runs populateItems first, so the date and weekday are written after the
        // rows exist.
        super.onViewCreated(view, savedInstanceState);
        ((BrandBinding) getBinding()).dateText.setText(FormFragment.currentDate());
        ((BrandBinding) getBinding()).weekText.setText(FormFragment.currentWeekday());
    }
}
