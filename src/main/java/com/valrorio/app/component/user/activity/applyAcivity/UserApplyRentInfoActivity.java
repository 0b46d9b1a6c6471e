/*
 * Opens the rent information screen without any extras. getFirstFragment builds the fragment
 * through its no-argument factory, so nothing passes from the caller to the fragment.
 */
package com.valrorio.app.component.user.activity.applyAcivity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.user.fragment.applyfragment.UserApplyRentInfoFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class UserApplyRentInfoActivity extends AppActivity {
    /**
     * NullPointerException is declared, but no argument is checked; the intent carries only the
     * target class.
     */
    public static void start(Context context) throws NullPointerException {

        Intent intent = new Intent(context, UserApplyRentInfoActivity.class);
        context.startActivity(intent);
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserApplyRentInfoFragment.newInstance();
    }
}
