/*
 * Opens the policy classification screen by giving AppActivity PolicyClassificationFragment as its
 * first fragment, without reading any intent extras.
 */
package com.valrorio.app.component.policy.activity;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.policy.fragment.PolicyClassificationFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class PolicyClassificationActivity extends AppActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return PolicyClassificationFragment.instantiate();
    }
}
