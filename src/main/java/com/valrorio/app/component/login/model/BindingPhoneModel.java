/*
 * Defines the model for binding a phone account to a third-party login: one login call returning
 * an Observable of LoginEntity, alongside the calls LoginCodeModel supplies.
 */
package com.valrorio.app.component.login.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.http.entity.LoginEntity;

import io.reactivex.Observable;

public interface BindingPhoneModel extends BaseModel, LoginCodeModel {

    Observable<LoginEntity> loginWx(String account, String smsCode,
                                    String pictureVerificationCode,
                                    String pictureCodeSession,
                                    String nickName, String unionId);
}
