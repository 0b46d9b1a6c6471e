/*
 * Hosts the forum main screen by supplying BbsQaMainFragment as its first fragment.
 */
package com.valrorio.app.component.qa.activity;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.qa.fragment.BbsQaMainFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 论坛-主页
 */

public class BbsQaMainActivity extends AppActivity {
    @Override
    @NotNull
    public BaseFragment getFirstFragment() {
        // A new fragment instance is created each time the framework asks for one.
        return BbsQaMainFragment.instantiate();
    }
}
