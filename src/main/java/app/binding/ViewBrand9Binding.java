package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class ViewBrand9Binding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final ShapeableImageView brandIv;
    public final LinearLayoutCompat optionLl;
    public final TextView titleTv;

    public ViewBrand9Binding(@NonNull LinearLayoutCompat root, @NonNull ShapeableImageView brandIv, @NonNull LinearLayoutCompat optionLl, @NonNull TextView titleTv) {
        this.root = root;
        this.brandIv = brandIv;
        this.optionLl = optionLl;
        this.titleTv = titleTv;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
