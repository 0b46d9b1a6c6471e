/*
 * Opens the talent application detail screen for one matter. start puts the caller's id into the
 * intent under the key matterId, and getFirstFragment reads that same extra to create the fragment
 * shown first. If the key strings ever differ, the fragment receives null.
 */
package com.valrorio.app.component.user.activity.applyAcivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.user.fragment.applyfragment.UserTalentApplyDetailFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserTalentApplyDetailActivity extends AppActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserTalentApplyDetailFragment.newInstance(getIntent().getStringExtra("matterId"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either input throws
     * NullPointerException and no activity is started.
     */
    public static void start(Context context, String parameter) throws NullPointerException {
        if (TextUtils.isEmpty(parameter)) {
            throw new NullPointerException("参数错误");
        }
        Intent intent = new Intent(context, UserTalentApplyDetailActivity.class);
        intent.putExtra("matterId", parameter);
        context.startActivity(intent);
    }


}
