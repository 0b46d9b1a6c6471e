/*
 * Pairs a device type string with a push token string; both are stored unchanged, and either may
 * be null or empty.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqUpdatePushTokenDto implements Serializable {
    private String deviceType;
    private String pushToken;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
