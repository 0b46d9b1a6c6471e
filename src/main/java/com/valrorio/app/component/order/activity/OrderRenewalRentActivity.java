/*
 * Only supplies OrderRenewalRentFragment as the first fragment for the common host; nothing is
 * read from the launching intent.
 */
package com.valrorio.app.component.order.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.order.fragment.OrderRenewalRentFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class OrderRenewalRentActivity extends CommonActivity {


    @Override
    public
    @NotNull
    BaseFragment getFirstFragment() {
        return OrderRenewalRentFragment.getInstence();
    }
}
