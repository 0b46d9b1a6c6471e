/*
 * Shows the started shop order detail for the order id stored under
 * FoundShopIndexFragment.SCANORDERID.
 */
package com.valrorio.app.component.found.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.found.fragment.FoundShopIndexFragment;
import com.valrorio.app.component.found.fragment.FoundShopOrderStartDetailFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class FoundShopOrderStartDetailActivity extends CommonActivity{
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // Passes -1 when there is no intent; an intent without the extra gives null.
        return FoundShopOrderStartDetailFragment.getInstence(getIntent() != null ? getIntent().getStringExtra(FoundShopIndexFragment.SCANORDERID) : "-1");
    }
}
