/* Stand-in for Material's TabLayout.TabView: shows the tab's text, a tap selects the tab. */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.TextView;

public final class TabItemView extends TextView {
    private final TabEntry tab;

    public TabItemView(Context context, TabEntry tab) {
        super(context);
        this.tab = tab;
        setGravity(Gravity.CENTER);
        setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {0xFF1565C0, 0xFF616161}));
        setOnClickListener(view -> tab.parent.g(tab));
    }

    public void update() {
        setText(tab.text);
    }
}
