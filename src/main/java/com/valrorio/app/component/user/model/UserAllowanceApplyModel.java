/*
 * Declares the allowance application operations as RxJava Observables. UserAllowanceApplyModelImpl
 * below builds each request and parses its response.
 */
package com.valrorio.app.component.user.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceInfoDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;

import io.reactivex.Observable;

import java.util.List;

public interface UserAllowanceApplyModel extends BaseModel {

    /**
     * Takes size before start, and the implementation sends both as decimal strings.
     */
    Observable< List<MobileMatterResLifeAllowanceListDto>> getApplyList(int size, int start);
    Observable<MobileMatterResLifeAllowancePreviewDto> apply();
    Observable<MobileMatterResLifeAllowanceInfoDto> applyDetails(String id);
    Observable<String> cancel(String id);
    Observable<List<MatterConfigResDictListDto>> getMatter(String type);
}
