/*
 * Turns an Observable of raw response bodies into one of strings. Each subscription re-subscribes
 * to the upstream, reads every body as text and hands it to the subclass's getResponseDataString,
 * and observers receive what that returns.
 */
package com.valrorio.app.component.network.observable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * 把服务器返回的 ResponseBody 转成提取后的数据字符串
 */
public abstract class BasicResponseBodyObservable extends Observable<String> {

    private final Observable<ResponseBody> upstream;

    public BasicResponseBodyObservable(Observable<ResponseBody> observable) {
        upstream = observable;
    }

    @Override
    protected void subscribeActual(Observer<? super String> observer) {
        upstream.map(new Function<ResponseBody, String>() {
            @Override
            public String apply(ResponseBody responseBody) throws Exception {
                // string() reads the whole body into memory and closes it; an exception here or
                // from the subclass reaches the observer as onError.
                return getResponseDataString(responseBody.string());
            }
        }).subscribe(observer);
    }

    /**
     * String: 服务器返回的原始字符串
     * return String : 提取的数据内容，不包含结果code码
     */
    protected abstract String getResponseDataString(String responseStr) throws Exception;
}
