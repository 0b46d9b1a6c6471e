/*
 * Detail view of one housing application. It gathers the application's state, times and
 * permissions with nested objects for the queue, the house, the selection reminder, the original
 * application, the residence permit, the delivery booking and the failure log. Every permission
 * and yes/no field is a String holding "1" or "0", and every time is a preformatted String, so the
 * class does no parsing or checking. Nested objects are kept by reference and stay null unless
 * set, so a reader must check each one before use. Each accessor reads or writes one field, and no
 * call order is required.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * <p>Description: 申请详情 </p>
 */
public class MobileHouseApplyResInfoDto implements Serializable {
    //房源用户签约审查资料
    private String applyDetailFile;
    //申请ID
    private String applyId;
    //申请状态
    private String applyState;
    //申请状态描述
    private String applyStateDesc;
    //申请状态描述颜色
    private String applyStateDescColor;
    //申请时间
    private String applyTime;
    //预约送达信息对象
    private MobileHouseApplyResBookDeliverTime bookDeliverTime;
    //是否支持取消申请(1支持/0不支持)
    private String canCancel;
    //是否可发起驱逐申请(1是/0否)
    private String canEviction;
    //是否可放弃选房资格(1是/0否)
    private String canGiveUp;
    //是不是可续租 (1 是/ 0 否)
    private String canRelet;
    //能否重新申请(1是/0否)
    private String canReapply;
    //是否支持重新选择选房意向(1支持/0不支持)
    private String canReselection;
    //申请排队信息
    private MobileHouseApplyResInfoQueueDto electionQueue;
    //是否可选择预约送达时间(1是/0否)
    private String canSelectDeliverTime;
    //取消时间
    private String cancelTime;
    //驱逐申请信息
    private String evictionMsg;
    //是否发起过驱逐申请(0否/1是)
    private String evictionState;
    //驱逐申请时间
    private String evictionTime;
    //失败信息
    private MobileHouseApplyResLogDto failureLog;
    //申请失败原因
    private String failureReason;
    //是否存在共有人申请(1存在/0不存在)
    private String hasJointMembers;
    //房源信息
    private MobileHouseApplyResHouseInfoDto houseInfo;
    //选房须知
    private String houseSelectionNotice;
    //是否所有共有人都已通过资格审核(1是/0否)
    private String isAllJointMemberPass;
    //选房提醒信息对象
    private MobileHouseApplyResNoticeInfoDto noticeInfo;
    //原房源申请信息
    private MobileHouseApplyResOriginalApplyInfoDto originalApplyInfoDto;
    //居住证信息
    private MobileHouseApplyResPermitInfoDto permitInfoDto;
    //剩余选房时间
    private String remainderSelectTime;
    //承租结束时间
    private String rentEntTime;
    //承租开始时间
    private String rentStartTime;
    //是否需要通知居住证(1是/0否)
    private String residencePermit;
    //选房时间
    private String selectTime;
    //联系电话
    private String shopPhone;

    /**
     * This flag is spelled canReapply with a lower-case a, while the nested original-application
     * object spells its own flag canReApply, so the accessor names differ between the two.
     */
    public String getCanReapply() {
        return canReapply;
    }

    public void setCanReapply(String canReapply) {
        this.canReapply = canReapply;
    }

    public String getApplyDetailFile() {
        return applyDetailFile;
    }

    public void setApplyDetailFile(String applyDetailFile) {
        this.applyDetailFile = applyDetailFile;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    /**
     * applyState holds the raw state, and applyStateDesc and applyStateDescColor hold the text and
     * colour shown for it; the three are stored separately, so setting one leaves the others
     * unchanged.
     */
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
     * The booking object is kept as the exact instance passed in, so later changes the caller
     * makes to it show through this getter.
     */
    public MobileHouseApplyResBookDeliverTime getBookDeliverTime() {
        return bookDeliverTime;
    }

    public void setBookDeliverTime(MobileHouseApplyResBookDeliverTime bookDeliverTime) {
        this.bookDeliverTime = bookDeliverTime;
    }

    /**
     * canCancel, canEviction, canGiveUp, canRelet and canReselection are independent flags;
     * nothing here stops canCancel and canReapply, for example, from both being "1".
     */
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
     * electionQueue carries the queue number, round and tip text; like every nested object here,
     * it is null until set.
     */
    public MobileHouseApplyResInfoQueueDto getElectionQueue() {
        return electionQueue;
    }

    public void setElectionQueue(MobileHouseApplyResInfoQueueDto electionQueue) {
        this.electionQueue = electionQueue;
    }

    /**
     * evictionState records whether an eviction request was made, evictionTime when it was made,
     * and evictionMsg its text, while canEviction separately says whether a new request may start.
     */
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
     * failureLog and failureReason both describe a failure, one as a nested log object and one as
     * plain text; the class does not keep them in step.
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

    /**
     * hasJointMembers and isAllJointMemberPass are separate flags, so isAllJointMemberPass can be
     * set even when hasJointMembers is "0".
     */
    public String getHasJointMembers() {
        return hasJointMembers;
    }

    public void setHasJointMembers(String hasJointMembers) {
        this.hasJointMembers = hasJointMembers;
    }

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

    /**
     * noticeInfo carries its own remainderSelectTime, so this class can hold two remaining-time
     * values that nothing here keeps equal.
     */
    public MobileHouseApplyResNoticeInfoDto getNoticeInfo() {
        return noticeInfo;
    }

    public void setNoticeInfo(MobileHouseApplyResNoticeInfoDto noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public MobileHouseApplyResOriginalApplyInfoDto getOriginalApplyInfoDto() {
        return originalApplyInfoDto;
    }

    public void setOriginalApplyInfoDto(MobileHouseApplyResOriginalApplyInfoDto originalApplyInfoDto) {
        this.originalApplyInfoDto = originalApplyInfoDto;
    }

    /**
     * permitInfoDto holds its own residencePermit flag beside this class's residencePermit field,
     * and the two are set independently.
     */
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

    /**
     * rentEntTime marks the end of the rental period that begins at rentStartTime; the field keeps
     * this spelling, so its accessors are getRentEntTime and setRentEntTime.
     */
    public String getRentEntTime() {
        return rentEntTime;
    }

    public void setRentEntTime(String rentEntTime) {
        this.rentEntTime = rentEntTime;
    }

    public String getRentStartTime() {
        return rentStartTime;
    }

    public void setRentStartTime(String rentStartTime) {
        this.rentStartTime = rentStartTime;
    }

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
     * shopPhone is kept as text, so leading zeros, spaces or symbols stay exactly as given.
     */
    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }
}
