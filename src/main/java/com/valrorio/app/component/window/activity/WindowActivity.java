/*
 * Hosts the main window screen by returning WindowFragment.instantiate(), which reads nothing from
 * the intent, as the first fragment.
 */
package com.valrorio.app.component.window.activity;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.window.fragment.WindowFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 一窗通办View层
 */
public class WindowActivity extends AppActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return WindowFragment.instantiate();
    }
}
