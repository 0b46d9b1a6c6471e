/*
 * Hosts a public notice screen. The fragment is created without arguments, so the title and
 * publicity id reach this screen only as intent extras.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.house.fragment.HousePublicNoticeFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HousePublicNoticeActivity extends AppActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return new HousePublicNoticeFragment();
    }


    /**
     * Both values go in as plain string extras under "title" and "publicityId". A null value is
     * stored as is.
     */
    public static void start(Context context, String title, String publicityId){
        Intent intent = new Intent(context,HousePublicNoticeActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("publicityId",publicityId);
        context.startActivity(intent);
    }
}
