/*
 * Hosts UserMessageFragment as the first fragment of a CommonActivity.
 */
package com.valrorio.app.component.user.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.user.fragment.UserMessageFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class UserMessageActivity extends CommonActivity {

    /**
     * Launch helper with a plain intent and no extras; the fragment is built the same way for
     * every caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserMessageActivity.class));
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserMessageFragment.getInstence();
    }
}
