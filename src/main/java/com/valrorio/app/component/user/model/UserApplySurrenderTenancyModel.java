/*
 * Declares loading check-in details by id and submitting a surrender with selected ids, a remark
 * and a picture path, as Observables.
 */
package com.valrorio.app.component.user.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.component.user.entity.UserCheckDetailsEntity;

import io.reactivex.Observable;

import java.util.List;

public interface UserApplySurrenderTenancyModel extends BaseModel {

    Observable<UserCheckDetailsEntity> getCheckInfo(String checkId);

    Observable<String> surrenderTenancy(String checkId, List<String> ids, String remark, String picPath);
}
