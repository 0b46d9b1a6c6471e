package com.valrorio.app.component.common.utils;

import java.math.BigDecimal;

/**
 * All methods take decimal strings and round HALF_UP. For example, add("1.005", "0", 2) gives
 * "1.01". Tiny results may print in exponent form: round("0.0000001", 7) gives "1E-7".
 */
public class BigDecimalUtils {

    /**
     * 两个Double相加
     *
     * @param v1 ：被加数
     * @param v2 ：加数
     * @param scale ：精确位数
     * @return 相加后的Double
     */
    public static String add(String v1, String v2, int scale) {
        //精确位数不得小于0
        if (scale < 0) {
            // A negative scale is rejected before any string is parsed.
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        // A null string throws NullPointerException. Non-numeric text throws
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 两个Double相减
     *
     * @param v1 ：被减数
     * @param v2 ：减数
     * @param scale ：精确位数
     * @return 相减后的Double
     */
    public static String sub(String v1, String v2, int scale) {
        //精确位数不得小于0
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 两个Double相乘
     *
     * @param v1 ：被乘数
     * @param v2 ：乘数
     * @param scale ：精确位数
     * @return 相乘后的Double
     */
    public static String mul(String v1, String v2, int scale) {
        //精确位数不得小于0
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 两个Double相除
     *
     * @param v1 ：被除数
     * @param v2 ：除数
     * @param scale ：精确位数
     * @return 相除后的Double
     */
    public static String div(String v1, String v2, int scale) {
        //精确位数不得小于0
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Divides straight to the given scale, so non-terminating quotients do not throw. For
        // example, div("1", "3", 2) gives "0.33". A zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 四舍五入
     *
     * @param v ：需要四舍五入的Double
     * @param scale ：精确位数
     * @return 保留scale位后的Double
     */
    public static String round(String v, int scale) {
        //精确位数不得小于0
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        BigDecimal b = new BigDecimal(v);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * 两个Double相除(剩余小数位数)
     *
     * @param v1 ：被除数
     * @param v2 ：除数
     * @param scale ：精确位数
     * @return 相除后的Double
     */
    public static String remainder(String v1, String v2, int scale) {
        //精确位数不得小于0
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数不能小于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The sign follows v1. For example, remainder("-7", "3", 2) gives "-1.00". A zero divisor
        // throws ArithmeticException.
        return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 两个Double，v1 是否大于 v2
     *
     * @param v1 ：最小值
     * @param v2 ：最大值
     * @return v1 大于v2 返回true, v1 小于v2 返回false
     */
    public static boolean compare(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Strictly greater: equal values such as "1.0" and "1.00" return false, because compareTo
        // ignores scale.
        return b1.compareTo(b2) > 0;
    }
}
