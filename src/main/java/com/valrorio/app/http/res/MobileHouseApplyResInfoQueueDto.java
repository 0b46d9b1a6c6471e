/*
 * Queue position for an application, holding the queue number, the round and a tip message, all as
 * strings; the detail view nests it as its electionQueue field.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * <p>Description: 申请排队对象 </p>
 */
public class MobileHouseApplyResInfoQueueDto implements Serializable {
    //排队号
    private String queueNumber;
    //排队轮次
    private String round;
    //排队提示语
    private String tips;

    public String getQueueNumber() {
        return queueNumber;
    }

    public void setQueueNumber(String queueNumber) {
        this.queueNumber = queueNumber;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
