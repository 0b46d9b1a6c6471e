/*
 * Wraps the single String flag isUpload; it is null until set, and any text is accepted.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * PKG: com.valrorio.app.http.res
 * Description: 检查是否已经上传了工商营业执照
 */
public class MobileOrgUnitBylawResCheckDto implements Serializable{
	private String isUpload;

	public String getIsUpload() {
		return isUpload;
	}

	public void setIsUpload(String isUpload) {
		this.isUpload = isUpload;
	}
}
