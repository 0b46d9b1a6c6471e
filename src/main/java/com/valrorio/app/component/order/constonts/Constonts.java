/*
 * Holds shared order constants: a string key and integer order-state codes that presenters compare
 * against incoming types to choose titles, visibility and dialog text.
 */
package com.valrorio.app.component.order.constonts;

public class Constonts {

    /*
    * 此key为订单type
    * */
    public static final String ORDERSTATE="ORDERSTATE";

    /*下面为判断所使用*/

    public static final int ORDER_WAIT_CONFIRM = 112;// 订单待确认
    public static final int ORDER_WAIT_SIGN_CONTRACT = 113;// 等待签署合同
    public static final int ORDER_WAIT_PAY = 114;// 等待支付
    public static final int ORDER_WAIT_IN_HOUSE = 115;// 等待入住
    public static final int ORDER_IN_HOUSE_NOTPAY = 116;// 已入住（不存在未还款账单）
    public static final int ORDER_IN_HOUSE_PAYED = 117;// 已入住（存在还未还款账单）
    public static final int ORDER_WAIT_OUT_HOUSE =118 ;// 订单待退房
    public static final int ORDER_WAIT_REFUND = 119;// 订单待退款
    public static final int ORDER_WAIT_CATCH_UP = 120;// 待补交
    public static final int ORDER_SUCCESS = 121;// 交易成功
    /**
     * ORDER_FAIL is 128, not the next value after 121, so a range test from 112 to 121 would
     * exclude it; the presenters compare exact values.
     */
    public static final int ORDER_FAIL = 128;// 交易失败



    /*
    * 此为跳转取消原因使用
    */
    public static final int START_CANCLEREASON=129;

}
