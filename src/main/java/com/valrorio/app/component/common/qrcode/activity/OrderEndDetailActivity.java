/*
 * Opens the order end detail screen. getFirstFragment builds a FoundOrderEndDetailFragment from
 * the order id in the launching intent's ScanFragment.SCANORDERID extra.
 */
package com.valrorio.app.component.common.qrcode.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.common.qrcode.fragment.FoundOrderEndDetailFragment;
import com.valrorio.app.component.common.qrcode.fragment.ScanFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class OrderEndDetailActivity extends CommonActivity{
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // The "-1" fallback applies only when getIntent is null. An intent without the extra
        // yields null from getStringExtra instead.
        return FoundOrderEndDetailFragment.getInstence(getIntent() != null ? getIntent().getStringExtra(ScanFragment.SCANORDERID) : "-1");
    }
}
