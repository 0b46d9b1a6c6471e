/*
 * Shows table details. start() writes a type, an id and a title as extras, and getFirstFragment
 * reads all three back and passes them to the fragment factory in that same order.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.house.fragment.HouseTableDateilsFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HouseTableDateilsActivity extends CommonActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // Any extra that start() did not supply arrives at the fragment as null.
        return HouseTableDateilsFragment.newInstance(getIntent().getStringExtra("type"),getIntent().getStringExtra("id"),getIntent().getStringExtra("title"));
    }


    public static void start(Context context,String type,String id,String title){
        Intent intent=new Intent(context,HouseTableDateilsActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
}
