/*
 * Serializable pair of Strings, tabName and tagId, with a getter and a setter each; the two values
 * are stored independently and never checked.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MobileHouseResTagListDto implements Serializable {
	
		private String tabName;
		private String tagId;
		
		
		public String getTabName() {
			return tabName;
		}
		public void setTabName(String tabName) {
			this.tabName = tabName;
		}
		public String getTagId() {
			return tagId;
		}
		public void setTagId(String tagId) {
			this.tagId = tagId;
		}
		
		
}
