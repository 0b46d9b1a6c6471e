/*
 * Hosts the life listing screen by returning the list fragment from its factory as the first
 * fragment.
 */
package com.valrorio.app.component.house.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.house.fragment.LifeListFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HouseLifeActivity extends CommonActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return LifeListFragment.getInstance();
    }
}
