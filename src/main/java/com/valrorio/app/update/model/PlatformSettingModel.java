/*
 * Model contract for platform settings: one stream yields the app's version info, another a
 * version-check response for a given id.
 */
package com.valrorio.app.update.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.http.res.MobileResAppVersionCheckDto;
import com.valrorio.app.update.AppVersionInfo;

import io.reactivex.Observable;

public interface PlatformSettingModel extends BaseModel {

    /**
     * 版本信息
     */
    Observable<AppVersionInfo> getAppVersionInfo();

    Observable<MobileResAppVersionCheckDto> getConfigTextInfo(Long id);
}
