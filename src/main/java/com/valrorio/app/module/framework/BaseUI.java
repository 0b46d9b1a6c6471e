/*
 * Feedback calls shared by BaseActivity and BaseFragment: loading indicators, toast messages and
 * onToLogin.
 */
package com.valrorio.app.module.framework;

public interface BaseUI {
    void showLoading();

    void dismissLoading();

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showToast(String message);

    void onToLogin();
}
