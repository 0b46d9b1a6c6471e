/*
 * Declares the rental subsidy application operations as RxJava Observables. Supplementing has two
 * steps: getaddInfo loads the existing supplement information, and addInfo submits a request DTO.
 */
package com.valrorio.app.component.user.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidySupplementDto;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyInfoDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidySupplementInfoDto;

import io.reactivex.Observable;

import java.util.List;

public interface UserSubsidiesApplyModel extends BaseModel {
    /**
     * Takes size before start, the same order as UserAllowanceApplyModel.getApplyList.
     */
    Observable< List<MobileMatterResRentalSubsidyListDto>> getApplyList(int size, int start);
    Observable<List<MatterConfigResDictListDto>> getMatter(String type);
    Observable<MobileMatterResRentalSubsidyPreviewDto> apply();
    Observable<MobileMatterResRentalSubsidyInfoDto> applyDetails(String id);
    Observable<MobileMatterResRentalSubsidySupplementInfoDto> getaddInfo(String id);
    Observable<String> addInfo(MobileMatterReqRentalSubsidySupplementDto reqDto);
    /**
     * Returns a raw Observable, so the emitted type is unchecked and callers must cast what they
     * receive.
     */
    Observable cancel(String id);
}
