/*
 * A minimal publicity entry: id, title and content as Strings, each read and written through a
 * plain getter and setter pair.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * @ClassName:MobileMatterResPublicityListDto
 * @Description 公示 信息 Dto
 * 
 */
public class MobileMatterResPublicityListDto implements Serializable{
	/* 
	 * 公示内容
	 */
	private String content;

	/* 
	 * 公示Id
	 */
	private String publicityId;

	/* 
	 * 公示标题
	 */
	private String title;

	/**
	 * Content comes back unchanged; the setter applies no length limit, trimming or escaping.
	 */
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPublicityId() {
		return publicityId;
	}

	public void setPublicityId(String publicityId) {
		this.publicityId = publicityId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
}
