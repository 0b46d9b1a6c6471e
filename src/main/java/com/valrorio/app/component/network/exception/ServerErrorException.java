/*
 * Wraps a server-reported error bean in a checked exception, so the server's message and code
 * travel with the failure; both getters fall back when no bean was given.
 */
package com.valrorio.app.component.network.exception;

import com.valrorio.app.component.network.bean.ServiceResponseErrorBean;

/**
 * 服务器端提示错误异常
 *
 */
public class ServerErrorException extends Exception {

    private ServiceResponseErrorBean responseError;

    public ServerErrorException(ServiceResponseErrorBean error) {
        super();
        responseError = error;
    }

    @Override
    public String getMessage() {
        if (responseError != null) {
            return responseError.getMsg();
        }
        return super.getMessage();
    }

    /**
     * Returns -1 when the bean is null, so callers can tell a missing error body from a real
     * server code.
     */
    public int getErrorCode(){
        if (responseError == null) {
            return -1;
        }
        return responseError.getCode();
    }
}
