/*
 * Decodes base64 image text into bytes. It takes either bare base64 or a data URI such as
 * data:image/png;base64,... and decodes only the text after the first comma.
 */
package com.valrorio.app.component.common.utils;

import android.util.Base64;

public class Base64ImgUtil {

	/**
	 * 根据base64字符串，提取图片byte[]
	 */
	public static byte[] getBytes(String base64){
		byte[] result = null;
		// split drops trailing empty strings, so input of only commas gives length 0 and reaches
		// the last branch; a null argument throws here.
		String[] base64Ar = base64.split(",");
		if(base64Ar.length==1){
			result = Base64.decode(base64Ar[0],Base64.DEFAULT);
		}else if(base64Ar.length>1){
			result = Base64.decode(base64Ar[1],Base64.DEFAULT);
		}else{
			result = Base64.decode(base64,Base64.DEFAULT);
		}
		
		return result;
	}
}
