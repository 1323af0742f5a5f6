/*
 * Sorts every watermark template into one page per TemplateCategory and shows the pages as
 * swipeable tabs in a fixed-height dialog at the bottom of the screen. onViewCreated fills pages
 * in category order before TabPagerAdapter reads it, and then a TabLayoutMediator links the tab
 * strip to the pager. The ALL category gets all templates; each other category gets the templates
 * whose categoryCode equals its name. The dismissal, including one from a tap outside, is passed
 * on to the listener given at construction.
 */
package app.watermark.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evrinix.watermakercam.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.TemplateCategory;
import app.model.WatermarkTemplate;

import app.ui.AppPrefs;
import app.ui.ClickHandler;
import app.ui.TabFragment;
import app.ui.ViewBindingFactory;

import app.binding.TabsDialogBinding;

import tabs.TabConfigurator;

public final class WatermarkTabsDialog extends DialogFragment {
    public static final int defaultTab;
    public final DialogInterface.OnDismissListener dismissListener;
    public final Lazy binding;
    /**
     * Shared with TabPagerAdapter; index i holds the page for the i-th TemplateCategory, so tab
     * order follows the enum.
     */
    public final ArrayList pages;

    static {
        defaultTab = 0;
    }

    /**
     * The fragment framework re-creates the dialog through this. The re-created screen shows its
     * watermark panel in place, so no one needs to hear the dismissal.
     */
    public WatermarkTabsDialog() {
        this(dialog -> { });
    }

    public WatermarkTabsDialog(DialogInterface.OnDismissListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dismissListener = listener;
        this.binding = LazyKt.lazy(new ViewBindingFactory(6, ((Object)this)));
        this.pages = new ArrayList();
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.setStyle(0, R.style.Dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A touch outside cancels the dialog, which dismisses it and so reaches onDismiss and the
        // listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes;
        if(window != null && (attributes = window.getAttributes()) != null) {
            // Full width (-1, MATCH_PARENT), with the fixed height below and gravity 80,
            // Gravity.BOTTOM.
            attributes.width = -1;
            // 450 dp scaled by density. At density 3.0 that is 1350.0, which Math.round turns into the int
            // pixel height.
            attributes.height = Math.round((this.getResources().getDisplayMetrics().density) * 450.0f);
            attributes.gravity = 80;
        }
        else {
            attributes = null;
        }

        Window dialogWindow = dialog.getWindow();
        if(dialogWindow != null) {
            dialogWindow.setAttributes(attributes);
        }

        return dialog;
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ((TabsDialogBinding)this.binding.getValue()).root;
    }

    @Override  // android.content.DialogInterface$OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        this.dismissListener.onDismiss(dialog);
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TabFragment page;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((TabsDialogBinding)this.binding.getValue()).closeButton.setOnClickListener(new ClickHandler(4, ((Object)this)));
        // Read once and handed to every page, so all tabs get the same flag value for this view.
        int vipFlag = AppPrefs.getVipFlag();
        int index;
        for(index = 0; index < TemplateCategory.values().length; ++index) {
            TemplateCategory category = TemplateCategory.values()[index];
            // Matched by the enum constant's name, so only a constant named exactly ALL skips the
            // categoryCode filter.
            if(Intrinsics.areEqual(category.name(), "ALL")) {
                // Arrays.asList gives a fixed-size list over the array that this values() call
                // returns.
                page = new TabFragment(vipFlag, Arrays.asList(WatermarkTemplate.values()));
            }
            else {
                WatermarkTemplate[] templates = WatermarkTemplate.values();
                List matching = new ArrayList();
                int templateIndex = 0;

                // Keeps templates in enum order, and a category that no template names still gets
                // a tab with an empty list. Example: for templates A, B and C coded X, Y and X,
                // category X gets A and C.
                while(templateIndex < templates.length) {
                    WatermarkTemplate template = templates[templateIndex];
                    if(Intrinsics.areEqual(template.categoryCode, category.name())) {
                        matching.add(template);
                    }

                    ++templateIndex;
                }

                page = new TabFragment(vipFlag, matching);
            }

            this.pages.add(page);
        }

        ((TabsDialogBinding)this.binding.getValue()).viewPager.setAdapter(new TabPagerAdapter(this));

        // Attach the tabs to the pager and keep them in sync with its adapter
        TabLayout tabLayout = ((TabsDialogBinding)this.binding.getValue()).tabLayout;
        ViewPager2 viewPager = ((TabsDialogBinding)this.binding.getValue()).viewPager;
        // attach must follow setAdapter, because TabLayoutMediator throws IllegalStateException
        // when the pager has no adapter; TabConfigurator is then called for each tab.
        new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator()).attach();
    }
}
