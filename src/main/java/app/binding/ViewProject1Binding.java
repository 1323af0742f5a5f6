/*
 * Holds the views of one inflated layout under a LinearLayoutCompat root: date, time, title and
 * weekday texts and an option container. It only stores the references it is given, so the caller
 * must already have found every view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class ViewProject1Binding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final TextView dateText;
    public final LinearLayoutCompat optionLayout;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView weekText;

    /**
     * Parameters come root first, then the rest in alphabetical order, which differs from some
     * sibling bindings.
     */
    public ViewProject1Binding(@NonNull LinearLayoutCompat root, @NonNull TextView dateText, @NonNull LinearLayoutCompat optionLayout, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView weekText) {
        this.root = root;
        this.dateText = dateText;
        this.optionLayout = optionLayout;
        this.timeText = timeText;
        this.titleText = titleText;
        this.weekText = weekText;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
