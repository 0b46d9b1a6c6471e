/*
 * Holds a single String, futureHouseId, behind a plain getter and setter; the class is
 * Serializable and has no logic or validation.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MobileHouseFutureHouseResEditDto implements Serializable {
	private String  futureHouseId;

	public String getFutureHouseId() {
		return futureHouseId;
	}

	public void setFutureHouseId(String futureHouseId) {
		this.futureHouseId = futureHouseId;
	}
	
}
