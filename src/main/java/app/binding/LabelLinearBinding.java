/*
 * Binds a label text view and an extra LinearLayoutCompat inside an outer LinearLayoutCompat, all
 * fixed at construction; root() returns the outer layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class LabelLinearBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final TextView label;
    public final LinearLayoutCompat extraLayout;

    /**
     * The label comes first, before the root; both layout parameters share a type, so their order
     * must be kept by hand.
     */
    public LabelLinearBinding(@NonNull TextView label, @NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat extraLayout) {
        this.root = root;
        this.label = label;
        this.extraLayout = extraLayout;
    }



    @Override
    public final View root() {
        return this.root;
    }
}
