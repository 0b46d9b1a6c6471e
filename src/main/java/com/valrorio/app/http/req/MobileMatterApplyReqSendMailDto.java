/*
 * Groups what a mail request needs: the target address, the matter ID, an attachment name and an
 * attachment type. Every field is a nullable string with a plain getter and setter. Any format
 * check on the address or the name must therefore happen wherever this object is read.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterApplyReqSendMailDto implements Serializable {
    private String attchType; /** 扩展类型图片 **/
    private String email; /** 邮箱 **/

    private String matterId; /** 业务id **/
    private String attachName; /** 附件名称 **/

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

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getAttachName() {
        return attachName;
    }

    public void setAttachName(String attachName) {
        this.attachName = attachName;
    }
}
