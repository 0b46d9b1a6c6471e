package com.valrorio.app.component.user.activity;

import android.net.Uri;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.user.fragment.MyApplyFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Hosts the "在线申请" hub. Opened by the deep link talenthome://apply/myapply?type=…; the type
 * query picks the first tab shown (talent, subsidies or allowance, else housing).
 */
public class MyApplyActivity extends CommonActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        Uri uri = getIntent().getData();
        return MyApplyFragment.newInstance(uri != null ? uri.getQueryParameter("type") : null);
    }
}
