/*
 * Turns a count of seconds into a Chinese text of days, hours and minutes, or of minutes and
 * seconds when no hour part is present.
 */
package com.valrorio.app.component.lib.core.utils;

public class TimerUtils {

    /**
     * 将秒转换为天时分秒
     */
    public static String formatTimeS(long time) {
        StringBuffer sb = new StringBuffer();
        int day = (int) (time / (24 * 3600L));
        if (day >= 1){
            sb.append(day+"天");
        }
        // With an hour part, seconds are dropped: 90061 gives "1天1小时1分钟". Otherwise seconds are
        // shown: 125 gives "2分钟5秒", and 86400 gives "1天0分钟0秒".
        int hour = (int) (time / 3600) % 24;
        if(hour >= 1){
            sb.append(hour+"小时");
            sb.append( (int) (time % 3600)/60+"分钟");
        }else{
            int time1 = (int) (time % 3600);
            sb.append(time1/60+"分钟");
            sb.append(time1%60+"秒");
        }

        return sb.toString();
    }
}
