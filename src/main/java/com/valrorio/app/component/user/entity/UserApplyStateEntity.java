/*
 * Gathers the full status of one housing application for display. This covers the state code, text
 * and colour; the rental state; key times; a set of can-flags that tell which actions are allowed;
 * eviction details; and nested response objects for delivery time, queue, failure log, house,
 * notice, original application and permit. Every member is a field with a plain getter and setter,
 * and nothing is computed or checked, so null means a value was never set. Nested objects are
 * stored and returned by reference, so edits made through a returned object change this entity
 * too.
 */
package com.valrorio.app.component.user.entity;

import com.valrorio.app.http.res.MobileHouseApplyResBookDeliverTime;
import com.valrorio.app.http.res.MobileHouseApplyResHouseInfoDto;
import com.valrorio.app.http.res.MobileHouseApplyResInfoQueueDto;
import com.valrorio.app.http.res.MobileHouseApplyResLogDto;
import com.valrorio.app.http.res.MobileHouseApplyResNoticeInfoDto;
import com.valrorio.app.http.res.MobileHouseApplyResOriginalApplyInfoDto;
import com.valrorio.app.http.res.MobileHouseApplyResPermitInfoDto;

/**
 * Unlike the attachment and rent-list entities, this class is neither Serializable nor Parcelable,
 * so it cannot be put into a Bundle directly.
 */
public class UserApplyStateEntity {
    private String applyId;
    /**
     * applyState holds the state value, while applyStateDesc and applyStateDescColor hold its
     * display text and colour; the three are set independently and may disagree.
     */
    private String applyState;
    private String applyDetailFile;
    private String rentalId;
    private String applyStateDesc;
    /**
     * Colours here and in rentalStateDescColor are plain text, so the caller must parse them
     * before use.
     */
    private String applyStateDescColor;
    private String rentalStateDesc;//状态描述
    private String rentalStateDescColor;//状态描述颜色
    private String applyTime;
    private MobileHouseApplyResBookDeliverTime bookDeliverTime;
    /**
     * The six can-flags from here to canSelectDeliverTime are strings, not booleans, so callers
     * compare text; an unset flag reads as null rather than false.
     */
    private String canCancel;
    private String canEviction;
    private String canGiveUp;
    private String canRelet;
    private String canReselection;
    private String canSelectDeliverTime;
    /**
     * All times in this class are strings; no format is enforced, and no order between them, such
     * as start before end, is checked.
     */
    private String cancelTime;
    private MobileHouseApplyResInfoQueueDto electionQueue;
    private String evictionMsg;
    private String evictionState;
    private String evictionTime;
    /**
     * failureLog is a structured object while failureReason is plain text; both are stored
     * separately and nothing links them.
     */
    private MobileHouseApplyResLogDto failureLog;
    private String failureReason;
    /**
     * hasJointMembers and isAllJointMemberPass are text flags like the can-flags, and read as null
     * when unset.
     */
    private String hasJointMembers;
    private MobileHouseApplyResHouseInfoDto houseInfo;
    private String houseSelectionNotice;
    private String isAllJointMemberPass;
    private MobileHouseApplyResNoticeInfoDto noticeInfo;
    private MobileHouseApplyResOriginalApplyInfoDto originalApplyInfoDto;
    private MobileHouseApplyResPermitInfoDto permitInfoDto;
    /**
     * Kept as text, so any countdown or arithmetic on it needs parsing first.
     */
    private String remainderSelectTime;
    private String rentEntTime;
    private String rentStartTime;
    private String residencePermit;
    private String selectTime;
    private String shopPhone;
    /**
     * evictionTips sits beside evictionMsg and evictionState; each of the eviction fields is set
     * on its own.
     */
    private String evictionTips;
    private String canReapply;//是否可以进行重新申请

    /**
     * Accessors follow no field order; each getter and setter pair simply reads or writes its own
     * field.
     */
    public String getCanReapply() {
        return canReapply;
    }

    public void setCanReapply(String canReapply) {
        this.canReapply = canReapply;
    }

    public String getRentalStateDesc() {
        return rentalStateDesc;
    }

    public void setRentalStateDesc(String rentalStateDesc) {
        this.rentalStateDesc = rentalStateDesc;
    }

    public String getRentalStateDescColor() {
        return rentalStateDescColor;
    }

    public void setRentalStateDescColor(String rentalStateDescColor) {
        this.rentalStateDescColor = rentalStateDescColor;
    }

    public String getApplyDetailFile() {
        return applyDetailFile;
    }

    public void setApplyDetailFile(String applyDetailFile) {
        this.applyDetailFile = applyDetailFile;
    }

    public String getRentalId() {
        return rentalId;
    }

