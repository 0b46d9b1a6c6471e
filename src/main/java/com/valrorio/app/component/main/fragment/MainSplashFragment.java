/*
 * Shows the splash layout, then after two seconds opens MainIndexActivity from the hosting
 * activity and finishes itself.
 */
package com.valrorio.app.component.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.valrorio.app.component.lib.core.framework.StatusFragment;
import com.valrorio.app.component.main.R;
import com.valrorio.app.component.main.activity.MainIndexActivity;

public class MainSplashFragment extends StatusFragment {

    public static MainSplashFragment newInstance() {
        return new MainSplashFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_splash;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The Runnable is posted on the root view, so it runs on the main thread 2000 ms after
        // initView.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainIndexActivity.Companion.start(getHoldingActivity());
                finish();
            }
        }, 2000);
    }
}
