/*
 * Base for content fragments that hide the title bar but keep a status-bar spacer: isShowTitle
 * returns false, getStatusBar hands back the root view's view_status_bar child, and keepStatusBar
 * returns true so that spacer is retained.
 */
package com.valrorio.app.component.common.view;

import android.view.View;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 不显示titlde的页面
 */
public abstract class ContetnWithoutFragment<P extends BasePresenter> extends TitleContentFragment<P> {


    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Nullable
    @Override
    public View getStatusBar(@NotNull View rootView) {
        return rootView.findViewById(R.id.view_status_bar);
    }


    @Override
    public boolean keepStatusBar() {
        return true;
    }


}
