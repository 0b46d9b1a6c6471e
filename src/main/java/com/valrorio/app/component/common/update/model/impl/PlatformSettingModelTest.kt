/*
 * Offline PlatformSettingModel that answers with one fixed AppVersionInfo instead of calling a
 * server.
 */
package com.valrorio.app.component.common.update.model.impl

import com.valrorio.app.http.res.MobileResAppVersionCheckDto
import com.valrorio.app.update.AppVersionInfo
import com.valrorio.app.update.model.PlatformSettingModel

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class PlatformSettingModelTest :PlatformSettingModel {
    override fun getConfigTextInfo(type: Long?): Observable<MobileResAppVersionCheckDto>? {
        return null
    }

    override fun getAppVersionInfo(): Observable<AppVersionInfo> {
        val appVersionInfo = AppVersionInfo()
        // Only versionName, comment, url and force are set, so needUpdate, curIsError and fileName
        // keep AppVersionInfo's defaults.
        appVersionInfo.versionName = "1.0.2"
        appVersionInfo.comment = "<p>1、优化显示</p><p>2、优化显示</p><p>3、优化显示</p>"
        appVersionInfo.url = "http://apk-files.example/app/user/10102/app_v1.1.2.apk"
        appVersionInfo.force = false//是否强制更新
        // Emits the one value after a one-second delay on RxJava's computation scheduler, then
        // completes.
        return Observable.just(appVersionInfo).delay(1, TimeUnit.SECONDS)
    }
}
