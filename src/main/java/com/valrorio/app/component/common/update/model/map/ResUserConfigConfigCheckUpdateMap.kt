/*
 * Maps a MobileResAppVersionCheckDto reply onto AppVersionInfo as an RxJava Function, so it can be
 * handed to map or tranObject.
 */
package com.valrorio.app.component.common.update.model.map

import com.valrorio.app.http.api.Request
import com.valrorio.app.http.res.MobileResAppVersionCheckDto
import com.valrorio.app.update.AppVersionInfo

import io.reactivex.functions.Function

class ResUserConfigConfigCheckUpdateMap : Function<MobileResAppVersionCheckDto, AppVersionInfo> {
    @Throws(Exception::class)
    override fun apply(resp: MobileResAppVersionCheckDto): AppVersionInfo {
        var appVersionInfo = AppVersionInfo()
        //请求URL
        appVersionInfo.url = Request().getDownloadFileUrl(resp.getFileId())
        //是否为故障版 本
        appVersionInfo.curIsError = "yes" == resp.getCurrIsErr().toLowerCase()

        appVersionInfo.comment = resp.getVersionDesc()

        //是否强制更新
        appVersionInfo.force = "yes" == resp.getIsMustUpdate().toLowerCase()

        //是否需要更新
        appVersionInfo.needUpdate = "yes" == resp.getIsNeedUpdate().toLowerCase()
        //标志符
        appVersionInfo.fileName = resp.getFileId()
        return appVersionInfo
    }

}
