package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class PropertyBinding1 implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final LinearLayoutCompat optionLl;
    public final TextView timeTv;
    public final TextView weekTv;

    public PropertyBinding1(@NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat optionLl, @NonNull TextView timeTv, @NonNull TextView weekTv) {
        this.root = root;
        this.optionLl = optionLl;
        this.timeTv = timeTv;
        this.weekTv = weekTv;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
