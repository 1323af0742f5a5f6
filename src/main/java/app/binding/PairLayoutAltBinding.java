/*
 * Holds an outer LinearLayoutCompat and the content LinearLayoutCompat inside it, both set once;
 * root() returns the outer layout for binding.BaseViewHolder.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class PairLayoutAltBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final LinearLayoutCompat contentLayout;

    public PairLayoutAltBinding(@NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
    }



    @Override
    public final View root() {
        return this.root;
    }
}
