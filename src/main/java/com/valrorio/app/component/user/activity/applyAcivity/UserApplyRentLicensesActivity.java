/*
 * Opens the rent licence screen. rentLicenses packs four caller values into the launching intent,
 * and getFirstFragment builds the fragment without arguments, so the activity itself reads none of
 * the extras back.
 */
package com.valrorio.app.component.user.activity.applyAcivity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.user.fragment.applyfragment.UserApplyRentLicensesFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class UserApplyRentLicensesActivity extends AppActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {

        return UserApplyRentLicensesFragment.instantiate();
    }

    /**
     * rentCount is stored under the key residencePermit and residencePeriod under
     * houseSelectionNotice, so any reader must use those key names, not the parameter names. No
     * value is checked, so null arguments become null extras.
     */
    public static void rentLicenses(Context context,String houseId,String applyId,String rentCount,String residencePeriod){
        Intent intent = new Intent(context,UserApplyRentLicensesActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("applyId", applyId);
        intent.putExtra("residencePermit", rentCount);
        intent.putExtra("houseSelectionNotice", residencePeriod);
        context.startActivity(intent);
    }
}
