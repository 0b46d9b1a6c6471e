/*
 * Carries the full detail of one living-allowance matter as a mutable bean. It holds plain String
 * fields for identity, state, applicant and apply time, plus references to a basic-info bean, a
 * subsidy-info bean, an attachment list and a processing-log list. There is no logic: each getter
 * returns the field as stored and each setter overwrites it. Fields start out null until a caller
 * assigns them.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName:MobileMatterResLifeAllowanceInfoDto
 * @Description 生活补助 信息 Dto
 * 
 */
public class MobileMatterResLifeAllowanceInfoDto implements Serializable{
	/* 
	 * 申报时间
	 */
	private String applyTime;

	/* 
	 * 附件列表
	 */
	private List<MobileMatterResAttchDto> attchList;

	/* 
	 * 基本信息
	 */
	private MobileMatterResLifeAllowanceBasicInfoDto basicInfo;

	/**
	 * Held as a String rather than a boolean, so the class neither restricts nor interprets its
	 * value; the encoding of the flag is decided wherever it is set.
	 */
	private String canCancel;

	/* 
	 * 处理过程日志列表
	 */
	private List<MobileMatterResDealProcessLogListDto> dealProcesslogList;

	/* 
	 * 事项id
	 */
	private String matterId;

	/* 
	 * 事项名称
	 */
	private String matterName;

	/* 
	 * 事项编码
	 */
	private String matterSn;

	/* 
	 * 事项状态
	 */
	private String matterState;

	/* 
	 * 事项状态名
	 */
	private String matterStateName;

	/* 
	 * 说明信息
	 */
	private String resume;

	/* 
	 * 补贴信息
	 */
	private MobileMatterResLifeAllowanceSubsidyInfoDto subsidyInfo;

	/* 
	 * 用户名称
	 */
	private String userName;

	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	/**
	 * Returns the same list object the setter received, not a copy, so changes made through the
	 * returned list also change this bean's contents.
	 */
	public List<MobileMatterResAttchDto> getAttchList() {
		return attchList;
	}

	/**
	 * Stores the passed reference as is; null is kept rather than replaced by an empty list, and
	 * later changes to the caller's list show up here.
	 */
	public void setAttchList(List<MobileMatterResAttchDto> attchList) {
		this.attchList = attchList;
	}

	public MobileMatterResLifeAllowanceBasicInfoDto getBasicInfo() {
		return basicInfo;
	}

	public void setBasicInfo(MobileMatterResLifeAllowanceBasicInfoDto basicInfo) {
		this.basicInfo = basicInfo;
	}

	public String getCanCancel() {
		return canCancel;
	}

	public void setCanCancel(String canCancel) {
		this.canCancel = canCancel;
	}

	/**
	 * Same sharing rule as the attachment list: the stored list reference is handed out directly.
	 */
	public List<MobileMatterResDealProcessLogListDto> getDealProcesslogList() {
		return dealProcesslogList;
	}

	public void setDealProcesslogList(
			List<MobileMatterResDealProcessLogListDto> dealProcesslogList) {
		this.dealProcesslogList = dealProcesslogList;
	}

	public String getMatterId() {
		return matterId;
	}

	public void setMatterId(String matterId) {
		this.matterId = matterId;
	}

	public String getMatterName() {
		return matterName;
	}

	public void setMatterName(String matterName) {
		this.matterName = matterName;
	}

	public String getMatterSn() {
		return matterSn;
	}

	public void setMatterSn(String matterSn) {
		this.matterSn = matterSn;
	}

	/**
	 * matterState and matterStateName are set independently; nothing here keeps the code and its
	 * display name consistent, so a caller changing one must set the other too.
	 */
	public String getMatterState() {
		return matterState;
	}

	public void setMatterState(String matterState) {
		this.matterState = matterState;
	}

	public String getMatterStateName() {
		return matterStateName;
	}

	public void setMatterStateName(String matterStateName) {
		this.matterStateName = matterStateName;
	}

	public String getResume() {
		return resume;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}

	public MobileMatterResLifeAllowanceSubsidyInfoDto getSubsidyInfo() {
		return subsidyInfo;
	}

	public void setSubsidyInfo(MobileMatterResLifeAllowanceSubsidyInfoDto subsidyInfo) {
		this.subsidyInfo = subsidyInfo;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
