/*
 * Keeps a FrameLayout root together with its title and subtitle text views, all fixed at
 * construction; root() returns the FrameLayout to satisfy binding.BaseViewHolder.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FrameLabelBinding implements binding.BaseViewHolder {

    public final FrameLayout root;
    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * The fields are final, so a binding stays tied to the views it was built with.
     */
    public FrameLabelBinding(@NonNull FrameLayout root, @NonNull TextView titleText,
                             @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }



    @Override
    public final View root() {
        return this.root;
    }
}
