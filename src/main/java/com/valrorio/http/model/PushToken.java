/*
 * Model contract with one call that uploads the push token and emits a string.
 */
package com.valrorio.http.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;

import io.reactivex.Observable;

public interface PushToken extends BaseModel {

    Observable<String> pushToken();
}
