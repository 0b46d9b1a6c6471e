/*
 * Hosts UserNormalFragment as the first fragment of a CommonActivity; it defines no start helper
 * and reads no intent extras.
 */
package com.valrorio.app.component.user.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.user.fragment.UserNormalFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class UserNormalProblemActivity extends CommonActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserNormalFragment.getInstance();
    }
}
