/*
 * Groups preview data for a talent identification through six fields with plain accessors and no
 * checks or defaults. It uses the same attachment list and basic, corp and education section types
 * as the detail object, plus a matter id and a verified info object.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * PKG: com.valrorio.app.http.res
 * Description: 人才申请-查询所需参数
 */
public class MobileMatterResTalentIdentificationPreviewDto implements Serializable{
	private List<MobileMatterResAttchDto> attchList;
	private MobileMatterResTalentIdentificationBasicInfoDto basicInfo;
	private MobileMatterResTalentIdentificationCorpInfoDto corpInfo;
	private MobileMatterResTalentIdentificationEducationInfoDto educationInfo;
	private String matterId;
	/**
	 * This is the only member-side type among these fields, and neither the detail nor the list
	 * object carries it.
	 */
	private MobileMemberResVerifiedInfoDto verifiedInfo;
	public List<MobileMatterResAttchDto> getAttchList() {
		return attchList;
	}
	/**
	 * The list reference is stored as given, not copied, so the caller and this object share one
	 * list.
	 */
	public void setAttchList(List<MobileMatterResAttchDto> attchList) {
		this.attchList = attchList;
	}
	public MobileMatterResTalentIdentificationBasicInfoDto getBasicInfo() {
		return basicInfo;
	}
	public void setBasicInfo(MobileMatterResTalentIdentificationBasicInfoDto basicInfo) {
		this.basicInfo = basicInfo;
	}
	public MobileMatterResTalentIdentificationCorpInfoDto getCorpInfo() {
		return corpInfo;
	}
	public void setCorpInfo(MobileMatterResTalentIdentificationCorpInfoDto corpInfo) {
		this.corpInfo = corpInfo;
	}
	public MobileMatterResTalentIdentificationEducationInfoDto getEducationInfo() {
		return educationInfo;
	}
	public void setEducationInfo(MobileMatterResTalentIdentificationEducationInfoDto educationInfo) {
		this.educationInfo = educationInfo;
	}
	public String getMatterId() {
		return matterId;
	}
	public void setMatterId(String matterId) {
		this.matterId = matterId;
	}
	public MobileMemberResVerifiedInfoDto getVerifiedInfo() {
		return verifiedInfo;
	}
	public void setVerifiedInfo(MobileMemberResVerifiedInfoDto verifiedInfo) {
		this.verifiedInfo = verifiedInfo;
	}
}
