/*
 * Serves the tabs dialog's pages list to a ViewPager2: the list size is the page count, each
 * position returns the stored fragment, and the dialog is the owning fragment.
 */
package app.watermark.dialog;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final WatermarkTabsDialog tabsDialog;

    public TabPagerAdapter(WatermarkTabsDialog tabsDialog) {
        super(tabsDialog);
        this.tabsDialog = tabsDialog;
    }

    @Override
    public final int getItemCount() {
        return this.tabsDialog.pages.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.tabsDialog.pages.get(position);
    }
}
