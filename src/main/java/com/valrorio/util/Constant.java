/*
 * Holds the WeChat app id and secret as mutable static strings.
 */
package com.valrorio.util;

public class Constant {
    public static String WECHAT_APPID = "YOUR_WECHAT_APPID";//微信appid
    public static String WECHAT_SECRET = "YOUR_WECHAT_SECRET";//微信appid秘钥
}
