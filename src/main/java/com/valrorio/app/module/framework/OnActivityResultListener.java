/*
 * One-method callback that takes the request code, the result code and the result Intent.
 */
package com.valrorio.app.module.framework;

import android.content.Intent;

/**
 * onActivityResult 回调
 */
public interface OnActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
