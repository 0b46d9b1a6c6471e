/*
 * String codes used across the house module for attachment kinds, talent categories, household
 * registration, foreign education, postdoc status, marital status, yes/no answers and nationality.
 * The same digits recur in several groups, so a code only has meaning next to the field it is
 * compared with.
 */
package com.valrorio.app.component.house.constant

const val ATTCH_TYPE_MARRYED = "1" //已婚
const val ATTCH_TYPE_SINGLE = "2" //单身
const val ATTCH_TYPE_PASSPORT= "3" //港澳台居住证
const val ATTCH_TYPE_BUILDROOM = "4" //住房无购买
const val ATTCH_TYPE_NOROOM = "5" //租房合同
const val ATTCH_TYPE_CENSUS_REGISTER = "6" //户籍迁移证明或租房合同
const val ATTCH_TYPE_APPLY_BUILD = "7"
const val ATTCH_TYPE_COMPANY_CONTRACT = "8" //单位工作合同
const val ATTCH_TYPE_EDUCATION = "9" //学历证书学位证书
const val ATTCH_TYPE_EDUCATION_FOREIGN = "10" //国外学历学位认证
const val ATTCH_TYPE_TALENT = "11" //菁英人才证明
const val ATTCH_TYPE_FAMILY_BUILD = "12" //婚检证明或二胎及以上证明
const val ATTCH_TYPE_KEY_PROJECT = "13" //重点产业人才或重点人才证书
const val ATTCH_TYPE_TATION_POSTDOC="14" //博士后证书或博士后在站证明
const val ATTCH_TYPE_IDENTIFICATION="15"


const val TALENT_TYPE_AS_HEIGH="4"
const val TALENT_TYPE_HEIGH="1"
const val TALENT_TYPE_PROJECT="2"
const val TALENT_TYPE_YONG="3"

const val CENSUS_REGISTER_AGRICULTURE="1"
const val CENSUS_REGISTER_OTHER="2"

const val EDUCATION_FOREIGN="2"

const val TATION_POSTDOC="7"

/**
 * Marital codes run opposite to the attachment codes above: married is "2" here but "1" as an
 * attachment type, so the two groups must not be mixed up.
 */
const val MARITAL_STATUS_MARRYED="2" //婚姻状态：已婚

const val MARITAL_STATUS_UNMARRY="1" //婚姻状态：未婚

const val NO="no"//否

const val YES="yes" //是

const val NATION_CHINA="1" //中国

const val NATION_FOREIGN="2" //外籍
