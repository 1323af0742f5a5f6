/*
 * Lists every VipPlan as a price row and tracks one selected row. Binding shows the plan's title,
 * price, struck-through original price and description. A row is marked selected when its position
 * equals selectedPosition. DispatchClickListener, attached by PriceHolder, changes
 * selectedPosition on a tap, redraws the old and new rows, and passes the plan to listener.
 */
package app.editor;

import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import app.binding.PriceRowBinding;
import app.ui.ResultConsumer;
import app.ui.VipPlan;

import kotlin.jvm.internal.Intrinsics;

public final class PriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Gets the tapped VipPlan. It may be null, in which case taps only move the selection.
     */
    public ResultConsumer listener;
    /**
     * Holds all VipPlan values in declaration order, so row order follows that order.
     */
    public final VipPlan[] prices;
    public int selectedPosition;

    public PriceAdapter() {
        super();

        prices = VipPlan.values();
        // Row 2 starts selected, the same row that gets the discount badge. With fewer than three
        // plans, no row starts selected.
        selectedPosition = 2;
    }

    @Override
    public int getItemCount() {
        return prices.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PriceHolder priceHolder = (PriceHolder) holder;
        Intrinsics.checkNotNullParameter(priceHolder, "holder");
        SpannableString spannableString = new SpannableString(prices[position].originalPrice);
        // The strikethrough covers the whole original price string.
        spannableString.setSpan(new StrikethroughSpan(), 0, prices[position].originalPrice.length(), 33);
        priceHolder.binding.durationText.setText(prices[position].title);
        // The price is turned into text with String.valueOf, so it shows in the value's default
        // string form.
        priceHolder.binding.priceText.setText(String.valueOf(prices[position].price));
        priceHolder.binding.originalPriceText.setText(spannableString);
        priceHolder.binding.description.setText(prices[position].description);

        // Index 2 always gets the discount badge and text and hides its description, whatever is
        // selected. For other rows, the badge and text are hidden and the description put back
        // because a holder may have last shown index 2.
        if (position == 2) {
            priceHolder.binding.discountIcon.setVisibility(View.VISIBLE);
            priceHolder.binding.description.setVisibility(View.GONE);
            priceHolder.binding.discountText.setVisibility(View.VISIBLE);
        } else {
            if (priceHolder.binding.discountIcon.getVisibility() == View.VISIBLE) {
                priceHolder.binding.discountIcon.setVisibility(View.GONE);
            }
            if (priceHolder.binding.description.getVisibility() == View.GONE) {
                priceHolder.binding.description.setVisibility(View.VISIBLE);
            }
            if (priceHolder.binding.discountText.getVisibility() == View.VISIBLE) {
                priceHolder.binding.discountText.setVisibility(View.GONE);
            }
        }
        // Set on every bind, so a recycled holder never keeps an old selected state.
        priceHolder.binding.root.setSelected(position == selectedPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_price, parent, false);
        // i2 follows each lookup, so the thrown exception names the first child ID missing from
        // item_vip_price.
        int i2 = R.id.desc_tv;
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.desc_tv);
        if (textView != null) {
            i2 = R.id.discount_tv;
            TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.discount_tv);
            if (textView2 != null) {
                i2 = R.id.duration_tv;
                TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.duration_tv);
                if (textView3 != null) {
                    i2 = R.id.original_price_tv;
                    TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.original_price_tv);
                    if (textView4 != null) {
                        i2 = R.id.price_tv;
                        TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.price_tv);
                        if (textView5 != null) {
                            i2 = R.id.youhui_iv;
                            ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.youhui_iv);
                            if (imageView != null) {
                                return new PriceHolder(this, new PriceRowBinding((RelativeLayout) inflate, textView, textView2, textView3, textView4, textView5, imageView));
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
