/*
 * String tags that identify positions or actions on the user home page; code that matches them
 * compares exact, case-sensitive text. Some values contain spaces, such as "To ApplyFor", and
 * several constants share near-identical descriptions while carrying different values, so go by
 * the value rather than the comment.
 */
package com.valrorio.app.component.user.utils;

/**
 * 用户首页位置编号
 *
 */
public class TagUtil {
    /**
     * 补办租金收据
     */
    public static final String RENT_RECEIPTS = "RentReceipts";
    /**
     * 在线配租
     */
    public static final String MAKING_ROOM = "MakingRoom";
    /**
     * 在线配租
     */
    public static final String CHOOSE_ROOM_IMMEDIATELY = "ChooseRoomImmediately";
    /**
     * 在线配租 (信息)
     */
    public static final String MAKING_ROOM_INFO = "MakingRoomInfo";
    /**
     * 回首页按钮
     */
    public static final String RETURN_HOME_PAGE = "ReturnHomePage";
    /**
     * 选房
     */
    public static final String CHOOSE_ROOM = "chooseRoom";
    /**
     * 退租申请
     */
    public static final String CANCELLATION_REQUEST = "CancellationRequest";
    /**
     * The value starts with a space, so any comparison must include that leading space to match.
     */
    public static final String VIEW_PROPERTIES = " ViewProperties";
    /**
     * 在线申报
     */
    public static final String TO_APPLY_FOR = "To ApplyFor";
    /**
     * 建系商户联系方式（房源推荐）
     */
    public static final String CONTACT_THE_MERCHANT = "ContactTheMerchant";
    /**
     * 公租放重新提交资料--租金续缴(账号问题)
     */
    public static final String A_RENEWAL = "aRenewal";
    public static final String WITHOUT_ANY = "withoutAny";
    public static final String WITHOUT_ANY_DETAILS = "withoutAnyDetails";
    /**
     * 放弃申请
     */
    public static final String GIVE_UP = "giveUp";
    /**
     * 放弃
     */
    public static final String GIVE_THE_UP = "giveTheUp";
}
