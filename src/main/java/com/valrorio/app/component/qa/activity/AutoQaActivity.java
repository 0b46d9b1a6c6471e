/*
 * Hosts the smart Q&A screen by supplying AutoQaFragment as its first fragment.
 */
package com.valrorio.app.component.qa.activity;

import com.valrorio.app.component.common.utils.LoginUtil;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.qa.fragment.AutoQaFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 智能问答页
 *
 */
public class AutoQaActivity extends AppActivity {

    /**
     * Whether or not LoginUtil reports a login, a new AutoQaFragment instance is returned.
     */
    @Override
    @NotNull
    public BaseFragment getFirstFragment() {
        if (new LoginUtil().isLogin())
            return AutoQaFragment.instantiate();
        return AutoQaFragment.instantiate();
    }

}
