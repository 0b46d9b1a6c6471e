/*
 * Entry point that starts a version check and, on the result, hands it to the shared
 * CheckUpdateUtil for the prompt and download. The toast and loading flags must be set before
 * update is called to take effect.
 */
package com.valrorio.app.update;

import android.support.v7.app.AppCompatActivity;

import com.valrorio.app.module.framework.BaseActivity;

public class UpdateManager implements AppVersionCheckHelper.AppVersionResult {


    private boolean showToast = true;
    private boolean showLoading = true;

    private AppCompatActivity mActivity;

    private AppVersionCheckHelper mAppVersionCheckHelper;

    public UpdateManager(BaseActivity activity) {
        mActivity = activity;
        mAppVersionCheckHelper = new AppVersionCheckHelper(activity, this);
    }

    public void update(){
        mAppVersionCheckHelper.checkVersion(showLoading);
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public void checkVersionResult(AppVersionInfo info) {
        // Passes the same activity as both binding and dialog host, so paths and dialogs use this
        // manager's activity.
        CheckUpdateUtil.getInstance(mActivity).checkUpdateApp(mActivity, showToast,info);
    }

    public void onDestroy(){
        // Detaches the helper so late results are dropped; calling update afterwards fails on the
        // null helper.
        mAppVersionCheckHelper.onDestory();
        mAppVersionCheckHelper = null;
    }
}
