package com.valrorio.app.component.user.contract;

/**
 * 常用统计口径列表
 */

public interface DataDctionaryContract {
}
