package com.valrorio.app.component.common.utils

//系统界面功能跳转输入type 跳转类型
const val LAYER_CHOOSE_ROOM = "LAYER_CHOOSE_ROOM"//跳转到房号预定
/**
 * These three values share one destination but are distinct strings, so each must be matched
 * separately.
 */
const val FLOOR_CHOOSE_ROOM = "FLOOR_CHOOSE_ROOM"//跳转到房号预定
const val VILLAGE_CHOOSE_ROOM = "VILLAGE_CHOOSE_ROOM"//跳转到房号预定

const val HOUSE_DETAIL = "HOUSE_DETAIL"//房源详情
const val USER_INDEX = "USER_INDEX"// 个人中心

const val FOUND_INDEX = "FOUND_INDEX"// 发现

//意向登记 ，在线报名，就业实训，

const val RENTING_HOUSE     =   "RENTING_HOUSE"// 在线租房--->房间选择界面

const val APPLY      =   "APPLY"// 开始报名

const val TALENT_APPLY      =   "TALENT_APPLY"// 人才报名
