/*
 * Holds string jump codes that pick which page or document to open, plus int type codes. All are
 * compile-time constants, so Java copies their values into each class that uses them. A changed
 * value reaches those classes only after they are recompiled.
 */
package com.valrorio.app.component.common.utils;

/**
 * Description:在编写代码过程中，使用了或者可能使用的常量，以及它们的描述，都放在此文件
 * 以便开发者更好的查询
 */
public class BaseConst {
    /**
     * 常量[首页跳转到政策页]
     */
    public static final String SEARCHPOLICY = "searchpolicy";
    /**
     * 常量[首页跳转到项目进度查询页]
     */
    public static final String SEARCHAPP = "searchapp";
    /**
     * 常量[首页跳转到购房发票]
     */
    public static final String SEARCHHOUSE = "searchhouse";
    /**
     * 常量[跳转类型]
     */
    public static final String SEARCHTYPE = "searchtype";
    /**
     * 常量[跳转到隐私政策详情页]
     */
    public static final String PRIVACYSTATEMENTCODE = "privacyStatement";
    /**
     * 常量[跳转到服务协议详情页]
     */
    public static final String SERVICEAGREEMENTCODE = "serviceAgreement";
    /**
     * 常量[跳转到120问页面]
     */
    public static final String PROBLEMCODE = "problem";
    /**
     * 常量[跳转到时代风采录页面]
     */
    public static final String LIFEBOOKCODE = "lifeBook";
    /**
     * 常量[跳转到政策汇编页面]
     */
    public static final String NEWPOLICYCODE = "newPolicy";
    /**
     * No description is given for this code; its value follows the same camelCase form as the
     * neighbouring instruction codes.
     */
    public static final String DEPOSITINSTRUCTIONCDE = "depositInstruction";

    /**
     * 常量[跳转到购房发票页面]
     */
    public static final String HOUSEINSTRUCTIONSCODE = "housingInstructions";
    /**
     * 常量[跳转到退税发票页面]
     */
    public static final String REFUNDSINSTRUCTIONCODE = "refundsInstruction";
    /**
     * 常量[跳转到关于我们页面]
     */
    public static final String ABOUTCODE = "about";
    /**
     * 常量[跳转到通知公告页面]
     */
    public static final String NOCTICECODE = "notice";
    /**
     * 常量[跳转到活动页面]
     */
    public static final String ACTIVITYCODE = "activity";
    /**
     * 常量[随迁子女类型]
     */
    public static final int WHOLETYPE = 144;
    /**
     * 常量[联合培养类型]
     */
    public static final int JOINTTYPE = 145;
    /**
     * MAPTYPE and POLICYTYPE continue 144 and 145 as 146 and 147, while the policy detail codes
     * below use 113 and 114. Nothing here stops two constants sharing a value, so check both
     * ranges when adding one.
     */
    public static final int MAPTYPE = 146;
    public static final int POLICYTYPE = 147;

    /**
     * 常量[申办人才 人才政策详情项]
     */
    public static final int BIGPOLICYTYPE = 114;

    /**
     * 常量[申办人才 人才团队政策详情项]
     */
    public static final int SMALLPOLICYTYPE = 113;
}
