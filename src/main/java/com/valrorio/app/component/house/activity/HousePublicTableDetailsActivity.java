/*
 * Hosts a public table details screen. The fragment is built without arguments, so the title and
 * publicity id that start() writes are available only as intent extras.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.house.fragment.HousePublicTableDetailsFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HousePublicTableDetailsActivity extends AppActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return new HousePublicTableDetailsFragment();
    }


    /**
     * Stores both strings under "title" and "publicityId", the same keys that the public notice
     * launcher uses.
     */
    public static void start(Context context,String title,String publicityId){
        Intent intent = new Intent(context,HousePublicTableDetailsActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("publicityId",publicityId);
        context.startActivity(intent);
    }
}
