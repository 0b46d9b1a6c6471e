/*
 * CommonActivity subclass that returns null as its first fragment, so it names no starting
 * content.
 */
package com.valrorio.app.component.user.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class ProblemActivity extends CommonActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return null;
    }
}
