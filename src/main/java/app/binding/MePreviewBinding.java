/*
 * Binds a screen layout that comes in two shapes, holding an image, a fragment area, two
 * AppCompatButtons and three more views whose widget types depend on which constructor ran.
 * fragmentContainer and the three panel fields are declared as View so both shapes fit, and kind
 * tells callers how to cast them. root() and getRootLayout return the same outer
 * LinearLayoutCompat whatever the kind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.evrinix.watermakercam.widget.WatermarkView;

public final class MePreviewBinding implements binding.BaseViewHolder {

    public final int kind;
    public final LinearLayoutCompat root;
    public final ImageView imageView;
    public final View fragmentContainer;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final View leftPanel;
    public final View rightPanel;
    public final View overlay;

    /**
     * Kind 0: fragmentContainer is a view (the me page's account part), and leftPanel, rightPanel and overlay are buttons.
     */
    public MePreviewBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView imageView, @NonNull View fragmentContainer, @NonNull AppCompatButton primaryButton,
                                  @NonNull AppCompatButton secondaryButton, @NonNull AppCompatButton leftPanel, @NonNull AppCompatButton rightPanel, @NonNull AppCompatButton overlay) {
        this.kind = 0;
        this.root = root;
        this.imageView = imageView;
        this.fragmentContainer = fragmentContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.overlay = overlay;
    }

    /**
     * Kind 1 takes the primary button before the image and the secondary button near the end; here
     * leftPanel is an ImageView, rightPanel a FrameLayout, overlay a WatermarkView and
     * fragmentContainer a FragmentContainerView.
     */
    public MePreviewBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatButton primaryButton, @NonNull ImageView imageView,
                                  @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView leftPanel, @NonNull FrameLayout rightPanel, @NonNull AppCompatButton secondaryButton,
                                  @NonNull WatermarkView overlay) {
        this.kind = 1;
        this.root = root;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.fragmentContainer = fragmentContainer;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.secondaryButton = secondaryButton;
        this.overlay = overlay;
    }



    @NonNull
    public final LinearLayoutCompat getRootLayout() {
        // Every kind falls to the default branch, so the switch always returns root.
        switch (this.kind){
            default:
                return this.root;
        }
    }

    @Override
    public final View root() {
        switch (this.kind){
            default:
                return getRootLayout();
        }
    }
}
