/*
 * Hosts the guide screen. Its only work is to supply a freshly instantiated guide fragment as the
 * first fragment that the base activity shows.
 */
package com.valrorio.app.component.house.activity;

import com.valrorio.app.component.house.fragment.HosueGuideFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HosueGuideActivity extends AppActivity{


    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return HosueGuideFragment.instantiate();
    }
}
