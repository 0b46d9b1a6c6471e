/*
 * Shows the fragment returned by FoundIndexFragment.getInstence as its first screen and takes no
 * input from the intent.
 */
package com.valrorio.app.component.found.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.found.fragment.FoundIndexFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 该activity为发现界面的activity
 */
public class FoundIndexActivity extends CommonActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return FoundIndexFragment.getInstence();
    }
}
