/*
 * Gives AppActivity a PolicyOriginalFragment built from the intent's "pid" int extra, which is 0
 * when the extra is absent.
 */
package com.valrorio.app.component.policy.activity;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.policy.fragment.PolicyOriginalFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class PolicyOriginalActivity extends AppActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        int did = getIntent().getIntExtra("pid", 0);
        return PolicyOriginalFragment.instantiate(did);
    }
}
