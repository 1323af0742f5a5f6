/*
 * Holds a LinearLayoutCompat root with an ImageView and a RecyclerView inside it, all final and
 * set once; root() returns the LinearLayoutCompat as the binding.BaseViewHolder root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerImageBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final ImageView imageView;
    public final RecyclerView recycler;

    public RecyclerImageBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView imageView, @NonNull RecyclerView recycler) {
        this.root = root;
        this.imageView = imageView;
        this.recycler = recycler;
    }



    @Override
    public final View root() {
        return this.root;
    }
}
