/*
 * Gives AppActivity a PolicySortByFragment for the intent's "cid" extra, which is 0 if missing;
 * classification grid taps supply that extra.
 */
package com.valrorio.app.component.policy.activity;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.policy.fragment.PolicySortByFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class PolicySortByActivity extends AppActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        int cid = getIntent().getIntExtra("cid", 0);
        return PolicySortByFragment.instantiate(cid);
    }
}
