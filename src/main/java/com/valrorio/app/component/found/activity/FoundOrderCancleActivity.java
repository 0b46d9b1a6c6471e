/*
 * Activity whose first fragment is the cancel-order screen. It passes that fragment the order id
 * taken from the launching Intent's extra, or "-1" when there is no Intent.
 */
package com.valrorio.app.component.found.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.found.fragment.FoundCardCancleOrderFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class FoundOrderCancleActivity extends CommonActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // If the Intent exists but lacks the extra, null is passed here rather than "-1".
        return FoundCardCancleOrderFragment.getInstence(getIntent()!=null
                ?getIntent().getStringExtra(FoundCardCancleOrderFragment.TYPEIDKEY):"-1");
    }
}
