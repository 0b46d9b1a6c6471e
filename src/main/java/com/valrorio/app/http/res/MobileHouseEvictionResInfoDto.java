/*
 * Describes one eviction record: who applied and when, the reason and an eviction time, its audit
 * state, and the handling result with message, time and attachments. It also holds the eviction
 * and house-selection ids. Every field is a String or a list of Strings, stored and returned by
 * reference without parsing, so times keep whatever format the setter received.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileHouseEvictionResInfoDto implements Serializable {

    /**
     * Attachments from the applicant, kept apart from dealAttchs; both lists start null.
     */
    private List<String> applyAttchs;

    private String applyMemberName;

    private String applyTime;

    /**
     * Audit state is a raw String; no code here links it to whether the deal fields are filled.
     */
    private String auditState;

    private List<String> dealAttchs;

    private String dealMsg;

    private String dealTime;

    private String evictionId;

    private String evictionTime;

    /**
     * Id of a house selection; this class only stores it and does not look it up.
     */
    private String houseSelectId;

    private String reason;

    /**
     * Returns the stored list itself, so changes made by the caller show in this object.
     */
    public List<String> getApplyAttchs() {
        return applyAttchs;
    }

    public void setApplyAttchs(List<String> applyAttchs) {
        this.applyAttchs = applyAttchs;
    }

    public String getApplyMemberName() {
        return applyMemberName;
    }

    public void setApplyMemberName(String applyMemberName) {
        this.applyMemberName = applyMemberName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public List<String> getDealAttchs() {
        return dealAttchs;
    }

    public void setDealAttchs(List<String> dealAttchs) {
        this.dealAttchs = dealAttchs;
    }

    public String getDealMsg() {
        return dealMsg;
    }

    public void setDealMsg(String dealMsg) {
        this.dealMsg = dealMsg;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getEvictionId() {
        return evictionId;
    }

    public void setEvictionId(String evictionId) {
        this.evictionId = evictionId;
    }

    public String getEvictionTime() {
        return evictionTime;
    }

    public void setEvictionTime(String evictionTime) {
        this.evictionTime = evictionTime;
    }

    public String getHouseSelectId() {
        return houseSelectId;
    }

    public void setHouseSelectId(String houseSelectId) {
        this.houseSelectId = houseSelectId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
