package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class ViewDailyCheckBinding implements binding.BaseViewHolder {

    public final TextView dateTv;
    public final TextView timeTv;
    public final TextView weekTv;
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat optionLl;

    public ViewDailyCheckBinding(@NonNull TextView dateTv, @NonNull TextView timeTv, @NonNull TextView weekTv, @NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat optionLl) {
        this.dateTv = dateTv;
        this.timeTv = timeTv;
        this.weekTv = weekTv;
        this.root = root;
        this.optionLl = optionLl;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
