package app.watermark.dialog;

import app.callback.y0_2;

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
import com.evrinix.watermakercam.R;

import e1.m_2;

import f2.i_2;
import f2.j_2;
import f2.k_2;

import java.util.ArrayList;
import java.util.List;

import app.model.WatermarkTemplate;

import app.ui.AppPrefs;
import app.ui.ClickHandler;
import app.ui.TabFragment;
import app.ui.ViewBindingFactory;

import app.binding.TabsDialogBinding;

import tabs.TabConfigurator;

import x2.h_2;

/**
 * Tabbed template chooser with one page per category, anchored to the bottom at a fixed height.
 */
public final class WatermarkTabsDialog extends DialogFragment {
    public static final int defaultTab;
    public final DialogInterface.OnDismissListener dismissListener;
    public final w2.e_2 binding;
    public final ArrayList pages;

    static {
        defaultTab = 0;
    }

    public WatermarkTabsDialog(DialogInterface.OnDismissListener listener) {
        super();
        m_2.m(listener, "listener");
        this.dismissListener = listener;
        this.binding = m_2.U(new ViewBindingFactory(6, ((Object)this)));
        this.pages = new ArrayList();
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.setStyle(0, R.style.Dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside dismisses the dialog, and that dismissal also reaches dismissListener
        // through onDismiss.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes;
        if(window != null && (attributes = window.getAttributes()) != null) {
            attributes.width = -1;
            // 450 dp scaled by density. At density 3.0 that is 1350.0, which r0 turns into the int
            // pixel height.
            attributes.height = m_2.r0((this.getResources().getDisplayMetrics().density) * 450.0f);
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
        m_2.m(inflater, "inflater");
        return ((TabsDialogBinding)this.binding.a()).root;
    }

    @Override  // android.content.DialogInterface$OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        m_2.m(dialog, "dialog");
        super.onDismiss(dialog);
        this.dismissListener.onDismiss(dialog);
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TabFragment page;
        m_2.m(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((TabsDialogBinding)this.binding.a()).closeButton.setOnClickListener(new ClickHandler(4, ((Object)this)));
        // Read once and passed to every page, so the pages do not see a change made while the
        // dialog is open.
        int vipFlag = AppPrefs.getVipFlag();
        int index;
        for(index = 0; index < androidx.activity.c_2._values().length; ++index) {
            int category = androidx.activity.c_2._values()[index];
            // The category named "ALL" gets every template. Any other category gets only the
            // templates whose categoryCode equals its name, which may be an empty list.
            if(m_2.b(androidx.activity.c_2.d(category), "ALL")) {
                page = new TabFragment(vipFlag, h_2.D0(WatermarkTemplate.values()));
            }
            else {
                WatermarkTemplate[] templates = WatermarkTemplate.values();
                List matching = new ArrayList();
                int templateIndex = 0;

                while(templateIndex < templates.length) {
                    WatermarkTemplate template = templates[templateIndex];
                    if(m_2.b(template.categoryCode, androidx.activity.c_2.d(category))) {
                        matching.add(template);
                    }

                    ++templateIndex;
                }

                page = new TabFragment(vipFlag, matching);
            }

            // Page order follows the order of the category values, and tab positions follow page
            // order.
            this.pages.add(page);
        }

        ((TabsDialogBinding)this.binding.a()).viewPager.setAdapter(new TabPagerAdapter(this));

        // Attach the tabs to the pager and keep them in sync with its adapter
        TabLayout tabLayout = ((TabsDialogBinding)this.binding.a()).tabLayout;
        ViewPager2 viewPager = ((TabsDialogBinding)this.binding.a()).viewPager;
        k_2 mediator = new k_2(tabLayout, viewPager, new TabConfigurator());
        // The mediator may be attached only once, and only after the pager has an adapter. Both
        // checks throw IllegalStateException, so the adapter above must be set first.
        if(mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }

        if((mediator.d = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }

        mediator.e = true;
        i_2 pageChangeCallback = new i_2(tabLayout);
        ((List)viewPager.c.b).add(pageChangeCallback);
        j_2 tabSelectedListener = new j_2(viewPager, true);
        ArrayList selectedListeners = tabLayout.H;
        if(!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }

        y0_2 adapterObserver = new y0_2(2, mediator);
        mediator.d.registerAdapterDataObserver(adapterObserver);
        mediator.a();
        tabLayout.h(viewPager.getCurrentItem(), 0.0f, true, true);
    }
}
