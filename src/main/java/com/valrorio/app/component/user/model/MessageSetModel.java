/*
 * Declares reading the push settings and switching one push type; both calls emit the whole
 * converted settings list.
 */
package com.valrorio.app.component.user.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.component.user.entity.UserPushEntity;

import io.reactivex.Observable;

import java.util.List;

public interface MessageSetModel extends BaseModel {
    Observable<List<UserPushEntity>> getPushList();

    Observable<List<UserPushEntity>> updatePushList(String open, String type);
}
