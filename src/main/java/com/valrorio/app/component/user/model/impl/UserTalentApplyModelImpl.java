/*
 * Exposes the talent identification application calls as RxJava Observables. Each method builds
 * its request object, calls a new Request, unwraps the response string through the inherited
 * valrorioData and, where a typed result is needed, parses it with toObject or toArray. The
 * methods share no state, and an exception thrown inside a map stage reaches the subscriber as an
 * error.
 */
package com.valrorio.app.component.user.model.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.component.user.entity.TalentApplyEntity;
import com.valrorio.app.component.user.model.UserTalentApplyModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MatterConfigReqDictListDto;
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationCancelDto;
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationInfoDto;
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationListDto;
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationPreviewDto;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationInfoDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 人才申请
 */

public class UserTalentApplyModelImpl extends AbsModel implements UserTalentApplyModel {

    /**
     * 获取申请列表
     *
     * @param size  分页的大小
     * @param start 开始的页面
     * @return
     */
    @Override
    public Observable<List<TalentApplyEntity>> loadApply(int size, int start) {
        // size and start are turned into strings by concatenation, so 20 and 1 go out as "20" and
        // "1".
        MobileMatterReqTalentIdentificationListDto dto = new MobileMatterReqTalentIdentificationListDto();
        dto.setSize(size+"");
        dto.setStart(start+"");
        return new Request().getMobileMatterTalentIdentificationList(dto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return valrorioData(s);
            }
        }).map(new Function<String, List<TalentApplyEntity>>() {
            @Override
            public List<TalentApplyEntity> apply(String s) throws Exception {
                // List items are parsed straight into TalentApplyEntity, not into a response DTO,
                // so that class's fields have to line up with the list response.
                return toArray(s, TalentApplyEntity.class);
            }
        });
    }

    /**
     * 获取详情
     *
     * @param matterId 基础信息的Id
     * @return
     */
    @Override
    public Observable<MobileMatterResTalentIdentificationInfoDto> loadApplyDetal(String matterId) {
        // Here matterId is passed through the DTO constructor instead of a setter, and it is not
        // validated.
        MobileMatterReqTalentIdentificationInfoDto infoDto=new MobileMatterReqTalentIdentificationInfoDto(matterId);
        return new Request().getMobileMatterTalentIdentificationInfo(infoDto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return valrorioData(s);
            }
        }).map(new Function<String, MobileMatterResTalentIdentificationInfoDto>() {
            @Override
            public MobileMatterResTalentIdentificationInfoDto apply(String s) throws Exception {
                // The detail response is read as a single object, so an array-shaped payload would
                // not fit this stage.
                return toObject(s,MobileMatterResTalentIdentificationInfoDto.class );
            }
        });
    }

    /**
     * 获取字典表
     *
     * @return
     */
    @Override
    public Observable<List<MatterConfigResDictListDto>> getDict() {
        MatterConfigReqDictListDto dto = new MatterConfigReqDictListDto();
        List<String> list = new ArrayList<>();
        // The type code is fixed, so this method only ever asks for the
        // talentIdentificationInfoAttch dictionary, and callers cannot choose another type.
        list.add("talentIdentificationInfoAttch");
        dto.setTypeList(list);
        // This calls getMobileMatterConfigDictList1, which is a different Request method from the
        // one the subsidy model uses for dictionaries, although both take the same request DTO
        // type.
        return new Request().getMobileMatterConfigDictList1(dto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return valrorioData(s);
            }
        }).map(new Function<String, List<MatterConfigResDictListDto>>() {
            @Override
            public List<MatterConfigResDictListDto> apply(String s) throws Exception {
                return toArray(s, MatterConfigResDictListDto.class);
            }
        });
    }

    /**
     * 申请预览
     *
     * @param isFilingApply
     * @return
     */
    @Override
    public Observable<MobileMatterResTalentIdentificationPreviewDto> talentPreviewAppley(String isFilingApply) {
        MobileMatterReqTalentIdentificationPreviewDto preview = new MobileMatterReqTalentIdentificationPreviewDto();
        // isFilingApply is copied into the preview request unchanged as a String. No default is
        // applied when it is null.
        preview.setIsFilingApply(isFilingApply);
        return new Request().getMobileMatterTalentIdentificationPreview(preview).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return valrorioData(s);
            }
        }).map(new Function<String, MobileMatterResTalentIdentificationPreviewDto>() {
            @Override
            public MobileMatterResTalentIdentificationPreviewDto apply(String s) throws Exception {
                return toObject(s, MobileMatterResTalentIdentificationPreviewDto.class);
            }
        });
    }

    /**
     * 取消申请
     *
     * @return
     */
    @Override
    public Observable<String> loadCancel(String matterId) {
        MobileMatterReqTalentIdentificationCancelDto dtos = new MobileMatterReqTalentIdentificationCancelDto();
        dtos.setMatterId(matterId);
        // Unlike the subsidy cancel, this result goes through valrorioData before being emitted as
        // a String.
        return new Request().getMobileMatterTalentIdentificationCancel(dtos)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // The unwrapped string is the emitted item. No parsing follows, so
                        // subscribers get the text exactly as valrorioData returns it.
                        return valrorioData(s);
                    }
                });
    }



}
