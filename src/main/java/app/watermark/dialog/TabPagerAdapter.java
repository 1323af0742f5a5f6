package app.watermark.dialog;

public final class TabPagerAdapter extends androidx.viewpager2.adapter.d_2 {
    public final WatermarkTabsDialog tabsDialog;

    public TabPagerAdapter(WatermarkTabsDialog tabsDialog) {
        super(tabsDialog);
        this.tabsDialog = tabsDialog;
    }

    @Override  // androidx.viewpager2.adapter.d_2
    public final int getItemCount() {
        // Reads the live pages list, so pages must be filled before the tabs are attached to the
        // pager.
        return this.tabsDialog.pages.size();
    }
}
