/*
 * Groups an outer LinearLayoutCompat with an ImageView and an inner LinearLayoutCompat, all set
 * once in the constructor; root() hands back the outer layout as the binding.BaseViewHolder root,
 * while the image and inner layout stay reachable as fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ImageSecondBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final ImageView imageView;
    public final LinearLayoutCompat secondLayout;

    public ImageSecondBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView imageView, @NonNull LinearLayoutCompat secondLayout) {
        this.root = root;
        this.imageView = imageView;
        this.secondLayout = secondLayout;
    }


    @Override
    public final View root() {
        return this.root;
    }
}
