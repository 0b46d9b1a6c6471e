/*
 * Turns integer amounts held in scaled units into display strings by dividing by a fixed factor.
 * Whole results drop the decimals, and other results are rounded half-up to two places or
 * formatted to one.
 */
package com.valrorio.app.component.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * @desc 价格转换
 */
public class PriceUtil {

    public static String format(String yunduanPrice) {
        // Empty or null input, and any text that Long.parseLong rejects, yields an empty string.
        if (TextUtils.isEmpty(yunduanPrice)) {
            return "";
        }
        try {
            long a = Long.parseLong(yunduanPrice);
            return format(a);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * description:格式化金额 以元为单位
     *
     * @param price(以分为单位)
     * @return string
     */
    public static String format(long price) {
        // Converts cents to yuan: 1234 gives 12.34 and prints "12.34", while 1200 gives 12.0,
        // which is whole and prints "12".
        return format2(price / 100.0);
    }

    public static String formatMilii(long mill) {
        return format2(mill / 1000000.00f);
    }

    public static String formatDis(long discount) {
        return format2(discount / 1000.00f);
    }

    public static String formatDiscount(long discount) {
        double discountNum = discount / 1000.00f;
        // Only values strictly between 0 and 10 are shown: 8500 gives 8.5 and "8.5", 8000 gives
        // "8", and 10000 or 0 give an empty string.
        if (discountNum >= 10 || discountNum <= 0) {
            return "";
        }
        return keep1DecimalStr(discountNum);
    }

    /**
     * description:格式化
     *
     * @param count
     * @return string
     */
    public static String formatCount(long count) {
        return keep1DecimalStr(count / 10000.00f);
    }

    /**
     * description:格式化金额
     *
     * @param price
     * @return string
     */
    public static String format(double price) {
        return String.format(Locale.getDefault(), "%.02f", keep2Decimal(price));
    }

    public static String format2(double price) {
        int i = (int) price;
        if (i == price) {
            return String.valueOf(i);
        } else {
            // The decimal separator follows the default locale, so some locales print a comma.
            return String.format(Locale.getDefault(), "%.02f", keep2Decimal(price));
        }
    }


    public static String keep2DecimalStr(double price) {
        return String.format(Locale.getDefault(), "%.02f", keep2Decimal(price));
    }


    /**
     * description:格式化金额
     *
     * @param price
     * @return string
     */
    public static String formatInt(double price) {
        return String.format(Locale.getDefault(), "%.0f", price);
    }

    public static String keep1DecimalStr(double a) {
        int i = (int) a;
        if (i == a) {
            return String.valueOf(i);
        } else {
            return String.format(Locale.getDefault(), "%.1f", a);
        }
    }

    /**
     * 四舍五入 保留小数
     */
    public static double keep2Decimal(double a) {
        // Building from String.valueOf keeps the short decimal text, so 1.005 rounds half-up to
        // 1.01 instead of rounding its binary expansion, which lies just below 1.005.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(a));
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    public static void main(String[] args) {
        long a = 8000;
        System.out.println(formatDiscount(a));
    }


}
