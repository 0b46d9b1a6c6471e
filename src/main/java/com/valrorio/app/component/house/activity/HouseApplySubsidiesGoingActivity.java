/*
 * Shows the in-progress subsidy application screen. The dictionary entry list stored under the
 * intent extra "list1" is handed to the fragment before the fragment is returned to the base
 * activity.
 */
package com.valrorio.app.component.house.activity;

import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.fragment.applySubsidiesFragment.HouseApplySubsidiesGoingFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HouseApplySubsidiesGoingActivity extends AppActivity {

    /**
     * Begins empty but is replaced by whatever the intent holds under "list1", so it is null when
     * the launch omitted that extra.
     */
    private List<DictEntits> dictEntities=new ArrayList<>();

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        HouseApplySubsidiesGoingFragment houseApplySubsidiesOneReportingFragment=HouseApplySubsidiesGoingFragment.instantiate();
        // This is an unchecked cast. Callers must put a serializable List of DictEntits here.
        dictEntities=(List<DictEntits>)getIntent().getSerializableExtra("list1");
        houseApplySubsidiesOneReportingFragment.setDictEntities(dictEntities);
        return houseApplySubsidiesOneReportingFragment;
    }


}
