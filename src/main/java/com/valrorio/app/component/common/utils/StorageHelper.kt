/*
 * Keeps one key-value StorageService, opened under a fixed namespace, behind static save, get and
 * remove calls for push messages, login state, cached dictionaries and lists, search history and
 * configuration. Each accessor goes through getService, which builds the singleton on first use
 * and falls back to the BaseApp instance when init was never called with an Application. Values
 * are stored as plain strings, a boolean, or fastjson-serialized JSON. Readers mostly return "" or
 * an empty list when a key is missing, while several getters throw NullPointerException when the
 * service or the stored value is null.
 */
package com.valrorio.app.component.common.utils

import android.app.Application
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.valrorio.app.component.lib.core.framework.BaseApp
import com.valrorio.app.http.entity.SalesmanLoginEntity
import com.valrorio.app.http.res.ConfigResDictListDto
import com.valrorio.app.lib.storage.StorageFactory
import com.valrorio.app.lib.storage.StorageService

/**
 * The constructor keeps no instance state; building the instance is what assigns the shared
 * companion field services.
 */
class StorageHelper private constructor(application: Application) {

    init {
        // Every key in this class lives under this one namespace, so changing it would leave all
        // previously saved values unreachable.
        services = StorageFactory.getDatabaseStorage(application, "talantroomnamespace")
    }

