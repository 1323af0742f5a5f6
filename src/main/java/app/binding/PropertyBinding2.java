package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class PropertyBinding2 implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final LinearLayoutCompat optionLl;

    public PropertyBinding2(@NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat optionLl) {
        this.root = root;
        this.optionLl = optionLl;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
