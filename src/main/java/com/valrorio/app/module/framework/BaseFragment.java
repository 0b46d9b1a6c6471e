/*
 * Abstract base fragment, built on the Fragmentation library's SupportFragment, for fragments
 * hosted by a BaseActivity. On attach it stores the host and, unless addKeyDownListener returns
 * false, registers itself as the host's key handler; onDestroy undoes this. The content view is
 * inflated once and kept across onCreateView calls, so initView runs on the same view instance
 * each time. Loading, toast and login calls are forwarded to the host, and onFirstIn runs on the
 * first onStart. pop finishes the activity when the back stack holds one entry or none.
 */
package com.valrorio.app.module.framework;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment
        extends SupportFragment
        implements HandleKeyDown, BaseUI {

    /**
     * Uses the class literal, so every subclass sees the simple name of BaseFragment unless it
     * reassigns the field.
     */
    protected String TAG = BaseFragment.class.getSimpleName();

    protected BaseActivity mActivity;
    //当前内容View
    private View mCurrentView;

    private boolean isFirstIn = true; // 是第一次打开

    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes a BaseActivity host a precondition; any other Context throws
        // ClassCastException here.
        mActivity = (BaseActivity) context;
        // addKeyDownListener is asked again in onDestroy, so an override should return a constant;
        // if it changes from true to false, the handler stays in the host's list.
        if (addKeyDownListener()) {
            getHoldingActivity().addHandleKeyDown(this);
        }
    }

    protected abstract int getLayoutId();

    //添加
    protected final void addFragment(BaseFragment fragment) {

        start(fragment);
    }

    protected final void addFragmentWithoutAnimation(BaseFragment fragment) {

        start(fragment);
    }

    //替换
    protected final void replaceFragment(BaseFragment fragment) {
        // Passes false as the second argument, while BaseActivity's replaceFragment passes true.
        replaceFragment(fragment, false);
    }

    //无动画替换
    protected final void replaceFragmentWithoutAnimation(BaseFragment fragment) {

        // Behaves exactly like replaceFragment, since it calls the one-argument version.
        replaceFragment(fragment);
    }

    //pop 到指定页面
    protected final void popTo(Class<BaseFragment> fragmentClass) {
        popTo(fragmentClass, true);
    }

    //只剩一个页面时关闭 Activity
    @Override
    public void pop() {

        // With more than one back-stack entry the library pop runs; with one entry, for example,
        // the host activity is finished through ActivityCompat.finishAfterTransition instead.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            super.pop();
        } else {
            ActivityCompat.finishAfterTransition(getHoldingActivity());
        }
    }

    //pop
    protected void removeFragment() {
        pop();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The return value is ignored because getPersistentView also stores the view in
        // mCurrentView, which initView and the return statement use.
        getPersistentView(inflater, container, savedInstanceState);

        // initView runs on every onCreateView, including when the kept view is reused, so it must
        // cope with a view it has already set up.
        initView(mCurrentView, savedInstanceState);

        return mCurrentView;
    }

    private View getPersistentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The first call inflates without attaching. setClickable(true) makes the root consume
        // touches so they do not reach views underneath it.
        if (null == mCurrentView) {
            mCurrentView = inflater.inflate(getLayoutId(), container, false);
            mCurrentView.setClickable(true);
        } else {
            // A kept view may still belong to its old parent and must be detached before the
            // framework adds it to a new container, which would otherwise throw
            // IllegalStateException. With no parent, removeView on null throws a
            // NullPointerException that is caught and printed.
            ViewGroup injectRvGroup = null;
            try {
                injectRvGroup = (ViewGroup) mCurrentView.getParent();
                injectRvGroup.removeView(mCurrentView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mCurrentView;
    }

    /**
     * 初始化视图
     *
     * @param view
     * @param savedInstanceState
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 获得当前view
     *
     * @return
     */
    public View getCurrentView() {
        return mCurrentView;
    }

    /**
     * 按键处理
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false lets BaseActivity.onKeyDown go on to its back handling or default;
        // override and return true to consume a key.
        return false;
    }

    /**
     * 是否注册按键处理
     *
     * @return
     */
    protected boolean addKeyDownListener() {

        return true;
    }

    @Override
    public void showLoadingDialog() {
        // This and the other forwarding methods need an attached host, because mActivity is null
        // before onAttach.
        getHoldingActivity().showLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        getHoldingActivity().dismissLoadingDialog();
    }

    @Override
    public void showToast(String message) {
        getHoldingActivity().showToast(message);
    }

    @Override
    public void onToLogin() {
        getHoldingActivity().onToLogin();
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration in onAttach so the host stops sending keys to a destroyed
        // fragment.
        if (addKeyDownListener()) {
            getHoldingActivity().removeHandleKeyDown(this);
        }
        super.onDestroy();
    }

    public void setActivityResultListener(OnActivityResultListener listener) {
        getHoldingActivity().setActivityResultListener(listener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag makes onFirstIn run on the first onStart only; setFirstIn(true) re-arms it for
        // the next onStart.
        if (isFirstIn) {
            isFirstIn = false;
            onFirstIn();
        }
    }

    protected void onFirstIn() {
    }

    public void finish() {
        getHoldingActivity().finish();
    }

    public void setFirstIn(boolean firstIn) {
        isFirstIn = firstIn;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