    companion object {
        private var helper: StorageHelper? = null
        private var application: Application? = null
        private var services: StorageService? = null
        lateinit var getS: Any
        private var clientids: String? = null
        private var isOperationManual: String? = null

        /**
         * Double-checked locking ensures only one StorageHelper is built, while application is
         * overwritten on every call.
         */
        fun init(application: Application) {
            this.application = application
            if (helper == null) {
                synchronized(StorageHelper::class.java) {
                    if (helper == null) {
                        helper = StorageHelper(application)
                    }
                }
            }
        }

        fun savePushMsg(json: String) {
            getService()?.putString("pushMsg", json)
        }

        val pushListData: String?
            get() {
                // A missing key yields the "" default, and a null service also collapses to "".
                return getService()?.getString("pushMsg", "") ?: ""
            }

        fun saveWxRegister(json: String) {
            getService()?.putString("wxRegister", json)
        }

        val wxRegister: String
            get() {
                return getService()?.getString("wxRegister", "") ?: ""
            }

        fun saveClientid(clientid: String) {
            getService()?.putString("clientid", clientid)
        }

        /**
         * Unlike getToken, this returns null rather than "" when no service is available.
         */
        fun getClientid(): String? {
            return getService()?.getString("clientid", "")
        }

        /**
         * When services is null, init runs with the stored Application or the BaseApp instance; if
         * helper already exists, init builds nothing and null is returned.
         */
        fun getService(): StorageService? {
            if (null == services) {
                init(application ?: BaseApp.getInstance() as Application)
            }
            return services
        }

        val service: StorageService?
            @JvmName("getServiceValue") get() = getService()


        /**
         * 保存用户的登录角色    true:客户 false:业务员
         *
         * @param isCustomer
         */
        fun saveLoginRole(isCustomer: Boolean) {
            // isCustomerLogin reads this key with a default of true, so with no saved role, or no
            // service, the user counts as a customer.
            getService()?.putBoolean("role", isCustomer)
        }

        /**
         * 保存字典数据
         *
         */
        fun saveDictEntity(json: String) {
            getService()?.putString("dictEntity", json)
        }

        /**
         * The throw fires only when the service or the stored value is null; a key that was never
         * saved returns "".
         */
        val dictEntity: String
            get() = getService()?.getString("dictEntity", "") ?: throw NullPointerException()

        /**
         * 保存小区数据
         *
         */
        fun saveVillageList(json: String) {
            getService()?.putString("villageEntity", json)
        }

        val villageList: String
            get() = getService()?.getString("villageEntity", "") ?: throw NullPointerException()

        /**
         * 保存操作手册
         *
         * @param json
         */
        fun saveOperationManual(json: String, key: String) {
            // The caller picks the key, and it shares the namespace with every other key here, so
            // passing "token" would overwrite the saved token.
            getService()?.putString(key, json)
        }

        fun getOperationManual(key: String): String? {
            return getService()?.getString(key, "") ?: throw NullPointerException()
        }

        /**
         * 保存开工申请详情信息
         *
         * @param json
         */
        fun saveOpenApp(json: String) {
            getService()?.putString("openApp", json)
        }

        val openApp: String?
            get() = getService()?.getString("openApp", "") ?: throw NullPointerException()


        /**
         * 保存开工申请列表信息
         *
         * @param json
         */
        fun saveOpenApplyList(json: String) {
            getService()?.putString("openApplyList", json)
        }

        val openApplyList: String?
            get() = getService()?.getString("openApplyList", "") ?: throw NullPointerException()


        /**
         * 获取用户当前角色
         *
         * @return
         */
        fun isCustomerLogin(): Boolean = getService()?.getBool("role", true) ?: true

        /**
         * 保存token
         *
         * @param token
         */
        fun saveToekn(token: String) {
            // getToken reads this key and removeToken deletes it.
            getService()?.putString("token", token)
        }

        /**
         * 保存用户ID
         *
         * @param ID
         */
        fun saveUserID(ID: String) {
            getService()?.putString("ID", ID)
        }

        val userID: String
            get() = getService()?.getString("ID", "") ?: throw NullPointerException()

        /**
         * 保存用户信息
         * 根据不同的登录角色，对应不同的userInfo json
         *
         * @param json
         */
        fun saveUserInfoJson(json: String) {
            // One key holds the user info JSON for both roles, so a later save replaces the other
            // role's data.
            getService()?.putString("userinfo", json)
        }

        /**
         * 获取token
         *
         * @return
         */
        fun getToken(): String = getService()?.getString("token", "") ?: ""

        /**
         * 获取用户信息数据
         *
         * @return
         */
        fun getUserInfoJson(): String = getService()?.getString("userinfo", "") ?: ""

        /**
         * 清除token
         */
        fun removeToken() {
            getService()?.remove("token")
        }

        /**
         * 清除用户信息
         */
        fun removeUserInfo() {
            getService()?.remove("userinfo")
        }

        /**
         * 清除登录角色
         */
        fun removeLoginRole() {
            getService()?.remove("role")
        }

        /**
         * 保存用户最近浏览的房源/客源信息
         */
        fun saveFoundLately(json: String) {
            getService()?.putString("foundlately", json)
        }

        fun getFoundLately(): String {
            return getService()?.getString("foundlately", "") ?: ""
        }

        /**
         * 保存搜索的历史信息
         */
        fun saveSearchHisData(json: String) {
            getService()?.putString("searchhis", json)
        }

        fun getSearchHisData(): List<String> {
            val datas = ArrayList<String>()
            // This reads the raw services field instead of calling getService, so it returns an
            // empty list without starting lazy initialization.
            if (null != services) {
                val json: String = getService()?.getString("searchhis", "") ?: ""
                if (!TextUtils.isEmpty(json)) {
                    // The stored text must be a JSON array of strings; for example, ["a","b"] adds
                    // two entries.
                    datas.addAll(JSONArray.parseArray(json, String::class.java))
                }
            }

            return datas
        }

        /**
         * 保存配置性接口
         * @param type
         * @param dictList
         */
        fun saveConfig(type: String, dictList: List<ConfigResDictListDto>) {
            // The type doubles as the storage key, so each configuration list is cached under its
            // own name.
            getService()?.putString(type, JSON.toJSONString(dictList))
        }

        fun getConfig(type: String): List<ConfigResDictListDto> {

            val json: String = getService()?.getString(type, "") ?: ""
            if (!TextUtils.isEmpty(json)) {
                // Malformed JSON and missing data both end up as an empty list.
                try {
                    return JSON
                        .parseArray(json, ConfigResDictListDto::class.java)
                } catch (error: Exception) {
                    return emptyList()
                }
            }

            return emptyList()
        }

        /**
         * 保存业务员基本登陆信息
         *
         * @param loginEntity
         */
        fun saveSalesmanInfoJson(loginEntity: SalesmanLoginEntity) {
            getService()?.putString("SalesmanInfo", JSON.toJSONString(loginEntity))
        }

        fun getSalesmanInfoJson(): SalesmanLoginEntity? {
            // Created up front so it can be returned as the fallback if parsing throws.
            val loginEntity = SalesmanLoginEntity()
            val data: String = getService()?.getString("SalesmanInfo", "") ?: ""
            try {
                // The entity saved by saveSalesmanInfoJson is read back from the same SalesmanInfo
                // key.
                return JSON.parseObject(
                    data,
                    SalesmanLoginEntity::class.java
                )
            } catch (e: Exception) {
                return loginEntity
            }
        }
    }

}
