/*
 * Reports a talent level lookup through five unchecked Strings: which credential was queried,
 * whether a level exists, and the level's name and value.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * PKG: com.valrorio.app.http.res
 * Description: 查询人才等级返回值bean
 */
public class MobileMemberResTalentLevelQueryDto implements Serializable{
	private String credentialsNo;
	private String credentialsType;
	/**
	 * hasLevel is text rather than a boolean, and nothing ties it to talentLevelName or
	 * talentLevelValue. A reader should not assume those two are filled or empty to match it.
	 */
	private String hasLevel;
	private String talentLevelName;
	private String talentLevelValue;
	public String getCredentialsNo() {
		return credentialsNo;
	}
	public void setCredentialsNo(String credentialsNo) {
		this.credentialsNo = credentialsNo;
	}
	public String getCredentialsType() {
		return credentialsType;
	}
	public void setCredentialsType(String credentialsType) {
		this.credentialsType = credentialsType;
	}
	public String getHasLevel() {
		return hasLevel;
	}
	public void setHasLevel(String hasLevel) {
		this.hasLevel = hasLevel;
	}
	public String getTalentLevelName() {
		return talentLevelName;
	}
	public void setTalentLevelName(String talentLevelName) {
		this.talentLevelName = talentLevelName;
	}
	public String getTalentLevelValue() {
		return talentLevelValue;
	}
	public void setTalentLevelValue(String talentLevelValue) {
		this.talentLevelValue = talentLevelValue;
	}
}
