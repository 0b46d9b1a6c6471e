/*
 * Compares two date-time strings with android.icu formats, which exist only from API level 24,
 * hence the API annotations. dateDiff parses both with a pattern given by the caller and returns a
 * whole-day count. compare_date parses both with the fixed pattern yyyy-MM-dd HH:mm and returns 1,
 * -1 or 0.
 */
package com.valrorio.app.component.common.utils;

import android.annotation.TargetApi;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.support.annotation.RequiresApi;

import java.text.ParseException;
import java.util.Date;

public class DateCompare {
        @TargetApi(Build.VERSION_CODES.N)
        public long dateDiff(String startTime, String endTime, String format) {
            // 按照传入的格式生成一个simpledateformate对象
            SimpleDateFormat sd = new SimpleDateFormat(format);
            // Products are computed as int: 86,400,000 fits in an int, so there is no overflow
            // before the value is widened to long.
            long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
            long nh = 1000 * 60 * 60;// 一小时的毫秒数
            long nm = 1000 * 60;// 一分钟的毫秒数
            long ns = 1000;// 一秒钟的毫秒数
            long diff;
            long day ;
            // 获得两个时间的毫秒时间差异
            try {
                // A ParseException from either string skips the day mapping and returns 0.
                diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
                // Integer division truncates toward zero: a 36-hour gap of 129,600,000 ms gives
                // day 1, -2 hours gives day 0, and -30 hours gives day -1.
                day = diff / nd;// 计算差多少天
                long hour = diff % nd / nh;// 计算差多少小时
                long min = diff % nd % nh / nm;// 计算差多少分钟
                long sec = diff % nd % nh % nm / ns;// 计算差多少秒
            } catch (ParseException e) {
                e.printStackTrace();
                return 0L;
            }
            // A day count of 1 or more is returned as is, 0 becomes 1, and a negative count
            // becomes 0.
            if(day>=1){
                return day;
            }else if(day==0){
                return 1;
            }
            return 0L;
        }
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static int compare_date(String DATE1, String DATE2) {

        // Seconds are not part of this pattern, so two times within the same minute compare as
        // equal.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // Returns 1 when DATE1 is later than DATE2 and -1 when it is earlier.
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached only after a parse failure, so unparsable input is reported as 0, the same
        // result as equal times.
        return 0;
    }
}
