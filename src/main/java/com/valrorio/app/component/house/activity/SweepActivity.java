/*
 * Hosts the scan screen. start() stores a "type" string, and getFirstFragment builds the scan
 * fragment from this activity together with that type.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.house.fragment.SweepFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;
import com.valrorio.app.module.framework.BaseUI;

import org.jetbrains.annotations.NotNull;

/**
 * <p>扫码</p>
 */
public class SweepActivity extends AppActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // Hands the fragment factory this activity, cast to BaseUI, together with the "type" extra
        // that start() stored.
        return SweepFragment.instantiate((BaseUI) this,getIntent().getStringExtra("type"));
    }

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, SweepActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }
}
