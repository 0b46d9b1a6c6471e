/*
 * Holds string keys for card-service order events: order completed, cancelled, and service applied
 * successfully. Each value equals its constant's name.
 */
package com.valrorio.app.component.found;

public class Const {

    //订单完成
    public static final String CARD_SERVICE_ORDER_COMPLETE = "CARD_SERVICE_ORDER_COMPLETE";
    //订单取消
    public static final String CARD_SERVICE_CANCEL_SUCCESS = "CARD_SERVICE_CANCEL_SUCCESS";

    //服务申请
    public static final String CARD_SERVICE_APPLY_SUCCESS = "CARD_SERVICE_APPLY_SUCCESS";
}
