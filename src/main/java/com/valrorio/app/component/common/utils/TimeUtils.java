/*
 * Formats a count of seconds into a compact string. It starts from the largest non-zero unit among
 * days, hours and minutes, and formatSecond also shows seconds. The argument must be a Long or
 * null.
 */
package com.valrorio.app.component.common.utils;

public class TimeUtils {
	public static String formatSecond(Object object){
		String str = "0秒";
		if(object != null) {
			Long value = (Long)object;
			// Each unit is the total in that unit minus the larger units already taken. E.g. 90061
			// gives 1 day, 1 hour, 1 minute and 1 second, printed as "1天1时1分" because seconds are
			// dropped once there are days.
			Integer day = (int) (value / 86400);
			Integer hour = (int) (value / 3600 - (day * 24));
			Integer minuter = (int) (value / 60 - (hour * 60) - (day * 60 * 24));
			Integer sec = (int) (value - (minuter * 60) - (hour * 60 * 60) - (day * 60 * 24 * 60));
			if(day > 0 ){
				str = String.format("%1$d天%2$d时%3$d分", day, hour, minuter);
			} else if (hour > 0) {
				str = String.format("%1$d时%2$d分%3$d秒", hour, minuter, sec);
			} else if (minuter > 0) {
				str = String.format("%1$d分%2$d秒", minuter, sec);
			} else {
				str = String.format("%1$d秒", sec);
			}
		}
		return str;
	}

	public static String formatMinute(Object object){
		String str = "0分";
		if(object != null) {
			Long value = (Long)object;
			Integer day = (int) (value / 86400);
			Integer hour = (int) (value / 3600 - (day * 24));
			Integer minuter = (int) (value / 60 - (hour * 60) - (day * 60 * 24));
			if(day > 0 ){
				str = String.format("%1$d天%2$d时%3$d分", day, hour, minuter);
			} else if (hour > 0) {
				str = String.format("%1$d时%2$d分", hour, minuter);
			} else if (minuter > 0) {
				str = String.format("%1$d分", minuter);
			} else {
				// Under one minute, e.g. 59, this prints "0分", the same result as a null argument.
				str = String.format("%1$d分", 0);
			}
		}
		return str;
	}
}
