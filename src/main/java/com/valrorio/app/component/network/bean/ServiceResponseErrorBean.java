/*
 * An immutable pair of a server error code and its message, set once in the constructor and read
 * through getters.
 */
package com.valrorio.app.component.network.bean;

/**
 * 服务器返回的错误码和提示
 */
public class ServiceResponseErrorBean {

    private int code;
    private String msg;

    public ServiceResponseErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
