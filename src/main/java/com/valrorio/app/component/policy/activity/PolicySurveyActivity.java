/*
 * Gives AppActivity a PolicySurveyFragment built from the intent's "uid" int extra, which is 0
 * when absent.
 */
package com.valrorio.app.component.policy.activity;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.policy.fragment.PolicySurveyFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class PolicySurveyActivity extends AppActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        int uid = getIntent().getIntExtra("uid", 0);
        return PolicySurveyFragment.instantiate(uid);
    }
}
