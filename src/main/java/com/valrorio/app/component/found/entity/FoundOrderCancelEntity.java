/*
 * Holds one cancellation reason string; the cancel-order page lists these and submits the reason
 * of the selected one.
 */
package com.valrorio.app.component.found.entity;

public class FoundOrderCancelEntity {

	private String reason;

	public FoundOrderCancelEntity(String reason){
		this.reason = reason;
	}
	
	public FoundOrderCancelEntity() {
		super();
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
	
}
