/*
 * Deprecated envelope parser built on BasicResponseBodyObservable: it wraps the given observable
 * and overrides the getResponseDataString hook with the same field names and success rule as
 * ResponseMapValrorio.
 */
package com.valrorio.app.component.network.observable;

import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.component.network.bean.ServiceResponseErrorBean;
import com.valrorio.app.component.network.exception.ServerErrorException;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Hentica系统返回提取数据
 *
 */
@Deprecated
public class ValrorioResponseData extends BasicResponseBodyObservable {

    /**
     * Same field names and success code as ResponseMapValrorio; change both together.
     */
    private final static String CODE = "errCode";
    private final static String MESSAGE = "errMsg";
    private final static String DATA = "data";
    private final static int CODE_SUCCESS = 0;

    /**
     * Only forwards the observable to the superclass; all parsing here happens in
     * getResponseDataString.
     */
    public ValrorioResponseData(Observable<ResponseBody> observable){
        super(observable);
    }

    @Override
    protected String getResponseDataString(String responseStr) throws Exception {
        JSONObject jsonObject = JSONObject.parseObject(responseStr);
        // A missing errCode reads as 0 and so passes as success.
        int code = jsonObject.getIntValue(CODE);
        String msg = jsonObject.getString(MESSAGE);
        String data = jsonObject.getString(DATA);
        // Every non-zero code throws, negative ones included, and the message stays null when
        // errMsg is absent.
        if (code != CODE_SUCCESS) {
            throw new ServerErrorException(new ServiceResponseErrorBean(code, msg));
        }
        // Null data is turned into an empty string, so a successful reply never yields null.
        if (data == null){
            data = "";
        }
        return data;
    }
}
