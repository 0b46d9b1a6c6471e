/*
 * Opens the check-details screen for one application. checkDetails writes the applyId extra, and
 * getFirstFragment builds the fragment with no arguments, so the activity never reads the id
 * itself.
 */
package com.valrorio.app.component.user.activity.applyAcivity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.user.fragment.applyfragment.UserCheckDetailsFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class UserCheckDetailsActivity extends AppActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserCheckDetailsFragment.instantiate();
    }

    /**
     * applyId is passed through unchecked, so a null value is stored as a null extra.
     */
    public static void checkDetails(Context context,String applyId){
        Intent intent = new Intent(context,UserCheckDetailsActivity.class);
        intent.putExtra("applyId", applyId);
        context.startActivity(intent);
    }
}
