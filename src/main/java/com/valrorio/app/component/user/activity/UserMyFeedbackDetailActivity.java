/*
 * Hosts the detail fragment for one feedback entry, passing along the id the screen was started
 * with.
 */
package com.valrorio.app.component.user.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.user.fragment.UserMyFeedbackDetailFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class UserMyFeedbackDetailActivity extends CommonActivity {
    /**
     * The "feedId" extra key must match the one getFirstFragment reads; MyFeedBackAdp opens this
     * screen with a row's feed id.
     */
    public static void start(Context context, String feedId) {
        Intent intent = new Intent(context, UserMyFeedbackDetailActivity.class);
        intent.putExtra("feedId",feedId);
        context.startActivity(intent);
    }
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // When the activity was started without the extra, getStringExtra yields null, and that
        // null is passed to newInstance.
        return UserMyFeedbackDetailFragment.newInstance(getIntent().getStringExtra("feedId"));
    }
}
