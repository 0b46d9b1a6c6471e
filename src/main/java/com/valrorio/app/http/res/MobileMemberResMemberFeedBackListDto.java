/*
 * Pairs one feedback entry with its answer through four String fields, an id and a text for each
 * side; no link between them is enforced.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMemberResMemberFeedBackListDto implements Serializable{
 	/**
 	 * The accessors follow the spelling answerConetnt, so the bean property has that name too;
 	 * correcting it would change the property.
 	 */
 	private String answerConetnt;
	private String answerId;
	private String feedContent;
	private String feedId;
	public String getAnswerConetnt() {
		return answerConetnt;
	}
	public void setAnswerConetnt(String answerConetnt) {
		this.answerConetnt = answerConetnt;
	}
	public String getAnswerId() {
		return answerId;
	}
	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}
	public String getFeedContent() {
		return feedContent;
	}
	public void setFeedContent(String feedContent) {
		this.feedContent = feedContent;
	}
	public String getFeedId() {
		return feedId;
	}
	public void setFeedId(String feedId) {
		this.feedId = feedId;
	}

 	     
}
