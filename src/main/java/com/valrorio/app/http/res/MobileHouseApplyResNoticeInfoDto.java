/*
 * Reminder data for house selection, nested in the detail view as noticeInfo. It holds a "1"/"0"
 * notified flag, the number of people ahead in the queue, the start and end of the selection
 * window, and two remaining-time values. All six are strings taken as given, so no time arithmetic
 * happens here, and nothing checks that the start comes before the end.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * <p>Description: 选房提醒信息对象 </p>
 */
public class MobileHouseApplyResNoticeInfoDto implements Serializable {
    //是否已发送通知(1已发送/0未发送)
    private String isNotified;
    //前方排队人数
    private String queueCount;
    //剩余选房时间
    private String remainderSelectTime;
    //选房开始时间
    private String selectBeginTime;
    //选房截止时间
    private String selectFinishTime;
    //等待剩余时间
    private String waitRemainderTime;

    public String getIsNotified() {
        return isNotified;
    }

    public void setIsNotified(String isNotified) {
        this.isNotified = isNotified;
    }

    /**
     * queueCount is a count kept as text, and the class does not check that it holds a number.
     */
    public String getQueueCount() {
        return queueCount;
    }

    public void setQueueCount(String queueCount) {
        this.queueCount = queueCount;
    }

    public String getRemainderSelectTime() {
        return remainderSelectTime;
    }

    public void setRemainderSelectTime(String remainderSelectTime) {
        this.remainderSelectTime = remainderSelectTime;
    }

    public String getSelectBeginTime() {
        return selectBeginTime;
    }

    public void setSelectBeginTime(String selectBeginTime) {
        this.selectBeginTime = selectBeginTime;
    }

    public String getSelectFinishTime() {
        return selectFinishTime;
    }

    public void setSelectFinishTime(String selectFinishTime) {
        this.selectFinishTime = selectFinishTime;
    }

    public String getWaitRemainderTime() {
        return waitRemainderTime;
    }

    public void setWaitRemainderTime(String waitRemainderTime) {
        this.waitRemainderTime = waitRemainderTime;
    }
}
