package com.valrorio.app.component.house.event

import com.valrorio.app.component.common.entitiy.DictEntity

/**
 * <P>
 *     申请事件
 * </p>
 */
class ApplyConfigEvent(val type: String, val data : DictEntity) {


}
