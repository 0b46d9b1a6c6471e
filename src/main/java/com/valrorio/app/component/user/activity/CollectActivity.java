/*
 * Screen whose content is UserCollectIndexFragment, supplied as the first fragment of its
 * CommonActivity host.
 */
package com.valrorio.app.component.user.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.user.fragment.UserCollectIndexFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class CollectActivity extends CommonActivity {

    /**
     * Starts with a bare intent carrying no extras, so the fragment gets no input from the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CollectActivity.class));
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserCollectIndexFragment.getInstance();
    }
}
