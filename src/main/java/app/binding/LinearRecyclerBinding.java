/*
 * Holds a LinearLayout root and the RecyclerView inside it, both final and set once; root()
 * returns the LinearLayout as the binding.BaseViewHolder root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearRecyclerBinding implements binding.BaseViewHolder {

    public final LinearLayout root;
    public final RecyclerView recycler;


    public LinearRecyclerBinding(@NonNull LinearLayout root, @NonNull RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
    }


    @Override
    public final View root() {
        return this.root;
    }
}
