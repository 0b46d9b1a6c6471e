/*
 * Builds request DTOs for the future-house list, edit and delete calls and for a config dictionary
 * lookup, sends each one through a fresh Request, and turns the string response into the type the
 * caller expects. Every network chain first passes the response through valrorioData, then parses
 * that output with toArray or toObject. The edit chain then narrows the parsed object down to a
 * single id. previewApply and checkCanApply do no work of their own and return the streams
 * produced by the shared pageModel. No call depends on another having run first.
 */
package com.valrorio.app.component.house.model.impl;

import com.valrorio.app.component.house.model.HouseFutureHouseModel;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MobileConfigReqInfoDto;
import com.valrorio.app.http.req.MobileHouseFutureHouseReqDeleteDto;
import com.valrorio.app.http.req.MobileHouseFutureHouseReqEditDto;
import com.valrorio.app.http.req.MobileHouseFutureHouseReqListDto;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseFutureHouseResEditDto;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class HouseFutureHouseModelImpl extends AbsModel implements HouseFutureHouseModel {
    /**
     * Created once per model instance and used only by previewApply and checkCanApply, so both
     * delegated calls go through the same MainPageModelImpl object.
     */
    MainPageModelImpl pageModel = new MainPageModelImpl();

    @Override
    public Observable<List<MobileHouseFutureHouseResListDto>> futureHouseList(int size, final int start, String filterFinished) {
        MobileHouseFutureHouseReqListDto dto = new MobileHouseFutureHouseReqListDto();
        // The int paging values become decimal strings by concatenation, so size 10 and start 20
        // are sent as "10" and "20"; no range check is made here, so a negative start is sent as
        // it is.
        dto.setSize(size + "");
        dto.setStart(start + "");
        dto.setFilterFinished(filterFinished);
        return new Request().getFutureHouseList(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // valrorioData runs first, so toArray parses its result rather than the raw
                        // response text.
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, List<MobileHouseFutureHouseResListDto>>() {
                    @Override
                    public List<MobileHouseFutureHouseResListDto> apply(String s) throws Exception {
                        return toArray(s, MobileHouseFutureHouseResListDto.class);
                    }
                });
    }

    @Override
    public Observable<String> futureHouseEdit(MobileHouseFutureHouseReqEditDto dto) {
        // The caller supplies the whole edit DTO, so this method adds no fields and only shapes
        // the response.
        return new Request().getFutureHouseEdit(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, MobileHouseFutureHouseResEditDto>() {
                    @Override
                    public MobileHouseFutureHouseResEditDto apply(String s) throws Exception {
                        return toObject(s, MobileHouseFutureHouseResEditDto.class);
                    }
                })
                .map(new Function<MobileHouseFutureHouseResEditDto, String>() {
                    @Override
                    public String apply(MobileHouseFutureHouseResEditDto dto) throws Exception {
                        // Only the future-house id reaches subscribers. Under RxJava 2, a null id
                        // here makes map signal a NullPointerException through onError instead of
                        // emitting a value.
                        return dto.getFutureHouseId();
                    }
                });
    }

    /**
     * The delete result is the valrorioData output as a plain string and is never parsed into a
     * DTO.
     */
    @Override
    public Observable<String> futureHouseDelete(String id) {
        MobileHouseFutureHouseReqDeleteDto dto = new MobileHouseFutureHouseReqDeleteDto();
        dto.setFutureHouseId(id);
        return new Request().getFutureHouseDelete(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                });
    }

    @Override
    public Observable<MobileHouseApplyResPreviewDto> previewApply() {
        // The stream from pageModel is returned unchanged, with no valrorioData step added here.
        return pageModel.previewApply();
    }

    @Override
    public Observable<String> checkCanApply() {
        return pageModel.checkCanApply();
    }

    @Override
    public Observable<CommonConfigResDictListDto> queryAttach(String type, String datType) {
        MobileConfigReqInfoDto dto = new MobileConfigReqInfoDto();
        dto.setType(type);
        // datType is sent in the value field, while type goes into the type field.
        dto.setValue(datType);
        return new Request().getMobileConfigDictInfo(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, CommonConfigResDictListDto>() {
                    @Override
                    public CommonConfigResDictListDto apply(String s) throws Exception {
                        // Unlike the list call, this response is parsed into one
                        // CommonConfigResDictListDto object rather than a list.
                        return toObject(s, CommonConfigResDictListDto.class);
                    }
                });
    }
}
