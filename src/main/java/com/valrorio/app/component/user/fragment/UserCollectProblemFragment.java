/*
 * A titled content fragment with no content: createBaseView and createPresenter both return null,
 * and setView, setEvent and setData do nothing.
 */
package com.valrorio.app.component.user.fragment;

import android.view.View;

import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;

public class UserCollectProblemFragment extends TitleContentFragment {


    @Override
    public View createBaseView() {
        return null;
    }

    @Override
    public void setView(View baseView) {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
