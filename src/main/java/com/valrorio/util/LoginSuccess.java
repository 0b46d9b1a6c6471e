/*
 * Callback run after login; PushUtil uses it to start the token upload.
 */
package com.valrorio.util;

public interface LoginSuccess {
    void loginSuccess();
}
