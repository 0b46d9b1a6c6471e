/*
 * Loads the publicity notice for one publicity id and reduces it to the file id it refers to. The
 * request DTO carries only that id. The response goes through valrorioData, is parsed into
 * MobileHouseApplyPublicityResNoticeDto with toObject, and only getFileId is emitted.
 */
package com.valrorio.app.component.house.model.impl;

import com.valrorio.app.component.house.model.HousePublicNoticeModel;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MobileHouseApplyPublicityReqNoticeDto;
import com.valrorio.app.http.res.MobileHouseApplyPublicityResNoticeDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HousePublicNoticeModelImpl extends AbsModel implements HousePublicNoticeModel {
    @Override
    public Observable<String> loadPublicNotice(String id) {
        MobileHouseApplyPublicityReqNoticeDto dto = new MobileHouseApplyPublicityReqNoticeDto();
        // A new Request is built per call, so nothing is kept between loads.
        dto.setPublicityId(id);
        return new Request().getPublicityNotice(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // toObject parses the valrorioData output, not the raw response.
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, MobileHouseApplyPublicityResNoticeDto>() {
                    @Override
                    public MobileHouseApplyPublicityResNoticeDto apply(String s) throws Exception {
                        return toObject(s, MobileHouseApplyPublicityResNoticeDto.class);
                    }
                })
                .map(new Function<MobileHouseApplyPublicityResNoticeDto, String>() {
                    @Override
                    public String apply(MobileHouseApplyPublicityResNoticeDto dto) throws Exception {
                        // All other notice fields are dropped here. Under RxJava 2, a null file id
                        // turns into a NullPointerException delivered through onError rather than
                        // an emitted value.
                        return dto.getFileId();
                    }
                });

    }
}
