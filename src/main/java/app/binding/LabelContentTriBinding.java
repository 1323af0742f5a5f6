/*
 * Keeps a label text view and an inner content LinearLayoutCompat with their outer
 * LinearLayoutCompat in final fields; root() returns the outer layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class LabelContentTriBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final TextView label;
    public final LinearLayoutCompat contentLayout;

    /**
     * Argument order is label, then root, then content layout; the two layouts share a type, so a
     * swap would not be caught by the compiler.
     */
    public LabelContentTriBinding(@NonNull TextView label, @NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat contentLayout) {
        this.root = root;
        this.label = label;
        this.contentLayout = contentLayout;
    }



    @Override
    public final View root() {
        return this.root;
    }
}
