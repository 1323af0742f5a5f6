/*
 * Stores one image view, three text views and an option layout whose top view is a
 * LinearLayoutCompat. root() gives that top view back.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a layout with a LinearLayoutCompat root; the constructor takes the views in the order its form passes them.
 */
public final class BusinessCardBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final ShapeableImageView cardIv;
    public final TextView careerTv;
    public final TextView nameTv;
    public final LinearLayoutCompat optionLl;
    public final TextView phoneTv;

    /**
     * careerTv, nameTv and phoneTv are all TextView, so the compiler cannot catch them passed out
     * of order. optionLl and root share a type too, and swapping those would make root() return
     * the inner layout.
     */
    public BusinessCardBinding(@NonNull LinearLayoutCompat root, @NonNull ShapeableImageView cardIv, @NonNull TextView careerTv, @NonNull TextView nameTv, @NonNull LinearLayoutCompat optionLl, @NonNull TextView phoneTv) {
        this.root = root;
        this.cardIv = cardIv;
        this.careerTv = careerTv;
        this.nameTv = nameTv;
        this.optionLl = optionLl;
        this.phoneTv = phoneTv;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
