/* Stand-in for Material's TabLayout: a row of tabs, one selected, that tells its listeners of a selection. */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.TabEntry;
import unnamed.TabItemView;

public class TabLayout extends LinearLayout {
    /** Position of the selection indicator. */
    public int a = -1;
    /** The tabs, in order. */
    public final ArrayList<TabEntry> b = new ArrayList<>();
    /** The strip the tab views go into. */
    public final ViewGroup d = this;
    /** Tab mode, 1 being fixed, and tab gravity, 0 being fill: the tabs split the width evenly. */
    public int C = 1;
    public int z = 0;
    public final ArrayList<OnTabSelectedListener> L = new ArrayList<>();

    public interface OnTabSelectedListener {
        void onTabSelected(TabEntry tab);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabEntry e() {
        TabEntry tab = new TabEntry();
        tab.parent = this;
        tab.position = -1;
        tab.view = new TabItemView(getContext(), tab);
        return tab;
    }

    public void g(TabEntry tab) {
        for (TabEntry each : b) {
            each.view.setSelected(each == tab);
        }
        a = tab.position;
        for (OnTabSelectedListener listener : new ArrayList<>(L)) {
            listener.onTabSelected(tab);
        }
    }
}
