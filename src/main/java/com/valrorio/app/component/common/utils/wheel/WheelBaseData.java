/*
 * Pairs a wheel row's displayed text with the T value it stands for. The dialog shows showText and
 * returns the whole object when a row is chosen.
 */
package com.valrorio.app.component.common.utils.wheel;

/**
 * 所有选择器都需要用到的自定义数据类
 */

public class WheelBaseData<T> {
    private String showText;
    private T data;

    public WheelBaseData() {
    }

    public WheelBaseData(String showText, T data) {
        this.showText = showText;
        this.data = data;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
