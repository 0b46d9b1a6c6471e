package com.valrorio.app.component.applyutil;

import com.valrorio.app.module.framework.BaseActivity;
import com.valrorio.app.module.framework.BaseUI;

/**
 * Base of helper views that are not screens: their loading, toast and login requests go to the
 * activity they were made for, until onDestroy.
 */
public class ActivityDelegate implements BaseUI {
    protected BaseActivity mContext;

    public ActivityDelegate(BaseActivity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void showLoading() {
        if (mContext != null) mContext.showLoading();
    }

    @Override
    public void dismissLoading() {
        if (mContext != null) mContext.dismissLoading();
    }

    @Override
    public void showLoadingDialog() {
        if (mContext != null) mContext.showLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        if (mContext != null) mContext.dismissLoadingDialog();
    }

    @Override
    public void showToast(String message) {
        if (mContext != null) mContext.showToast(message);
    }

    @Override
    public void onToLogin() {
        if (mContext != null) mContext.onToLogin();
    }

    public void onDestroy() {
        mContext = null;
    }
}
