/*
 * Hosts TestFragment directly on AppActivity rather than CommonActivity, taking its instance from
 * TestFragment.instantiate.
 */
package com.valrorio.app.component.user.activity;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.user.fragment.TestFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class TestActivity extends AppActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return TestFragment.instantiate();
    }
}
