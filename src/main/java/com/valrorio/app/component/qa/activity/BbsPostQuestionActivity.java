/*
 * Hosts the forum question-posting screen by supplying BbsPostQuestionFragment as its first
 * fragment.
 */
package com.valrorio.app.component.qa.activity;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.qa.fragment.BbsPostQuestionFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 论坛-提问
 */

public class BbsPostQuestionActivity extends AppActivity {
    @Override
    @NotNull
    public BaseFragment getFirstFragment() {
        // A new fragment instance is created each time the framework asks for one.
        return BbsPostQuestionFragment.instantiate();
    }
}
