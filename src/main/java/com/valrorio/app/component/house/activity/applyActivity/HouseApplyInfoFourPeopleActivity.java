/*
 * Hosts one fragment: the AppActivity base asks getFirstFragment for its first fragment, and this
 * screen returns a new HouseApplyInfoFourPeopleFragment.
 */
package com.valrorio.app.component.house.activity.applyActivity;

import com.valrorio.app.component.house.fragment.applyFragment.HouseApplyInfoFourPeopleFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HouseApplyInfoFourPeopleActivity extends AppActivity {

    @Override
    @NotNull
    public BaseFragment getFirstFragment() {
        return HouseApplyInfoFourPeopleFragment.instantiate();
    }
}
