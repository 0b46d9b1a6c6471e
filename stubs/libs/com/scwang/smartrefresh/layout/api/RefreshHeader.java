// Stand-in for SmartRefreshLayout 1.x (not served here): a header shown above the content while it is pulled and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** The view the layout puts above its content. */
    View getView();

    /** Pull distance over trigger distance, 0 when closed; 1 or more releases into a refresh. */
    default void onPulling(float percent) {
    }

    default void onRefreshStart() {
    }

    default void onRefreshFinish() {
    }
}
