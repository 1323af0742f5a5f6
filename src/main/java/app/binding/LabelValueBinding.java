/*
 * Pairs a label text view with a value text view inside a LinearLayoutCompat row, all final;
 * root() returns the row layout for binding.BaseViewHolder.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class LabelValueBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final TextView labelText;

    public final TextView valueText;

    /**
     * Both text views share a type, so passing them in the wrong order would compile but swap
     * label and value.
     */
    public LabelValueBinding(@NonNull LinearLayoutCompat root, @NonNull TextView labelText, @NonNull TextView valueText) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
    }



    @Override
    public final View root() {
        return this.root;
    }
}
