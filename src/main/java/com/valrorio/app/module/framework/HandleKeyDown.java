/*
 * One-method callback that receives a key code with its KeyEvent and returns a boolean.
 */
package com.valrorio.app.module.framework;

import android.view.KeyEvent;

/**
 * 按键事件处理
 */
public interface HandleKeyDown {

    boolean onKeyDown(int keyCode, KeyEvent event);
}
