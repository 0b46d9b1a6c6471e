/*
 * Builds the first fragment from the list that the caller stored under "ReportingList", passed
 * through a raw List cast to the fragment factory. A missing extra passes null.
 */
package com.valrorio.app.component.house.activity;

import com.valrorio.app.component.house.fragment.applySubsidiesFragment.HouseApplySubsidiesOneReportingFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HouseApplySubsidiesOneReportingActivity extends AppActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return HouseApplySubsidiesOneReportingFragment.newInstance((List)getIntent().getSerializableExtra("ReportingList"));
    }
}
