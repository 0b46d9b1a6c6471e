/*
 * Wraps the rental subsidy application calls as RxJava Observables, one method per server call,
 * and keeps no state, so the methods can be called in any order. Each method turns its plain
 * arguments into a request DTO, starts the call on a new Request, and chains map stages: first the
 * inherited valrorioData, then, where a typed result is expected, the inherited toObject or
 * toArray with the target class. A throw inside any map stage ends that stream with an error
 * instead of an item, and later stages do not run for it.
 */
package com.valrorio.app.component.user.model.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.component.user.model.UserSubsidiesApplyModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MatterConfigReqDictListDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyCancelDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyInfoDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyListDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidySupplementDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidySupplementInfoDto;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyInfoDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidySupplementInfoDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Every request here follows the same pipeline. Build the request DTO, call Request, pass the raw
 * string through valrorioData, then parse the result with toObject or toArray. The parse step sees
 * only what valrorioData returns.
 */
public class UserSubsidiesApplyModelImpl extends AbsModel implements UserSubsidiesApplyModel{

    /**
     * 获取申请列表
     *
     * @param size  分页的大小
     * @param start 开始的页面
     * @return
     */
    @Override
    public Observable<List<MobileMatterResRentalSubsidyListDto>> getApplyList(int size, int start) {
        // Paging values are sent as decimal strings made by concatenation, so size 10 and start 0
        // become "10" and "0". No range check is done here.
        MobileMatterReqRentalSubsidyListDto dto = new MobileMatterReqRentalSubsidyListDto();
        dto.setSize(size + "");
        dto.setStart(start + "");
        // A new Request is built for every call, and no result is cached on this model.
        return new Request().getMobileMatterRentalSubsidyInfoList(dto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                // This stage must stay before toArray, because toArray is written against the
                // output of valrorioData rather than the raw response.
                return valrorioData(s);
            }
        }).map(new Function<String, List<MobileMatterResRentalSubsidyListDto>>() {
            @Override
            public List<MobileMatterResRentalSubsidyListDto> apply(String s) throws Exception {
                // toArray takes the element class explicitly because Java erases the list's
                // generic type at runtime. The list it returns is the item the subscriber
                // receives.
                return toArray(s, MobileMatterResRentalSubsidyListDto.class);
            }
        }) ;
    }

    /**
     * 提交补充信息
     *
     * @param mobileMatterReqRentalSubsidySuppleDto
     * @return
     */
    @Override
    public Observable<String> addInfo(MobileMatterReqRentalSubsidySupplementDto mobileMatterReqRentalSubsidySuppleDto) {
        // The caller builds and fills the DTO. The string from valrorioData is emitted as is, with
        // no parsing step.
        return new Request().getMobileMatterRentalSubsidyInfoSupplement(mobileMatterReqRentalSubsidySuppleDto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // The unwrapped text is the result itself, so callers of addInfo receive a
                        // String, not a parsed object.
                        return valrorioData(s);
                    }
                });
    }

    /**
     * 预览信息
     *
     * @return
     */
    @Override
    public Observable<MobileMatterResRentalSubsidyPreviewDto> apply() {
        // The preview call needs no request DTO. The response is read as one object through
        // toObject, not as a list.
        return new Request().getMobileMatterRentalSubsidyInfoPreview().map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return valrorioData(s);
            }
        }).map(new Function<String, MobileMatterResRentalSubsidyPreviewDto>() {
            @Override
            public MobileMatterResRentalSubsidyPreviewDto apply(String s) throws Exception {
                return toObject(s, MobileMatterResRentalSubsidyPreviewDto.class);
            }
        });


    }

    /**
     * 获取申请单详情
     *
     * @param matterId 基础信息的Id
     * @return
     */
    @Override
    public Observable<MobileMatterResRentalSubsidyInfoDto> applyDetails(String matterId) {
        // Only matterId is set on the request, and it is not checked here for null or empty
        // values.
        MobileMatterReqRentalSubsidyInfoDto mobileMatterReqRentalSubsidyInfoDto = new MobileMatterReqRentalSubsidyInfoDto();
        mobileMatterReqRentalSubsidyInfoDto.setMatterId(matterId);
        return new Request().getMobileMatterRentalSubsidyInfoInfo(mobileMatterReqRentalSubsidyInfoDto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return valrorioData(s);
            }
        }).map(new Function<String, MobileMatterResRentalSubsidyInfoDto>() {
            @Override
            public MobileMatterResRentalSubsidyInfoDto apply(String s) throws Exception {
                // A detail response is one record, so toObject is used rather than toArray. In
                // RxJava 2 a null returned from this stage is delivered to the subscriber as an
                // error.
                return toObject(s, MobileMatterResRentalSubsidyInfoDto.class);
            }
        });
    }

    /**
     * 取消申请单信息
     *
     * @param matterId 基础信息的id
     * @return
     */
    @Override
    public Observable cancel(String matterId) {
        // The return type is a raw Observable, so callers see each item as Object even though it
        // is the String from valrorioData.
        MobileMatterReqRentalSubsidyCancelDto dto = new MobileMatterReqRentalSubsidyCancelDto();
        dto.setMatterId(matterId);
        // Unwrapped through valrorioData like the talent cancel, so a server rejection reaches
        // onError.
        return  new Request().getMobileMatterRentalSubsidyInfoCancel(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                });
    }

    /**
     * 得到单据
     *
     * @param code 字典表所需的
     * @return
     */
    @Override
    public Observable<List<MatterConfigResDictListDto>> getMatter(String code) {
        // The dictionary call takes a list of type codes, but this method always sends a
        // one-element list. For example, code "x" becomes typeList ["x"].
        MatterConfigReqDictListDto dto = new MatterConfigReqDictListDto();
        List<String> list = new ArrayList<>();
        list.add(code);
        dto.setTypeList(list);
        return new Request().getMobileMatterConfigDictList(dto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return valrorioData(s);
            }
        }).map(new Function<String, List<MatterConfigResDictListDto>>() {
            @Override
            public List<MatterConfigResDictListDto> apply(String s) throws Exception {
                // Entries are parsed into MatterConfigResDictListDto, the same type whose value,
                // label and content AllowanceApplyInfoUtil reads when it filters attachments.
                return toArray(s, MatterConfigResDictListDto.class);
            }
        });
    }

    /**
     * 获取补充信息接口
     *
     * @param matterId 基础信息的id
     * @return
     */
    @Override
    public Observable<MobileMatterResRentalSubsidySupplementInfoDto> getaddInfo(String matterId) {
        // This is the same single-id request shape as applyDetails, but it goes to the
        // supplement-info call and is parsed into the supplement DTO.
        MobileMatterReqRentalSubsidySupplementInfoDto mobileMatterReqRentalSubsidySupplementInfoDto = new MobileMatterReqRentalSubsidySupplementInfoDto();
        mobileMatterReqRentalSubsidySupplementInfoDto.setMatterId(matterId);
        return new Request().getMobileMatterRentalSubsidyInfoSupplementInfo(mobileMatterReqRentalSubsidySupplementInfoDto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return valrorioData(s);
            }
        }).map(new Function<String, MobileMatterResRentalSubsidySupplementInfoDto>() {
            @Override
            public MobileMatterResRentalSubsidySupplementInfoDto apply(String s) throws Exception {
                return toObject(s, MobileMatterResRentalSubsidySupplementInfoDto.class);
            }
        });
    }
}
