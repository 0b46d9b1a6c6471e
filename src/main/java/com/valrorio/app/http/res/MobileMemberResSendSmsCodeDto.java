/*
 * Wraps one String, smsCodeSn, with a bare getter and setter; it is null until set.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMemberResSendSmsCodeDto implements Serializable{
	private String smsCodeSn;

	public String getSmsCodeSn() {
		return smsCodeSn;
	}

	public void setSmsCodeSn(String smsCodeSn) {
		this.smsCodeSn = smsCodeSn;
	}
	
}
