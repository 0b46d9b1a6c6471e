// Stand-in for FlycoTabLayout (not served here): told when a tab is selected or selected again; only the members this app calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
