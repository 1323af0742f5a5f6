/*
 * Holds a container, a header view and two text views for one layout, plus a kind code that
 * decides how the container is cast when it is handed out. getContainer and root() both return the
 * same container object; only the declared type changes with kind.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class FeedbackActionBinding implements binding.BaseViewHolder {

    public final int kind;
    public final ViewGroup container;
    public final View header;
    public final TextView titleText;
    public final TextView subtitleText;

    public FeedbackActionBinding(@NonNull ViewGroup container, @NonNull View header,
                             @NonNull TextView titleText, @NonNull TextView subtitleText, int kind) {
        this.kind = kind;
        this.container = container;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public final LinearLayoutCompat getContainer() {
        // Both branches cast to LinearLayoutCompat, so getContainer throws ClassCastException for
        // any kind if the container is some other ViewGroup.
        switch (this.kind){
            case 0:
                return (LinearLayoutCompat) this.container;
            default:
                return (LinearLayoutCompat) this.container;
        }
    }



    @Override
    public final View root() {
        // Kinds 0 and 1 go through getContainer; any other kind, e.g. 2, returns the container
        // cast to LinearLayout instead.
        switch (this.kind){
            case 0:
                return getContainer();
            case 1:
                return getContainer();
            default:
                return (LinearLayout) this.container;
        }
    }
}
