/*
 * Hosts UserMyBankFragment as the first fragment of a CommonActivity.
 */
package com.valrorio.app.component.user.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.user.fragment.UserMyBankFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class UserMyBankActivity extends CommonActivity {

    /**
     * Starts this screen with no extras, so the fragment takes no input from the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserMyBankActivity.class));
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserMyBankFragment.getInstence();
    }
}
