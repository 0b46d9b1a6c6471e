package com.valrorio.app.component.house.constant;

/**
 * 描述:    CMS 类型码
 */

public class CmsCode {
    /**最新政策代码*/
    public static final String CODE_NEW_POLICY = "newPolicy";
    /**活动通知代码*/
    public static final String CODE_ACTIVITY = "activity";
    /** 生命书 */
    public static final String CODE_LIFE_BOOK = "lifeBook";
    /**买房攻略代码*/
    public static final String CODE_HOUSING_INSTRUCTIONS = "housingInstructions";
    /**常见问题*/
    public static final String CODE_PROBLEM = "problem";
    /**租房说明-退款说明*/
    public static final String CODE_REFUNDS_INSTRUCTION = "refundsInstruction";
    /**租房说明-定金说明*/
    public static final String CODE_DEPOSIT_INSTRUCTION = "depositInstruction";
    /**消息通知*/
    public static final String CODE_NOTICE = "notice";
    /**服务协议*/
    public static final String CODE_SERVICE_AGREEMENT = "serviceAgreement";
    /**隐私声明*/
    public static final String CODE_PRIVACY_STATEMENT = "privacyStatement";
    /**关于如意*/
    public static final String CODE_ABOUT = "about";
}
