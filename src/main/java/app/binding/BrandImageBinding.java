package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class BrandImageBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final ImageView brandIv;
    public final LinearLayoutCompat optionLl;

    public BrandImageBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView brandIv, @NonNull LinearLayoutCompat optionLl) {
        this.root = root;
        this.brandIv = brandIv;
        this.optionLl = optionLl;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
