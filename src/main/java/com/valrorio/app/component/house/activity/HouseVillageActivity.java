/*
 * Shows one village's page. start() stores the village id under "VILLAGEID", and getFirstFragment
 * reads the id back to build the fragment.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.house.fragment.HouseVillageFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HouseVillageActivity extends CommonActivity {

    public static void start(Context context, String villageId) {
        Intent intent = new Intent(context, HouseVillageActivity.class);
        intent.putExtra("VILLAGEID", villageId);
        context.startActivity(intent);
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {

        // Falls back to "-1" only when there is no intent. A missing "VILLAGEID" extra passes null
        // instead.
        return HouseVillageFragment.getInstance( getIntent() != null ? getIntent().getStringExtra("VILLAGEID") : "-1");
    }
}
