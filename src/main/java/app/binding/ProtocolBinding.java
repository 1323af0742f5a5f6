/*
 * Keeps a back button, a title and a body text view, plus the LinearLayout that root() returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of activity_protocol.
 */
public final class ProtocolBinding implements binding.BaseViewHolder {

    public final LinearLayout root;
    public final ImageView backIv;
    public final TextView contentTv;
    public final TextView titleTv;

    /**
     * contentTv and titleTv are both TextView. Passing them in reverse compiles and would put the
     * body text in the title view.
     */
    public ProtocolBinding(@NonNull LinearLayout root, @NonNull ImageView backIv, @NonNull TextView contentTv,
                           @NonNull TextView titleTv) {
        this.root = root;
        this.backIv = backIv;
        this.contentTv = contentTv;
        this.titleTv = titleTv;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
