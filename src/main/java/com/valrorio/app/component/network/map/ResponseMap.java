/*
 * Serves as an Rx map step: it reads the whole response body as text and hands it to a subclass,
 * which returns the data part or throws to signal a server error.
 */
package com.valrorio.app.component.network.map;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * 服务器返回数据原始数据获取
 *
 */
public abstract class ResponseMap implements Function<ResponseBody, String> {

    @Override
    public String apply(ResponseBody responseBody) throws Exception {
        // string() reads the body fully, so the body can be consumed only once.
        return getResponseDataString(responseBody.string());
    }

    /**
     * String: 服务器返回的原始字符串
     * return String : 提取的数据内容，不包含结果code码
     */
    protected abstract String getResponseDataString(String responseStr) throws Exception;
}
