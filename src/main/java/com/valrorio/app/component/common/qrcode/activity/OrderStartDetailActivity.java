/*
 * Opens the order start detail screen. getFirstFragment builds a FoundOrderStartDetailFragment
 * from the order id in the launching intent's ScanFragment.SCANORDERID extra.
 */
package com.valrorio.app.component.common.qrcode.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.common.qrcode.fragment.FoundOrderStartDetailFragment;
import com.valrorio.app.component.common.qrcode.fragment.ScanFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class OrderStartDetailActivity extends CommonActivity{
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // The "-1" fallback applies only when getIntent is null. A missing extra passes null
        // instead.
        return FoundOrderStartDetailFragment.getInstence(getIntent() != null ? getIntent().getStringExtra(ScanFragment.SCANORDERID) : "-1");
    }
}
