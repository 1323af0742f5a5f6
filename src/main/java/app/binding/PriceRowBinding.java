/*
 * Each instance keeps the views of a single row inside a RelativeLayout, which root() returns. The
 * fields are final, so one binding stays tied to one inflated row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of item_vip_price, one VIP plan row.
 */
public final class PriceRowBinding implements binding.BaseViewHolder {

    public final RelativeLayout root;
    public final TextView description;
    public final TextView discountText;
    public final TextView durationText;
    public final TextView originalPriceText;
    public final TextView priceText;
    public final ImageView discountIcon;

    /**
     * Five parameters are TextView. A swapped argument, such as priceText with originalPriceText,
     * compiles and shows the two prices in each other's place.
     */
    public PriceRowBinding(@NonNull RelativeLayout root, @NonNull TextView description, @NonNull TextView discountText,
                           @NonNull TextView durationText, @NonNull TextView originalPriceText,
                           @NonNull TextView priceText, @NonNull ImageView discountIcon) {
        this.root = root;
        this.description = description;
        this.discountText = discountText;
        this.durationText = durationText;
        this.originalPriceText = originalPriceText;
        this.priceText = priceText;
        this.discountIcon = discountIcon;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
