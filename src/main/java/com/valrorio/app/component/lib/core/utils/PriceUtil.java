/*
 * Turns whole-number amounts into display strings. format(String) parses to a long and hands it to
 * format(long), which divides by 100. formatMilii divides by 1000000 and formatDis by 1000, and
 * all three then go through format2. format2 prints whole results with no decimals and others with
 * two, rounded half-up by keep2Decimal. formatDiscount and formatCount divide and print at most
 * one decimal through keep1DecimalStr, and all text uses the default locale.
 */
package com.valrorio.app.component.lib.core.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Locale;

public class PriceUtil {

    public static String format(String  total){
        if (TextUtils.isEmpty(total))
            return "";
        try {
            // Text that parseLong rejects, such as "12.5", lands in the catch and yields "", while
            // "1234" gives "12.34".
            return format(Long.parseLong(total));
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
    public static String format(long total){
        // For example, 1500 becomes 15.0 and prints "15", while 1234 prints "12.34".
        return format2(total  / 100d);
    }

    public static String formatMilii(long total){
        return format2(total  / 1000000f);
    }
    public static String formatDis(long total){
        return format2(total  / 1000f);
    }


     /** 折扣处理：
      *  5000 => 5
     */
    public static String formatDiscount(long total ){
        double num = total/1000f;
        // Only results strictly between 0 and 10 are shown: 8000 gives "8", and 10000 or 0 give
        // "".
        if(num >= 10 || num <= 0)
            return "";
        return keep1DecimalStr(num);
    }
    public static String formatCount(long total){
        // For example, 15000 becomes 1.5 and prints "1.5".
        return keep1DecimalStr(total/10000f);
    }


    public static String format(double price){

        return String.format(Locale.getDefault(),"%.02f",keep2Decimal(price));
    }

    public static String format2(double price){
        int prices = (int) price;
        // The int cast drops the fraction, so equality holds only for whole values, which then
        // print without ".00".
        if(prices == price){
            return String.valueOf(prices);
        }
        return String.format(Locale.getDefault(),"%.02f",keep2Decimal(price));
    }

    public static String keep2DecimalStr(double price){
        return String.format(Locale.getDefault(),"%.02f",keep2Decimal(price));
    }

    public static String formatInt(double value){
        return String.format(Locale.getDefault(),"%.0f",value);
    }
    /**
     * 保留1位小数
     */
    public static String keep1DecimalStr(double price){
        int prices = (int) price;
        if(prices == price){
            return String.valueOf(prices);
        }
        return String.format(Locale.getDefault(),"%.1f",price);
    }


    /**
     * 保留2位小数（四舍五入）
     */
    public static double keep2Decimal(double price){
        // Building from String.valueOf rounds the shortest decimal text of the double, so 1.005
        // becomes 1.01.
        BigDecimal bd = new BigDecimal(String.valueOf(price));
        double result = bd.setScale(2,BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        return result;
    }

    public static void main (String[] args) {
        // Prints "8", because 8000 / 1000 is the whole value 8.
        System.out.println(formatDiscount(8000));
    }
}
