/*
 * Hosts the policy list screen. Its first fragment is a freshly instantiated policy list fragment,
 * and nothing is read from the intent.
 */
package com.valrorio.app.component.house.activity;

import com.valrorio.app.component.house.fragment.guidefragment.HousePolicyListFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HousePolicyListActivity extends AppActivity{

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return HousePolicyListFragment.instantiate();
    }
}
