/*
 * Binds one of two row layouts that share field names but not widget types, recording in kind
 * which constructor ran. frame and footer are declared as plain View, so callers must cast them
 * according to kind; root() returns the outer LinearLayoutCompat for either kind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTitleBinding implements binding.BaseViewHolder {

    public final int kind;
    public final LinearLayoutCompat root;
    public final View frame;
    public final LinearLayoutCompat secondLayout;
    public final View footer;
    public final TextView titleText;
    public final ImageView imageView;

    /**
     * Kind 0: frame holds the ShapeableImageView, footer holds a TextView, and the ImageView
     * parameter becomes imageView.
     */
    public ImageTitleBinding(@NonNull LinearLayoutCompat root, @NonNull ShapeableImageView img, @NonNull LinearLayoutCompat lin, @NonNull TextView title, @NonNull ImageView edit, @NonNull TextView tv) {
        this.kind = 0;
        this.root = root;
        this.frame = img;
        this.secondLayout = lin;
        this.titleText = title;
        this.imageView = edit;
        this.footer = tv;
    }

    /**
     * Kind 1: frame holds a FrameLayout, footer holds a LinearLayoutCompat, and secondLayout takes
     * the content layout.
     */
    public ImageTitleBinding(@NonNull LinearLayoutCompat root, @NonNull FrameLayout frameLayout, @NonNull LinearLayoutCompat contentLayout, @NonNull LinearLayoutCompat lin, @NonNull TextView title, @NonNull ImageView imageView) {
        this.kind = 1;
        this.root = root;
        this.frame = frameLayout;
        this.secondLayout = contentLayout;
        this.footer = lin;
        this.titleText = title;
        this.imageView = imageView;
    }



    @Override
    public final View root() {
        switch (this.kind){
            default:
                return this.root;
        }
    }
}
