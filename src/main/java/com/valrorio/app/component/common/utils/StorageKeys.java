/*
 * Holds the string constants used as keys for stored data, so every reader and writer of an entry
 * refers to the same key text.
 */
package com.valrorio.app.component.common.utils;

/**
 * 描        述：数据存储相关key
 */

public class StorageKeys {

    /**
     * Each value is the literal key, so changing one means entries saved under the old text are no
     * longer found. The values are compile-time constants, so they are inlined into each class
     * that uses them, and those classes must be recompiled to pick up a change.
     */
    public final static String CLIENTID = "clientid";

    public final static String NAMESPACE = "talantroomnamespace";
    //是否是第一次登入
    public final static String FOUNDLATELY = "foundlately";
    //登入成功返回的token
    public final static String TOKEN = "token";
    //用户信息
    public final static String USERINFO = "userinfo";

    public final static String ID = "ID";
    //用户角色(关系)
    public final static String ROLE = "role";
    //用户微信注册信息
    public final static String WX_REGISTER = "wxRegister";
    //搜索记录
    public final static String SEARCHHIS = "searchhis";

    public final static String VILLAGE_ENTITY = "villageEntity";

    public final static String DICT_ENTITY = "dictEntity";
    //推送消息
    public final static String PUSH_MSG = "pushMsg";
    //app是否有新版本
    public final static String OPEN_APP = "openApp";
    //是否打开申请列表
    public final static String OPEN_APPLY_LIST = "openApplyList";
    //补助和人才操作手册地址
    public final static String OPERATION_MANUAL = "operationManual";
    //补助操作手册地址
    public final static String SUBSIDIES_OPERATION_MANUAL = "subsidiesOperationManual";
    //人才操作手册地址
    public final static String TALENT_OPERATION_MANUAL = "talentOperationManual";
    //津贴操作手册地址
    public final static String ALLOWANCE_OPERATION_MANUAL = "allowanceOperationManual";
}
