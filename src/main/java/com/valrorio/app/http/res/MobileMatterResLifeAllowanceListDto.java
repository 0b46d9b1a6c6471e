/*
 * A flat summary row for one matter in an application list. It has seven String fields, each with
 * a getter and setter, and no checks or derived values. It repeats the identity, state, time and
 * applicant fields of the detail bean but leaves out the nested basic info, subsidy info,
 * attachments and logs.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * @ClassName:MobileMatterResLifeAllowanceListDto
 * @Description 申报 事项 列表Dto
 * 
 */
public class MobileMatterResLifeAllowanceListDto implements Serializable{
	/* 
	 * 申报时间
	 */
	private String applyTime;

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
	 * 用户名称
	 */
	private String userName;

	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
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
	 * As in the detail bean, the state code and state name are separate fields with separate
	 * setters; nothing links them.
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
