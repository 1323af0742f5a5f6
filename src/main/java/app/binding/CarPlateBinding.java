package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class CarPlateBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final LinearLayoutCompat optionLl;

    public CarPlateBinding(@NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat optionLl) {
        this.root = root;
        this.optionLl = optionLl;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
