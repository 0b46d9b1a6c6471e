/*
 * Carries the fields of an ad-slot edit request as plain Strings: launch begin and end times,
 * name, resource id, sense id and sort order. The class is Serializable and checks nothing, so
 * times and order are passed on exactly as set.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * 广告位编辑接口请求实体
 */

public class AdReqSenseEditDto implements Serializable {

    /**
     * Both launch times are free text, and nothing here checks that the begin time comes before
     * the end time.
     */
    private String launchBegTime;
    private String launchEndTime;
    private String name;
    private String resourceId;
    private String senseId;
    /**
     * sortOrder is a String, so comparing two values as text puts "10" before "9".
     */
    private String sortOrder;

    public String getLaunchBegTime() {
        return launchBegTime;
    }

    public void setLaunchBegTime(String launchBegTime) {
        this.launchBegTime = launchBegTime;
    }

    public String getLaunchEndTime() {
        return launchEndTime;
    }

    public void setLaunchEndTime(String launchEndTime) {
        this.launchEndTime = launchEndTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getSenseId() {
        return senseId;
    }

    public void setSenseId(String senseId) {
        this.senseId = senseId;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
