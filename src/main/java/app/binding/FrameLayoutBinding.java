/*
 * Wraps a single FrameLayout as a binding.BaseViewHolder; root() returns that same layout, fixed
 * at construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameLayoutBinding implements binding.BaseViewHolder {

    public final FrameLayout root;


    public FrameLayoutBinding(@NonNull FrameLayout root) {
        this.root = root;
    }



    @Override
    public final View root() {
        return this.root;
    }
}