    public void setRentalId(String rentalId) {
        this.rentalId = rentalId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getApplyStateDesc() {
        return applyStateDesc;
    }

    public void setApplyStateDesc(String applyStateDesc) {
        this.applyStateDesc = applyStateDesc;
    }

    public String getApplyStateDescColor() {
        return applyStateDescColor;
    }

    public void setApplyStateDescColor(String applyStateDescColor) {
        this.applyStateDescColor = applyStateDescColor;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Returns the stored object itself, not a copy.
     */
    public MobileHouseApplyResBookDeliverTime getBookDeliverTime() {
        return bookDeliverTime;
    }

    /**
     * Stores the given reference as is; passing null clears the value.
     */
    public void setBookDeliverTime(MobileHouseApplyResBookDeliverTime bookDeliverTime) {
        this.bookDeliverTime = bookDeliverTime;
    }

    public String getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(String canCancel) {
        this.canCancel = canCancel;
    }

    public String getCanEviction() {
        return canEviction;
    }

    public void setCanEviction(String canEviction) {
        this.canEviction = canEviction;
    }

    public String getCanGiveUp() {
        return canGiveUp;
    }

    public void setCanGiveUp(String canGiveUp) {
        this.canGiveUp = canGiveUp;
    }

    public String getCanRelet() {
        return canRelet;
    }

    public void setCanRelet(String canRelet) {
        this.canRelet = canRelet;
    }

    public String getCanReselection() {
        return canReselection;
    }

    public void setCanReselection(String canReselection) {
        this.canReselection = canReselection;
    }

    public String getCanSelectDeliverTime() {
        return canSelectDeliverTime;
    }

    public void setCanSelectDeliverTime(String canSelectDeliverTime) {
        this.canSelectDeliverTime = canSelectDeliverTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    /**
     * Same reference behaviour as getBookDeliverTime: the queue object is shared, not copied.
     */
    public MobileHouseApplyResInfoQueueDto getElectionQueue() {
        return electionQueue;
    }

    public void setElectionQueue(MobileHouseApplyResInfoQueueDto electionQueue) {
        this.electionQueue = electionQueue;
    }

    public String getEvictionMsg() {
        return evictionMsg;
    }

    public void setEvictionMsg(String evictionMsg) {
        this.evictionMsg = evictionMsg;
    }

    public String getEvictionState() {
        return evictionState;
    }

    public void setEvictionState(String evictionState) {
        this.evictionState = evictionState;
    }

    public String getEvictionTime() {
        return evictionTime;
    }

    public void setEvictionTime(String evictionTime) {
        this.evictionTime = evictionTime;
    }

    /**
     * Returns the failure log object as stored; it is independent of getFailureReason.
     */
    public MobileHouseApplyResLogDto getFailureLog() {
        return failureLog;
    }

    public void setFailureLog(MobileHouseApplyResLogDto failureLog) {
        this.failureLog = failureLog;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public String getHasJointMembers() {
        return hasJointMembers;
    }

    public void setHasJointMembers(String hasJointMembers) {
        this.hasJointMembers = hasJointMembers;
    }

    /**
     * Returns the house object itself, so changes made to it show up in this entity.
     */
    public MobileHouseApplyResHouseInfoDto getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(MobileHouseApplyResHouseInfoDto houseInfo) {
        this.houseInfo = houseInfo;
    }

    public String getHouseSelectionNotice() {
        return houseSelectionNotice;
    }

    public void setHouseSelectionNotice(String houseSelectionNotice) {
        this.houseSelectionNotice = houseSelectionNotice;
    }

    public String getIsAllJointMemberPass() {
        return isAllJointMemberPass;
    }

    public void setIsAllJointMemberPass(String isAllJointMemberPass) {
        this.isAllJointMemberPass = isAllJointMemberPass;
    }

    public MobileHouseApplyResNoticeInfoDto getNoticeInfo() {
        return noticeInfo;
    }

    public void setNoticeInfo(MobileHouseApplyResNoticeInfoDto noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    /**
     * Both this and getPermitInfoDto return the stored objects directly, never copies.
     */
    public MobileHouseApplyResOriginalApplyInfoDto getOriginalApplyInfoDto() {
        return originalApplyInfoDto;
    }

    public void setOriginalApplyInfoDto(MobileHouseApplyResOriginalApplyInfoDto originalApplyInfoDto) {
        this.originalApplyInfoDto = originalApplyInfoDto;
    }

    public MobileHouseApplyResPermitInfoDto getPermitInfoDto() {
        return permitInfoDto;
    }

    public void setPermitInfoDto(MobileHouseApplyResPermitInfoDto permitInfoDto) {
        this.permitInfoDto = permitInfoDto;
    }

    public String getRemainderSelectTime() {
        return remainderSelectTime;
    }

    public void setRemainderSelectTime(String remainderSelectTime) {
        this.remainderSelectTime = remainderSelectTime;
    }

    public String getRentEntTime() {
        return rentEntTime;
    }

    public void setRentEntTime(String rentEntTime) {
        this.rentEntTime = rentEntTime;
    }

    /**
     * Returned as stored text; nothing here checks it against getRentEntTime.
     */
    public String getRentStartTime() {
        return rentStartTime;
    }

    public void setRentStartTime(String rentStartTime) {
        this.rentStartTime = rentStartTime;
    }

    /**
     * A plain string, separate from the structured permitInfoDto object; the two are not kept in
     * sync.
     */
    public String getResidencePermit() {
        return residencePermit;
    }

    public void setResidencePermit(String residencePermit) {
        this.residencePermit = residencePermit;
    }

    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }

    /**
     * Returned as stored; no format is checked here.
     */
    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    /**
     * The last accessor pair; like all the others, it neither validates nor transforms the text.
     */
    public String getEvictionTips() {
        return evictionTips;
    }

    public void setEvictionTips(String evictionTips) {
        this.evictionTips = evictionTips;
    }
}
