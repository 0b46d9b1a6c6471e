/*
 * Launches a public table screen whose first fragment comes from
 * HousePublicTableFragments.newInstance(). strat() starts the activity with no extras, so the
 * launch carries no data.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.house.fragment.HousePublicTableFragments;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HousePublicTable extends AppActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return HousePublicTableFragments.newInstance();
    }

    public static void strat(Context context){
        context.startActivity(new Intent(context,HousePublicTable.class));
    }
}
