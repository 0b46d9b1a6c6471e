package com.valrorio.app.component.common.dialog.wheel;

/** 视图控件信息获取器 */
public interface TextGetter2<T> {
    /** 获取实体类的字符串或者标志 */
    String getText(T t);
}
