package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class WorkRecordBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final TextView dateTv;
    public final LinearLayoutCompat optionLl;
    public final TextView timeTv;
    public final TextView titleTv;
    public final TextView weekTv;

    public WorkRecordBinding(@NonNull LinearLayoutCompat root, @NonNull TextView dateTv, @NonNull LinearLayoutCompat optionLl, @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull TextView weekTv) {
        this.root = root;
        this.dateTv = dateTv;
        this.optionLl = optionLl;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.weekTv = weekTv;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
