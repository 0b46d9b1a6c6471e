/*
 * Hosts the house application screen. Its first fragment is a new application fragment built with
 * no arguments.
 */
package com.valrorio.app.component.house.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.house.fragment.HouseApplyFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HouseApply extends CommonActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return new HouseApplyFragment();
    }
}
