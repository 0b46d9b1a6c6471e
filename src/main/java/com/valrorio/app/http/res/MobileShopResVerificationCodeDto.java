/*
 * Holds two Strings, code and codeSession, that are set and read independently; nothing here links
 * a code to its session or checks either value.
 */
package com.valrorio.app.http.res;

/**
 * PKG: com.valrorio.app.http.res
 * Description: 获得图片验证码
 */

public class MobileShopResVerificationCodeDto {
    private String code;
    private String codeSession;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeSession() {
        return codeSession;
    }

    public void setCodeSession(String codeSession) {
        this.codeSession = codeSession;
    }
}
