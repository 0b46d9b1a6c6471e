/*
 * Hosts UserProblemFragment as the first fragment of a CommonActivity; there is no start helper,
 * so callers build the intent themselves.
 */
package com.valrorio.app.component.user.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.user.fragment.UserProblemFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class ServiceActivity extends CommonActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserProblemFragment.getInstence();
    }
}
