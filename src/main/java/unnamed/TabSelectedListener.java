/* Selecting a tab shows the whitelist of that tab's indicator. */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import fr.telvatia.locationindicatorwhitelist.MainActivity;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public MainActivity activity;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.scope = IndicatorType.ENTRIES.get(tab.position);
        activity.refreshList();
    }
}
