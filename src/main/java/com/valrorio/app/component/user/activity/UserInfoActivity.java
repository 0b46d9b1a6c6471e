/*
 * Hosts UserInfoFragment as the first fragment of a CommonActivity.
 */
package com.valrorio.app.component.user.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.user.fragment.UserInfoFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class UserInfoActivity extends CommonActivity {

    /**
     * Launch helper using a plain explicit intent with no extras, so the fragment receives nothing
     * from the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    @NotNull
    public BaseFragment getFirstFragment() {
        return UserInfoFragment.getInstence();
    }
}
