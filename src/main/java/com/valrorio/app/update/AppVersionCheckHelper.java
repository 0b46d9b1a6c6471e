/*
 * Adapts the version-check presenter's view callbacks to a BaseActivity and hands the fetched
 * AppVersionInfo to an AppVersionResult listener. Callers run checkVersion, the presenter calls
 * back into the view methods, and setCheckResult forwards the result; onDestory ends that path.
 */
package com.valrorio.app.update;

import com.valrorio.app.module.framework.BaseActivity;
import com.valrorio.app.update.contract.AppVersionCheckContract;
import com.valrorio.app.update.contract.impl.AppVersionCheckPresenter;

public class AppVersionCheckHelper implements AppVersionCheckContract.View {
    private BaseActivity mBaseActivity;
    /**
     * The presenter is built with this helper as its view, so setPresenter has nothing to store.
     */
    private AppVersionCheckContract.Presenter mContractPresenter = new AppVersionCheckPresenter(this);
    private AppVersionResult mAppVersionResult;

    public AppVersionCheckHelper(BaseActivity activity, AppVersionResult appVersionResult) {
        mBaseActivity = activity;
        mAppVersionResult = appVersionResult;
    }
    
    public void checkVersion(boolean isShowLoading) {
        mContractPresenter.checkVersion(isShowLoading);
    }

    @Override
    public void setPresenter(AppVersionCheckContract.Presenter presenter) {
    }

    @Override
    public void showLoadingDialog() {
        // Each UI callback is forwarded only while an activity reference is present and is
        // otherwise a no-op.
        if (null != mBaseActivity) {
            mBaseActivity.showLoadingDialog();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (null != mBaseActivity) {
            mBaseActivity.dismissLoadingDialog();
        }
    }

    @Override
    public void showLoading() {
        if (null != mBaseActivity) {
            mBaseActivity.showLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if (null != mBaseActivity) {
            mBaseActivity.dismissLoading();
        }
    }

    @Override
    public void showToast(String message) {
        if (null != mBaseActivity) {
            mBaseActivity.showToast(message);
        }
    }

    @Override
    public void onToLogin() {
        if (null != mBaseActivity) {
            mBaseActivity.onToLogin();
        }
    }

    @Override
    public void setCheckResult(AppVersionInfo appVersionInfo) {
        // Null once onDestory has run, so a result arriving after teardown is dropped.
        if (null != mAppVersionResult) {
            mAppVersionResult.checkVersionResult(appVersionInfo);
        }
    }

    public void onDestory() {
        // Detaches the presenter before dropping the listener, so no further view callbacks reach
        // this helper.
        mContractPresenter.detach();
        mAppVersionResult = null;
    }

    public interface AppVersionResult{
        void checkVersionResult(AppVersionInfo info);
    }
}
