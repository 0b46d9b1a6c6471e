/*
 * Helper bound to one Activity that takes a touch event and, when the touch lands outside the
 * currently focused EditText, clears that field's focus and hides the soft keyboard. clearFocus is
 * the entry point. It tests the hit against the field's on-screen rectangle, then hides the
 * keyboard through the input method service.
 */
package com.valrorio.app.module.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class FragmentFocusUtils {

    private Activity activity;

    public FragmentFocusUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 点击EditText以外区域时清除其焦点并隐藏软键盘
     *
     * @param event 触屏事件
     */
    public void clearFocus(MotionEvent event) {
        View v = activity.getCurrentFocus();
        if (v != null && (v instanceof EditText) && !isTouchView(event, v)) {
            v.clearFocus();
            hideKeyBoard(v);
        }
    }

    /**
     * 点击位置是否在某个View上面
     *
     * @param event 触屏事件
     * @param v     目标View
     * @return true-在View上面
     */
    private boolean isTouchView(MotionEvent event, View v) {
        int[] location = new int[2];
        // Raw event coordinates and getLocationOnScreen are both in screen space, so parent
        // offsets cancel out. Example: a view at (100, 200) sized 300x80 counts touches with x
        // from 100 to 400 and y from 200 to 280, edges included.
        v.getLocationOnScreen(location);
        float left = location[0];
        float top = location[1];
        float right = left + v.getWidth();
        float bottom = top + v.getHeight();
        float eventRawX = event.getRawX();
        float eventRawY = event.getRawY();
        // The first two checks mean a view with zero width or height never counts as touched.
        return left < right &&
                top < bottom
                && eventRawX >= left && eventRawX <= right
                && eventRawY >= top && eventRawY <= bottom;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyBoard(View v) {
        InputMethodManager manager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
