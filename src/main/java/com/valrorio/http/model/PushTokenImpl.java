/*
 * Builds the push-token update request from the stored client id and the device type Android,
 * sends it, and maps each response through valrorioData.
 */
package com.valrorio.http.model;

import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MobileMemberReqUpdatePushTokenDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class PushTokenImpl extends AbsModel implements PushToken {
    @Override
    public Observable<String> pushToken() {

        MobileMemberReqUpdatePushTokenDto updatePushTokenDto = new MobileMemberReqUpdatePushTokenDto();
        // The client id is the value DemoIntentService saves when the push SDK reports it;
        // PushUtil waits until it is non-empty before triggering this call.
        updatePushTokenDto.setPushToken(StorageHelper.Companion.getClientid());
        updatePushTokenDto.setDeviceType("Android");
        return new Request()
                .getMobileMemberUpdatePushToken(updatePushTokenDto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String data) throws Exception {
                        return valrorioData(data);
                    }
                });
    }
}
