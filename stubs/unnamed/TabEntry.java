/* Stand-in for Material's TabLayout.Tab. */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabEntry {
    public TabLayout parent;
    public TabItemView view;
    public CharSequence text;
    public int position;
}
