package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class BrandBinding8 implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final ShapeableImageView imageView;
    public final LinearLayoutCompat optionLl;
    public final TextView title;

    public BrandBinding8(@NonNull LinearLayoutCompat root, @NonNull ShapeableImageView imageView, @NonNull LinearLayoutCompat optionLl, @NonNull TextView title) {
        this.root = root;
        this.imageView = imageView;
        this.optionLl = optionLl;
        this.title = title;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
