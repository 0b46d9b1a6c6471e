/*
 * Opens the surrender-tenancy screen. surrenderTenancy puts applyId and endTime into the intent,
 * and getFirstFragment passes only the endTime extra on to the fragment.
 */
package com.valrorio.app.component.user.activity.applyAcivity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.user.fragment.applyfragment.UserApplySurrenderTenancyFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class UserApplySurrenderTenancyActivity extends AppActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // Reads endTime from the intent's extras bundle, which surrenderTenancy always fills with
        // two entries. A null endTime argument arrives here as null.
        return UserApplySurrenderTenancyFragment.newInstance(getIntent().getExtras().getString("endTime"));
    }

    public static void surrenderTenancy(Context context,String applyId,String endTime){
        Intent intent = new Intent(context,UserApplySurrenderTenancyActivity.class);
        intent.putExtra("applyId", applyId);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }
}
