package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.model.TemplateCategory;

/**
 * Titles the tab at each position with its category, in the order the pages were built.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(TemplateCategory.values()[position].title);
    }
}
