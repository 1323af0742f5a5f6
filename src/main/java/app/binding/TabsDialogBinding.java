/*
 * Keeps the close button, tab strip and ViewPager2 of a dialog, and returns its LinearLayout top
 * view from root().
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for dialog_watermark: close button, category tabs and the pager of template pages.
 */
public final class TabsDialogBinding implements binding.BaseViewHolder {

    public final LinearLayout root;
    public final ImageView closeButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Each argument has a distinct type, so the compiler rejects a swapped order. The constructor
     * only stores references and does not link the tabs to the pager.
     */
    public TabsDialogBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
