/*
 * Builds a third-party bind request from the account, codes, nickname and union id plus device
 * details, sends it through Request, and turns the reply into a LoginEntity with two chained map
 * steps. The SMS and picture-code calls do no work here: each one creates a fresh LoginModelImpl
 * and returns its Observable unchanged.
 */
package com.valrorio.app.component.login.model.impl;

import com.blankj.utilcode.util.DeviceUtils;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.component.login.model.BindingPhoneModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.entity.LoginEntity;
import com.valrorio.app.http.req.MobileMemberReqThirdBindDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class BindingPhoneModelImpl extends AbsModel implements BindingPhoneModel {

    @Override
    public Observable<LoginEntity> loginWx(String account, String smsCode, String pictureVerificationCode, String pictureCodeSession, String nickName, String unionId) {
        MobileMemberReqThirdBindDto dto = new MobileMemberReqThirdBindDto();
        dto.setAccount(account);
        // loginDevice gets the Android SDK version name and mobileType gets the device model. Both
        // are read from DeviceUtils at call time, not taken from the arguments.
        dto.setLoginDevice(DeviceUtils.getSDKVersionName());
        dto.setMobileType(DeviceUtils.getModel());
        dto.setNickName(nickName);
        dto.setPictureCodeSession(pictureCodeSession);
        dto.setPictureVerificationCode(pictureVerificationCode);
        dto.setSmsCode(smsCode);
        // The type is fixed, so this method only ever sends this one login kind.
        dto.setType("wechatLogin");
        dto.setUnionId(unionId);
        // The reply is unwrapped by valrorioData first; only that payload string is parsed into
        // LoginEntity.
        return new Request().getMobileMemberThirdThirdBind(
                dto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return valrorioData(s);
            }
        }).map(new Function<String, LoginEntity>() {
            @Override
            public LoginEntity apply(String bean) throws Exception {
                return toObject(bean, LoginEntity.class);
            }
        });
    }

    @NotNull
    @Override
    public Observable<String> sendSms(@NotNull String phone, @NotNull String SMS_CODE_TYPE, @NotNull String PictureVerificationCode, @NotNull String PictureCodeSession) {
        // No state is shared with the new LoginModelImpl, and the instance is dropped once its
        // Observable is returned.
        return new LoginModelImpl().sendSms(phone, SMS_CODE_TYPE, PictureVerificationCode, PictureCodeSession);
    }

    @NotNull
    @Override
    public Observable<Pair<String, byte[]>> loadVerifyCode() {
        return new LoginModelImpl().loadVerifyCode();
    }
}
