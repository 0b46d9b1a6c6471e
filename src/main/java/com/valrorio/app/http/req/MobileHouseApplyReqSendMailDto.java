/*
 * Groups three strings that together name an application, an attachment type and where to send it.
 * None is validated here, so a malformed email address is stored as is.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqSendMailDto implements Serializable {

    private String applyId;//申请Id
    private String attchType;//附件类型
    private String email;//邮箱

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getAttchType() {
        return attchType;
    }

    public void setAttchType(String attchType) {
        this.attchType = attchType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
