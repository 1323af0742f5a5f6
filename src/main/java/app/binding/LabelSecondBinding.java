/*
 * Groups a label text view and a second LinearLayoutCompat under an outer LinearLayoutCompat, set
 * once; root() returns the outer layout as the binding root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class LabelSecondBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final TextView label;
    public final LinearLayoutCompat secondLayout;

    /**
     * The label is passed first and the root second, unlike bindings whose constructor begins with
     * the root.
     */
    public LabelSecondBinding(@NonNull TextView label, @NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat secondLayout) {
        this.root = root;
        this.label = label;
        this.secondLayout = secondLayout;
    }


    @Override
    public final View root() {
        return this.root;
    }
}
