/*
 * Integer codes for the selector bar: ONLE_IMG marks image-only tabs in SelectTypeAdp, and
 * SELECT_ORDER is what SelectTypeView reports when such a tab is clicked.
 */
package com.valrorio.app.component.common.selectview;

public class Const{
    public static final int SELECT_AREA=54;//选择区域
    public static final int SELECT_PRICE=55;//选择价格
    public static final int SELECT_FILTER=56;//筛选
    public static final int SELECT_ORDER=57;//按序规则
    public static final int SELECT_JOINT_RENT=53;//是否合租
    public static final int ONLE_IMG=51;
    public static final int TEXT_IMG=52;
    public static final int SELECT_PLACE=65;
    public static final int SELECT_SERVICE=64;//是否已结交服务费

}
