/*
 * Holds an image view, three text views and an inner layout under a LinearLayoutCompat top view.
 * The constructor only stores them, and root() returns the top view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class BrandBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final ImageView brandImage;
    public final TextView dateText;
    public final LinearLayoutCompat optionLayout;
    public final TextView timeText;
    public final TextView weekText;

    /**
     * dateText, timeText and weekText share one type and are positional. Passing them in another
     * order compiles but shows each value in the wrong view. Swapping root and optionLayout would
     * make root() return the inner layout.
     */
    public BrandBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView brandImage, @NonNull TextView dateText, @NonNull LinearLayoutCompat optionLayout, @NonNull TextView timeText, @NonNull TextView weekText) {
        this.root = root;
        this.brandImage = brandImage;
        this.dateText = dateText;
        this.optionLayout = optionLayout;
        this.timeText = timeText;
        this.weekText = weekText;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
