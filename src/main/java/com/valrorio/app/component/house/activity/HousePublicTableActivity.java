/*
 * Launches a public table screen whose first fragment is a HousePublicTableFragment created by its
 * constructor. strat() starts it with a bare intent that carries no extras.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.house.fragment.HousePublicTableFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HousePublicTableActivity extends AppActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return new HousePublicTableFragment();
    }


    public static void strat(Context context){
        context.startActivity(new Intent(context,HousePublicTableActivity.class));
    }
}
