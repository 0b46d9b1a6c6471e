/*
 * Hands out GlobalConfigModel objects through a companion function that builds a new
 * GlobalConfigModelImpl on every call, so no instance is shared.
 */
package com.valrorio.app.component.house.model.factory

import com.valrorio.app.model.GlobalConfigModel
import com.valrorio.app.model.impl.GlobalConfigModelImpl

class GlobalConfigModelFactory {
    companion object {

        /**
         * 全局配置
         */
        fun getGlobalModel(): GlobalConfigModel {
            return GlobalConfigModelImpl()
        }
    }
}
