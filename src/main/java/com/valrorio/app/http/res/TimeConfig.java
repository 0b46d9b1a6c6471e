/*
 * Describes one time slot as six String fields: startTime, endTime, maxCount, selectedCount,
 * remainderCount and an id. The counts are text, so any sum or comparison needs parsing by the
 * reader, and an unset field is null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class TimeConfig implements Serializable{
    private String endTime;
    private String maxCount;
    /**
     * Set independently of maxCount and selectedCount; nothing here recomputes it or checks it
     * against them, so any relation among the three holds only if the caller of the setters keeps
     * it.
     */
    private String remainderCount;
    private String selectedCount;
    private String startTime;
    private String timeConfigId;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public String getRemainderCount() {
        return remainderCount;
    }

    public void setRemainderCount(String remainderCount) {
        this.remainderCount = remainderCount;
    }

    public String getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(String selectedCount) {
        this.selectedCount = selectedCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTimeConfigId() {
        return timeConfigId;
    }

    public void setTimeConfigId(String timeConfigId) {
        this.timeConfigId = timeConfigId;
    }
}
