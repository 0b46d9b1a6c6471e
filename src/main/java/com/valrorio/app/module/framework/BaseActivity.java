/*
 * Abstract base activity on the Fragmentation library's SupportActivity. It turns loading calls
 * into subclass dialogs, shows toasts, and routes key presses and activity results to registered
 * callbacks. BaseFragment instances register as key handlers when attached, and only the most
 * recent one is asked about each key before back handling runs. Each touch goes through normal
 * dispatch first; then an ACTION_UP on which isTouchView is false for a focused EditText clears
 * its focus and hides the keyboard. A one-shot listener receives the next activity result, and
 * finish empties the fragment manager's stack.
 */
package com.valrorio.app.module.framework;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valrorio.app.module.framework.utils.BaseActivityExtKt;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

@SuppressLint("RestrictedApi")
public abstract class BaseActivity
        extends SupportActivity
        implements BaseUI {

    /**
     * onActivityResult监听
     */
    private OnActivityResultListener mResultListener;

    /**
     * getFragmentContentId is called while this field is initialised, before any subclass
     * constructor body runs, so overrides must return a constant rather than read subclass fields.
     * In this class only finish uses the manager.
     */
    private BaseFragmentManager baseFragmentManager = new BaseFragmentManagerImpl(this, getFragmentContentId());

    /**
     * 按键处理列表
     */
    private List<HandleKeyDown> mHandleKeyDownList = new ArrayList<HandleKeyDown>(2);

    protected abstract int getContentViewId();

    protected abstract int getFragmentContentId();

    protected final void addFragment(BaseFragment fragment) {
        start(fragment);
    }

    protected final void addFragmentWithoutAnimation(BaseFragment fragment) {
        start(fragment);
    }

    protected final void replaceFragment(BaseFragment fragment) {
        replaceFragment(fragment, true);
    }

    protected final void replaceFragmentWithoutAnimation(BaseFragment fragment) {
        replaceFragment(fragment, true);
    }

    protected final void popToFragment(Class<BaseFragment> fragmentClass) {
        popTo(fragmentClass, true);
    }

    protected void backToFragment(Class<BaseFragment> fragmentClass) {
        popTo(fragmentClass, true);
    }

    @SuppressLint("RestrictedApi")
    protected final void removeFragment() {
        pop();
    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A handler that returns true consumes the key, so neither back handling nor the
        // superclass sees it.
        if (dispatchOnKeyDown(keyCode, event)) {
            return true;
        }
        // An unconsumed back key is always consumed here by calling onBackPressed; all other keys
        // fall through to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 分发按键事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    private boolean dispatchOnKeyDown(int keyCode, KeyEvent event) {
        // Only the head of the list is asked, and addHandleKeyDown inserts at index 0, so the
        // newest handler decides alone even when it returns false. Example: attaching fragments A
        // then B gives [B, A], and only B sees keys until B is removed.
        if (mHandleKeyDownList.size() > 0) {
            return mHandleKeyDownList.get(0).onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dispatching first means getCurrentFocus below reflects any focus change made while this
        // event was handled; the original dispatch result is returned unchanged.
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        onDispatchTouch(ev);
        return dispatchTouchEvent;
    }

    protected void onDispatchTouch(MotionEvent ev) {
        View focusView = getCurrentFocus();
        // Acts only on ACTION_UP while an EditText holds focus; focus is cleared before the
        // keyboard is hidden.
        if (focusView instanceof EditText && ev.getAction() == MotionEvent.ACTION_UP) {
            if (!BaseActivityExtKt.isTouchView(this, ev, focusView)) {
                focusView.clearFocus();
                BaseActivityExtKt.hideKeyBoard(this, this, focusView);
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public abstract void showLoadingDialog();

    public abstract void dismissLoadingDialog();

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 添加按键处理
     *
     * @param handleKeyDown
     */
    public void addHandleKeyDown(HandleKeyDown handleKeyDown) {
        // Putting the handler at the front makes it the one dispatchOnKeyDown asks. Adding the
        // same handler twice leaves two entries, and removeHandleKeyDown drops only the first.
        mHandleKeyDownList.add(0, handleKeyDown);
    }

    /**
     * 移除按键处理
     *
     * @param handleKeyDown
     */
    public void removeHandleKeyDown(HandleKeyDown handleKeyDown) {
        mHandleKeyDownList.remove(handleKeyDown);
    }

    //拦截
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is cleared right after use, so each setActivityResultListener call covers
        // one result; later results go only to super.
        if (null != mResultListener) {
            mResultListener.onActivityResult(requestCode, resultCode, data);
            mResultListener = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置跳转回来后回调
     *
     * @param listener
     */
    public void setActivityResultListener(OnActivityResultListener listener) {
        mResultListener = listener;
    }

    @Override
    public void finish() {
        // Only the manager's own stack is cleared before the activity finishes.
        baseFragmentManager.clear();
        super.finish();
    }

}
