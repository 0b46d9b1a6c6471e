/*
 * Plays a video in an embedded fragment. start() stores the url and the title as extras,
 * handleIntent copies them into fields, and getFirstFragment passes them to the fragment factory,
 * with the title first.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.house.fragment.HouseVideoFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HouseVideoActivity extends CommonActivity {

    /**
     * Null until handleIntent runs, so the base activity must call handleIntent before
     * getFirstFragment.
     */
    private String mUrl;

    private String title;

    @Override
    public void handleIntent(@Nullable Intent intent) {
        super.handleIntent(intent);
        mUrl = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return HouseVideoFragment.getInstance(title,mUrl);
    }


    /**
     * Delegates to start with the same argument order.
     */
    public static void startWithUrl(Context context, String title, String url){
        HouseVideoActivity.start(context, title, url);
    }

    // 跳转到内嵌视频播放界面 HouseVideoFragment
    public static void start(Context context, String title, String url){
        Intent intent = new Intent(context, HouseVideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
