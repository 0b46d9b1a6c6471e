/*
 * Bundles what is shown for a living-allowance application before it becomes a tracked matter. It
 * holds attachments, basic info, subsidy info, a verified-info bean, the matter id and a remark.
 * Unlike the detail bean, it has no state, apply time, cancel flag or processing logs. All
 * accessors are plain field reads and writes.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName:MobileMatterResLifeAllowancePreviewDto
 * @Description 生活补助 预览 Dto
 * 
 */
public class MobileMatterResLifeAllowancePreviewDto implements Serializable{
	/* 
	 * 附件列表
	 */
	private List<MobileMatterResAttchDto> attchList;

	/* 
	 * 基本信息
	 */
	private MobileMatterResLifeAllowanceBasicInfoDto basicInfo;

	/* 
	 * 事项Id
	 */
	private String matterId;

	/* 
	 * 说明信息
	 */
	private String resume;

	/* 
	 * 补贴信息
	 */
	private MobileMatterResLifeAllowanceSubsidyInfoDto subsidyInfo;

	/* 
	 * 认证信息
	 */
	private MobileMemberResVerifiedInfoDto verifiedInfo;

	/**
	 * Hands out the stored list reference itself, so edits through it alter this bean.
	 */
	public List<MobileMatterResAttchDto> getAttchList() {
		return attchList;
	}

	/**
	 * Keeps the caller's list reference, including null, without copying.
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

	public String getMatterId() {
		return matterId;
	}

	public void setMatterId(String matterId) {
		this.matterId = matterId;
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

	/**
	 * verifiedInfo is the one member with no counterpart in the detail bean; it is returned
	 * exactly as last set.
	 */
	public MobileMemberResVerifiedInfoDto getVerifiedInfo() {
		return verifiedInfo;
	}

	public void setVerifiedInfo(MobileMemberResVerifiedInfoDto verifiedInfo) {
		this.verifiedInfo = verifiedInfo;
	}
	
}
