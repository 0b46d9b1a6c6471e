/*
 * Reports the outcome of a member check as three strings: a current count, a maximum count and a
 * message.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseKeyProjectResCheckMemberDto implements Serializable {
    /**
     * Both counts are strings, so comparing curCount with maxCount needs parsing first; nothing
     * here parses or compares them.
     */
    private String curCount;
    private String maxCount;
    private String msg;

    public String getCurCount() {
        return curCount;
    }

    public void setCurCount(String curCount) {
        this.curCount = curCount;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
