/*
 * Declares the scan screen as a CommonActivity whose first fragment comes from
 * ScanFragment.getInstence. It also exposes RESULT_DATA as a shared string constant.
 */
package com.valrorio.app.component.common.qrcode.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.common.qrcode.fragment.ScanFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class ScanActivity extends CommonActivity {

    public static final String RESULT_DATA = "resultData";

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return ScanFragment.getInstence();
    }
}
