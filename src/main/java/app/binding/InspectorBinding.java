package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class InspectorBinding implements binding.BaseViewHolder {

    public final TextView nameTv;
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat optionLl;

    public InspectorBinding(@NonNull TextView nameTv, @NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat optionLl) {
        this.nameTv = nameTv;
        this.root = root;
        this.optionLl = optionLl;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
