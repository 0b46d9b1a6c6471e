/*
 * Model contract with one reactive call that loads notice content for a given type as a string.
 */
package com.valrorio.app.component.house.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;

import io.reactivex.Observable;

public interface HousePublicNoticeModel extends BaseModel{

    /**
     * 获取新闻公告
     * @param type
     * @return
     */
    Observable<String> loadPublicNotice(String type);

}
