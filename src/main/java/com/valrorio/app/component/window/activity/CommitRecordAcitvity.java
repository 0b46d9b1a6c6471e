/*
 * Opens CommitRecordFragment for the business id in the intent, paired with a WindowInfoEntity
 * made by its no-argument constructor.
 */
package com.valrorio.app.component.window.activity;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.window.entity.WindowInfoEntity;
import com.valrorio.app.component.window.fragment.CommitRecordFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 提交申报事项界面
 */
public class CommitRecordAcitvity extends AppActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // "bus_id" is the same key as Constant.BUSINESS_ID, and a missing extra yields -1000.
        return CommitRecordFragment.newInstance(getIntent().getIntExtra("bus_id",-1000),new WindowInfoEntity());
    }
}
