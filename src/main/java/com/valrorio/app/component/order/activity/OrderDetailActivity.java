/*
 * Hosts OrderDetailFragment as its first fragment and passes it the ORDERSTATE int from the
 * launching intent.
 */
package com.valrorio.app.component.order.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.order.fragment.OrderDetailFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class OrderDetailActivity extends CommonActivity {


    @Override
    public
    @NotNull
    BaseFragment getFirstFragment() {
        // Uses -1 when the intent is null or has no ORDERSTATE extra.
        return OrderDetailFragment.getInsenece(getIntent() != null ? getIntent().getIntExtra("ORDERSTATE", -1) : -1);
    }
}
