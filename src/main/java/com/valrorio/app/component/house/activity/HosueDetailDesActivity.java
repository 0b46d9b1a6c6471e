/*
 * Opens a screen showing a detail description and its title, both read from the launching intent
 * and passed to the fragment that this activity returns as its first fragment.
 */
package com.valrorio.app.component.house.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.house.fragment.HosueDetailDesFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HosueDetailDesActivity extends CommonActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // The empty defaults remain only when there is no intent at all. An intent that lacks
        // these extras gives null for each value instead.
        String hosudetaildes="";
        String houseDetailTitle="";
        if (getIntent()!=null){
            hosudetaildes= getIntent().getStringExtra("hosudetaildes");
            houseDetailTitle= getIntent().getStringExtra("housedetailtitle");
        }
        return HosueDetailDesFragment.getInstence(hosudetaildes,houseDetailTitle);

    }
}
