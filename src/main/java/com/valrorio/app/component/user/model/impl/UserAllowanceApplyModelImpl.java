/*
 * Implements the allowance application calls. Each method fills a request DTO from its arguments
 * where needed, calls a new Request and unwraps the raw response with valrorioData. It then parses
 * the result with toArray or toObject, except cancel, which emits it unparsed. Ids go into
 * setMatterId for both details and cancel. getMatter wraps its single type into a one-element type
 * list for the dictionary request.
 */
package com.valrorio.app.component.user.model.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.component.user.model.UserAllowanceApplyModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MatterConfigReqDictListDto;
import com.valrorio.app.http.req.MobileMatterReqLifeAllowanceCancelDto;
import com.valrorio.app.http.req.MobileMatterReqLifeAllowanceInfoDto;
import com.valrorio.app.http.req.MobileMatterReqLifeAllowanceListDto;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceInfoDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class UserAllowanceApplyModelImpl extends AbsModel implements UserAllowanceApplyModel {
    /**
     * Takes size first and then start, unlike UserApplyModel.getApplyList, which takes page and
     * size. The values reach setSize and setStart changed only by string conversion.
     */
    @Override
    public Observable<List<MobileMatterResLifeAllowanceListDto>> getApplyList(int size, int start) {
        MobileMatterReqLifeAllowanceListDto reqLifeAllowanceListDto = new MobileMatterReqLifeAllowanceListDto();
        // The request DTO takes strings, so both ints become decimal text: size 10 and start 20
        // are sent as "10" and "20". Negative values pass through as "-1" and the like, since
        // nothing here checks the range.
        reqLifeAllowanceListDto.setSize(size+"");
        reqLifeAllowanceListDto.setStart(start+"");
        return new Request().getMobileMatterLifeAllowanceList(reqLifeAllowanceListDto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                }).map(new Function<String, List<MobileMatterResLifeAllowanceListDto>>() {
                    @Override
                    public List<MobileMatterResLifeAllowanceListDto> apply(String s) throws Exception {
                        // Parses the unwrapped page as a list of
                        // MobileMatterResLifeAllowanceListDto, with no further conversion.
                        return toArray(s,MobileMatterResLifeAllowanceListDto.class);
                    }
                });
    }

    /**
     * Takes no arguments, so the preview request carries nothing from the caller. The single
     * response object is parsed with toObject.
     */
    @Override
    public Observable<MobileMatterResLifeAllowancePreviewDto> apply() {
        return new Request().getMobileMatterLifeAllowancePreview()
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                }).map(new Function<String, MobileMatterResLifeAllowancePreviewDto>() {
                    @Override
                    public MobileMatterResLifeAllowancePreviewDto apply(String s) throws Exception {
                        return toObject(s,MobileMatterResLifeAllowancePreviewDto.class);
                    }
                });
    }

    @Override
    public Observable<MobileMatterResLifeAllowanceInfoDto> applyDetails(String id) {
        MobileMatterReqLifeAllowanceInfoDto reqLifeAllowanceInfoDto = new MobileMatterReqLifeAllowanceInfoDto();
        // The id goes straight into setMatterId, with no check for null or empty text.
        reqLifeAllowanceInfoDto.setMatterId(id);
        return new Request().getMobileMatterLifeAllowanceInfo(reqLifeAllowanceInfoDto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                }).map(new Function<String, MobileMatterResLifeAllowanceInfoDto>() {
                    @Override
                    public MobileMatterResLifeAllowanceInfoDto apply(String s) throws Exception {
                        return toObject(s,MobileMatterResLifeAllowanceInfoDto.class);
                    }
                });
    }

    @Override
    public Observable<String> cancel(String id) {
        // Uses a separate cancel DTO but fills it the same way as applyDetails, with the id as
        // matter id.
        MobileMatterReqLifeAllowanceCancelDto cancelDto = new MobileMatterReqLifeAllowanceCancelDto();
        cancelDto.setMatterId(id);
        // Emits the valrorioData string without parsing, so callers receive a plain string.
        return new Request().getMobileMatterLifeAllowanceCancel(cancelDto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                });
    }

    @Override
    public Observable<List<MatterConfigResDictListDto>> getMatter(String type) {
        MatterConfigReqDictListDto matterConfigReqDictListDto = new MatterConfigReqDictListDto();
        // The dictionary request expects a list of types, so the single type is wrapped in a new
        // one-element list. A null type becomes a list holding one null, since ArrayList accepts
        // null.
        List<String> list = new ArrayList<>();
        list.add(type);
        matterConfigReqDictListDto.setTypeList(list);
        return new Request().getMobileMatterConfigDictList(matterConfigReqDictListDto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                }).map(new Function<String, List<MatterConfigResDictListDto>>() {
                    @Override
                    public List<MatterConfigResDictListDto> apply(String s) throws Exception {
                        // Parses the unwrapped response as a list of dictionary entries; this
                        // method neither filters nor reorders them.
                        return toArray(s,MatterConfigResDictListDto.class);
                    }
                });
    }
}
