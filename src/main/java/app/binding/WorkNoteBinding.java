package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class WorkNoteBinding implements binding.BaseViewHolder {

    public final TextView timeTv;
    public final TextView titleTv;
    public final TextView weekTv;
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat optionLl;

    public WorkNoteBinding(@NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull TextView weekTv, @NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat optionLl) {
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.weekTv = weekTv;
        this.root = root;
        this.optionLl = optionLl;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
