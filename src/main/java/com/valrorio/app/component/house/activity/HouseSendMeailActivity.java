/*
 * Opens the send screen from one of three launchers, each of which writes a different set of
 * string extras: "type" alone, "type" with "applyId", or "applyClass" with "matterId". The
 * fragment is built without arguments, so these extras are the only data that a launch carries.
 */
package com.valrorio.app.component.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.house.fragment.HouseSendMeailFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class HouseSendMeailActivity extends AppActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return new HouseSendMeailFragment();
    }

    public static void start(Context context,String type){
        Intent intent=new Intent(context,HouseSendMeailActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public static void start(Context context,String type,String applyId){
        Intent intent=new Intent(context,HouseSendMeailActivity.class);
        // Starting an activity from a non-Activity context, such as an application or service
        // context, requires FLAG_ACTIVITY_NEW_TASK because there is no current task to join.
        if(!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type",type);
        intent.putExtra("applyId",applyId);
        context.startActivity(intent);
    }

    /**
     * Leaves "type" unset, unlike the other two launchers.
     */
    public static void start1(Context context, String applyClass, String matterId){
        Intent intent=new Intent(context,HouseSendMeailActivity.class);
        intent.putExtra("applyClass",applyClass);
        intent.putExtra("matterId",matterId);
        context.startActivity(intent);
    }
}
