/*
 * Hosts UserSettingFragment as the first fragment of a CommonActivity.
 */
package com.valrorio.app.component.user.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.user.fragment.UserSettingFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class UserSetActivity extends CommonActivity {

    /**
     * Launch helper with a plain explicit intent and no extras; the settings fragment gets no
     * input from the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserSetActivity.class));
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserSettingFragment.getInstence();
    }
}
