/*
 * Shows a picture gallery fragment built from three intent extras: the "IMGLIST" strings, the
 * "IMGDETILA" list and the "POS" start index. start sends the one given string as the whole list
 * and never sets "POS", so that launch always opens at index 0.
 */
package com.valrorio.app.component.common.activity;

import android.app.Activity;
import android.content.Intent;

import com.valrorio.app.component.common.fragment.PlaceImgGrallyFragment;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PlaceImgGrallyActivity extends CommonActivity{

    /**
     * start stores imgbase statically and hands it on as the one picture of the IMGLIST extra, with
     * an empty IMGDETILA, as the other callers do. onDestroy clears it.
     */
    private static String imgbase;

    public static void start(Activity activity, String imgbase){
        PlaceImgGrallyActivity.imgbase = imgbase;
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(imgbase);
        activity.startActivity(new Intent(activity,PlaceImgGrallyActivity.class)
                .putExtra("IMGLIST", imgs).putExtra("IMGDETILA", new ArrayList<>()));
    }

    @Override
    protected void onDestroy() {
        imgbase = null;
        super.onDestroy();
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        ArrayList<String> mImgList = new ArrayList<>();
        ArrayList mlist = new ArrayList<>();
        // The empty lists and pos 0 are used only when the activity has no intent.
        if(getIntent()!=null){
            mImgList = getIntent().getStringArrayListExtra("IMGLIST");
            // A missing extra makes these getters return null, which replaces the empty default
            // that was set above.
            mlist = (ArrayList) getIntent().getSerializableExtra("IMGDETILA");
            pos = getIntent().getIntExtra("POS",0);
        }
        return PlaceImgGrallyFragment.getInstence(mImgList,mlist,pos);
    }
    /**
     * The field initializer runs at construction, before getFirstFragment can assign a value.
     */
    private int pos = 0;
}
