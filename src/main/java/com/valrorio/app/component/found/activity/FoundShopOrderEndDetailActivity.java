/*
 * Shows the finished shop order detail for the order id stored under
 * FoundShopIndexFragment.SCANORDERID.
 */
package com.valrorio.app.component.found.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.found.fragment.FoundShopIndexFragment;
import com.valrorio.app.component.found.fragment.FoundShopOrderEndDetailFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class FoundShopOrderEndDetailActivity extends CommonActivity{
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // Passes -1 when there is no intent; a missing extra gives null.
        return FoundShopOrderEndDetailFragment.getInstance(getIntent() != null ? getIntent().getStringExtra(FoundShopIndexFragment.SCANORDERID) : "-1");
    }
}
