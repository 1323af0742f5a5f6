/*
 * Keeps an outer LinearLayoutCompat together with a nested content LinearLayoutCompat in final
 * fields; root() returns the outer layout as the binding root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class PairLayoutBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final LinearLayoutCompat contentLayout;

    public PairLayoutBinding(@NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
    }



    @Override
    public final View root() {
        return this.root;
    }
}
