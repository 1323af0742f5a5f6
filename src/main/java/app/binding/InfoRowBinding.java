/*
 * Binds a label text view and a value text view inside a linear row, either wrapped from existing
 * views or inflated from row_watermark_info. kind records which constructor built the binding and
 * decides whether root() casts the container to LinearLayout or to LinearLayoutCompat.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;
import com.evrinix.watermakercam.cusview.JustifyTextView;

public final class InfoRowBinding implements binding.BaseViewHolder {

    public final int kind;
    public final ViewGroup container;
    public final TextView labelText;
    public final TextView valueText;

    /**
     * Kind 0 takes the value view before the label view, the reverse of the kind 1 parameter
     * order.
     */
    public InfoRowBinding(@NonNull LinearLayout root, @NonNull TextView valueText,
                          @NonNull TextView labelText) {
        this.kind = 0;
        this.container = root;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public InfoRowBinding(@NonNull LinearLayoutCompat root, @NonNull JustifyTextView labelText, @NonNull TextView valueText) {
        this.kind = 1;
        this.container = root;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the returned root to a
        // view hierarchy itself.
        View root = inflater.inflate(R.layout.row_watermark_info, null, false);
        // id always names the view currently being looked up, so the exception reports the first
        // one missing: if key_tv is found but value_tv is not, the message names value_tv.
        int id = R.id.key_tv;
        JustifyTextView labelText = ViewBindings.findChildViewById(root, R.id.key_tv);
        if (labelText != null) {
            id = R.id.value_tv;
            TextView valueText = ViewBindings.findChildViewById(root, R.id.value_tv);
            if (valueText != null) {
                return new InfoRowBinding((LinearLayoutCompat) root, labelText, valueText);
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



    @Override
    public final View root() {
        switch (this.kind){
            case 0:
                return (LinearLayout) this.container;
            default:
                return (LinearLayoutCompat) this.container;
        }
    }
}
