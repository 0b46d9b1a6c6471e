/*
 * Holds the house module's component string and fourteen action strings as companion properties,
 * so callers read them on the class name without creating an instance.
 */
package com.valrorio.app.component.common.const_

class HouseConst {

    companion object {


        /**
         *房屋 模块
         */
        val COMPONENT_HOUSE="ComponentHouse"
        val ACTION_GET_INDEX_HOUSE="getIndexHouse"
        /**
         * Same string as MainPageConst.ACTION_GET_INDEX_MAINPAGE, so the two constants compare
         * equal.
         */
        val ACTION_GET_INDEX_MAIN_PAGE="getIndexMainPage"
        val ACTION_SWEEP_CODE="sweepCode"
        val ACTION_TABLE_DATEILS="tableDateils"
        val ACTION_FUTURE = "futureList"
        val ACTION_ALLOWANCE_APPLY = "allowanceApply"
        val ACTION_TALENT_APPLY = "talentApply"
        val ACTION_TO_APPLY = "toApply"
        val ACTION_TALENT_EMAIL = "talentEmail"
        val ACTION_TO_PERMIT_EMAIL = "toEmailPermit"
        val ACTION_SUBSIDIES_APPLY = "subsidiesApply"
        val ACTION_TO_SEND_EMAIL = "toSendEmail"
        val ACTION_GET_INDEX_HOUSE_DETAIL="getIndexHouseDetail"
        val ACTION_GET_INDEX_VILLAGE_DETAIL="getIndexVillageDetail"
    }

}
