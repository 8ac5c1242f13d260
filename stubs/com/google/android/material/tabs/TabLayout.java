/* Stand-in for Material's TabLayout: a row of tabs, one selected, that tells its listeners of a selection. */
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;

    public int indicatorPosition = -1;
    /** The tabs, in order. */
    public final ArrayList<Tab> tabs = new ArrayList<>();
    /** The strip the tab views go into. */
    public final ViewGroup slidingTabIndicator = this;
    /** Fixed mode with fill gravity: the tabs split the width evenly. */
    public int mode = MODE_FIXED;
    public int tabGravity = GRAVITY_FILL;
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.position = -1;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    public void selectTab(Tab tab) {
        for (Tab each : tabs) {
            each.view.setSelected(each == tab);
        }
        indicatorPosition = tab.position;
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            listener.onTabSelected(tab);
        }
    }

    public static final class Tab {
        public TabLayout parent;
        public TabView view;
        public CharSequence text;
        public int position;
    }

    /** Shows the tab's text; a tap selects the tab. */
    public static final class TabView extends TextView {
        private final Tab tab;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {0xFF1565C0, 0xFF616161}));
            setOnClickListener(view -> tab.parent.selectTab(tab));
        }

        public void update() {
            setText(tab.text);
        }
    }
}
