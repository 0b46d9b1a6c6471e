/*
 * Model contract for two reactive mail calls: one keyed by application and matter id, one by
 * matter id and attachment type.
 */
package com.valrorio.app.component.house.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;

import io.reactivex.Observable;

public interface HouseSendMailModel extends BaseModel {

    Observable<String> sendMail(String applyId, String mail, String matterId);

    Observable<String> sendAttach(String mail, String matterId, String attachType);

}
