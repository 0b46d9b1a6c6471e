/*
 * Hosts UserFeedBackFragment as the first fragment inside a CommonActivity.
 */
package com.valrorio.app.component.user.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.user.fragment.UserFeedBackFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class UserFeedBackActivity extends CommonActivity {

    /**
     * Launches with a bare intent; the fragment is created without any input from the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserFeedBackActivity.class));
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserFeedBackFragment.getInstance();
    }
}
