/*
 * Parses the JSON envelope of a server reply and returns its data field as a string; a non-zero
 * errCode becomes a ServerErrorException carrying the code and errMsg.
 */
package com.valrorio.app.component.network.map;

import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.component.network.bean.ServiceResponseErrorBean;
import com.valrorio.app.component.network.exception.ServerErrorException;

/**
 * Hentica系统返回提取数据
 *
 */
public class ResponseMapValrorio extends ResponseMap {

    private final static String CODE = "errCode";
    private final static String MESSAGE = "errMsg";
    private final static String DATA = "data";
    private final static int CODE_SUCCESS = 0;

    @Override
    protected String getResponseDataString(String responseStr) throws Exception {
        JSONObject jsonObject = JSONObject.parseObject(responseStr);
        // getIntValue yields 0 when errCode is absent, so a reply with no code counts as success;
        // e.g. {"data":"x"} returns "x".
        int code = jsonObject.getIntValue(CODE);
        String msg = jsonObject.getString(MESSAGE);
        String data = jsonObject.getString(DATA);
        // Any non-zero code throws, negatives included; msg may be null if errMsg is missing.
        if (code != CODE_SUCCESS) {
            throw new ServerErrorException(new ServiceResponseErrorBean(code, msg));
        }
        // A missing or null data field becomes an empty string, so callers never receive null.
        if (data == null){
            data = "";
        }
        return data;
    }
}
