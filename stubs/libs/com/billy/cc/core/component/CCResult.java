// Stand-in for CC (com.billy.cc, not served here): the result of a component call (code, error message, data items); only the members this app calls.
package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

public class CCResult {
    static final int CODE_SUCCESS = 0;
    static final int CODE_ERROR_BUSINESS = 1;
    static final int CODE_ERROR_EXCEPTION = -2;
    static final int CODE_ERROR_NO_COMPONENT_FOUND = -5;
    static final int CODE_ERROR_TIMEOUT = -9;
    static final int CODE_ERROR_CALLBACK_NOT_INVOKED = -10;

    private final int code;
    private final String errorMessage;
    private final Map<String, Object> data = new HashMap<>();

    private CCResult(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public static CCResult success() {
        return new CCResult(CODE_SUCCESS, null);
    }

    public static CCResult success(Map<String, Object> data) {
        CCResult result = success();
        if (data != null) result.data.putAll(data);
        return result;
    }

    public static CCResult success(String key, Object value) {
        return success().addData(key, value);
    }

    public static CCResult error(String message) {
        return error(CODE_ERROR_BUSINESS, message);
    }

    static CCResult error(int code, String message) {
        return new CCResult(code, message);
    }

    public CCResult addData(String key, Object value) {
        data.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return (T) data.get(key);
    }

    public <T> T getDataItem(String key, T defaultValue) {
        T value = getDataItem(key);
        return value != null ? value : defaultValue;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "CCResult{code=" + code + ", errorMessage=" + errorMessage + ", data=" + data + "}";
    }
}
