/*
 * Opens the allowance application detail screen for one matter. start stores the caller's id in
 * the launching intent under the key matterId, and getFirstFragment reads that same extra back to
 * build the fragment shown first. Both places must use the same key string, or the fragment
 * receives null.
 */
package com.valrorio.app.component.user.activity.applyAcivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.user.fragment.applyfragment.UserAllowanceApplyDetailFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserAllowanceApplyDetailActivity extends AppActivity {
    private String matterId;

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserAllowanceApplyDetailFragment.newInstance(getIntent().getStringExtra("matterId"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A null or zero-length id throws NullPointerException before any intent is built, so the
     * screen never opens without an id; for example, start(ctx, "") throws and starts nothing.
     */
    public static void start(Context context, String parameter) throws NullPointerException {
        if (TextUtils.isEmpty(parameter)) {
            throw new NullPointerException("参数错误");
        }
        Intent intent = new Intent(context, UserAllowanceApplyDetailActivity.class);
        intent.putExtra("matterId", parameter);
        context.startActivity(intent);
    }


}
