/*
 * Picks the policy details fragment from intent extras, where each missing int extra reads as 0. A
 * nonzero "did" selects the single-id form. Otherwise cid, pid and title are used, so an intent
 * holding only cid=3 and pid=7 gives instantiate(3, 7, null).
 */
package com.valrorio.app.component.policy.activity;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.policy.fragment.PolicyDetailsFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class PolicyDetailsActivity extends AppActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        int cid = getIntent().getIntExtra("cid", 0);
        int pid = getIntent().getIntExtra("pid", 0);
        int did = getIntent().getIntExtra("did", 0);
        String title = getIntent().getStringExtra("title");

        return did != 0 ? PolicyDetailsFragment.instantiate(did)
                : PolicyDetailsFragment.instantiate(cid, pid, title);
    }
}
