/*
 * Declares the talent identification application operations as RxJava Observables. Individual
 * applications are addressed by matter id.
 */
package com.valrorio.app.component.user.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.component.user.entity.TalentApplyEntity;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationInfoDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;

import io.reactivex.Observable;

import java.util.List;

public interface UserTalentApplyModel extends BaseModel {
    /**
     * Takes page before size, the same order as UserApplyModel.getApplyList.
     */
    Observable<List<TalentApplyEntity>> loadApply(int page, int size);
    Observable<List<MatterConfigResDictListDto>> getDict();
    Observable<MobileMatterResTalentIdentificationPreviewDto> talentPreviewAppley(String type);
    Observable<String> loadCancel(String matterId);
    Observable<MobileMatterResTalentIdentificationInfoDto> loadApplyDetal(String matterId);

}
