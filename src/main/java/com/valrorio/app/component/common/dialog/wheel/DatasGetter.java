/*
 * Supplies a linked wheel's items from the item chosen above it.
 */
package com.valrorio.app.component.common.dialog.wheel;

import java.util.List;

/** 联动滚轮的数据获取器：由上一级选中的数据得到下一级的数据 */
public interface DatasGetter<T> {
    List<T> getDatas(T t);
}
