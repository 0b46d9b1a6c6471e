/*
 * Shows RecordDetailsFragment for the record id that MyBusinessAdapter's details button puts in
 * the intent.
 */
package com.valrorio.app.component.window.activity;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.window.fragment.RecordDetailsFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 申报详情界面
 */
public class RecordDetailsAcitvity extends AppActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // "rec_id" equals Constant.RECORD_ID. Without that extra the fragment gets -1000.
        return RecordDetailsFragment.instantiate(getIntent().getIntExtra("rec_id",-1000));
    }
}
