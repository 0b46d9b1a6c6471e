/*
 * Hosts UserAddBankFragment as the first fragment of a CommonActivity; it reads no intent extras
 * and has no start helper.
 */
package com.valrorio.app.component.user.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.user.fragment.UserAddBankFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class UserAddBankActivity extends CommonActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserAddBankFragment.getInstence();
    }
}
