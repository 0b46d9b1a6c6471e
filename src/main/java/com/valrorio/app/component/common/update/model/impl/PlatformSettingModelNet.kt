/*
 * Network-backed PlatformSettingModel that reports update information for the installed app, using
 * the valrorioData, toObject and tranObject helpers it inherits from AbsModel to carry each reply
 * through to AppVersionInfo, with the field mapping left to ResUserConfigConfigCheckUpdateMap.
 */
package com.valrorio.app.component.common.update.model.impl

import com.blankj.utilcode.util.AppUtils
import com.valrorio.app.component.common.update.model.map.ResUserConfigConfigCheckUpdateMap
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.FileReqAppCheckVersionDto
import com.valrorio.app.http.res.MobileResAppVersionCheckDto
import com.valrorio.app.update.AppVersionInfo
import com.valrorio.app.update.model.PlatformSettingModel

import io.reactivex.Observable

class PlatformSettingModelNet :AbsModel(),PlatformSettingModel {
    /**
     * Always returns null, so this model offers no config text observable.
     */
    override fun getConfigTextInfo(type: Long?): Observable<MobileResAppVersionCheckDto>? {
        return null
    }

    /**
     * Sends the installed version, passes the response through valrorioData, parses it as
     * MobileResAppVersionCheckDto, then converts it to AppVersionInfo.
     */
    override fun getAppVersionInfo(): Observable<AppVersionInfo> {
        var req = FileReqAppCheckVersionDto()
        // The version code is sent as text, so code 102 goes out as "102".
        req.versionCode = AppUtils.getAppVersionCode().toString()
        req.versionName = AppUtils.getAppVersionName()
        // Nothing is sent until the returned observable is subscribed, and an exception thrown in
        // any map step ends the stream with an error instead of an AppVersionInfo.
        return Request().getFileAppCheckVersion(req)
          .map(::valrorioData)
          .map{toObject(it, MobileResAppVersionCheckDto::class.java)}
          .map { data: MobileResAppVersionCheckDto ->
              //将自己定义的类转换成系统可识别的类
              tranObject(data, { it: MobileResAppVersionCheckDto -> ResUserConfigConfigCheckUpdateMap().apply(it) }) }
    }
}
