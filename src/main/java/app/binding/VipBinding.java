/*
 * Holds the VIP screen's views: a back image, a pay button, a protocol text and a type list under
 * a LinearLayoutCompat root. Each field is final and set once, and root() serves BaseViewHolder.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_vip.
 */
public final class VipBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final ImageView backIv;
    public final AppCompatButton payBtn;
    public final TextView protocolTv;
    public final RecyclerView typeRv;

    /**
     * The views are stored as given; nothing here looks them up or checks them.
     */
    public VipBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView backIv, @NonNull AppCompatButton payBtn,
                      @NonNull TextView protocolTv, @NonNull RecyclerView typeRv) {
        this.root = root;
        this.backIv = backIv;
        this.payBtn = payBtn;
        this.protocolTv = protocolTv;
        this.typeRv = typeRv;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
