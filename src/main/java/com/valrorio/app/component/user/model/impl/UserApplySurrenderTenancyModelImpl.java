/*
 * Submits an eviction application for an applyId and reads back its review details, both through a
 * new Request whose response string passes through valrorioData first. surrenderTenancy returns
 * that string unparsed, while getCheckInfo parses it into MobileHouseEvictionResInfoDto and copies
 * it into UserCheckDetailsEntity. The two methods share no state and can be called in either
 * order.
 */
package com.valrorio.app.component.user.model.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.component.user.entity.UserCheckDetailsEntity;
import com.valrorio.app.component.user.model.UserApplySurrenderTenancyModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MobileHouseEvictionReqApplyDto;
import com.valrorio.app.http.req.MobileHouseEvictionReqInfoDto;
import com.valrorio.app.http.res.MobileHouseEvictionResInfoDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class UserApplySurrenderTenancyModelImpl extends AbsModel implements UserApplySurrenderTenancyModel {

    @Override
    public Observable<String> surrenderTenancy(String applyId, List<String> attchList, String reason, String evictionTime) {
        MobileHouseEvictionReqApplyDto mobileHouseEvictionReqApplyDto = new MobileHouseEvictionReqApplyDto();
        mobileHouseEvictionReqApplyDto.setApplyId(applyId);
        mobileHouseEvictionReqApplyDto.setAttchList(attchList);
        mobileHouseEvictionReqApplyDto.setEvictionTime(evictionTime);
        mobileHouseEvictionReqApplyDto.setReason(reason);
        // attchList goes onto the DTO as the list passed in, alongside the reason and the eviction
        // time. The result is the valrorioData output, unparsed.
        return new Request().getMobileHouseEvictionApply(mobileHouseEvictionReqApplyDto).map(s -> valrorioData(s));
    }

    /**
     * Fetches the eviction record for one application. The entity's field names do not match the
     * DTO's, so the setter pairs below are the only record of which response field feeds which
     * entity field.
     */
    @Override
    public Observable<UserCheckDetailsEntity> getCheckInfo(String applyId) {
        MobileHouseEvictionReqInfoDto infoDto = new MobileHouseEvictionReqInfoDto();
        infoDto.setApplyId(applyId);
        return new Request().getMobileHouseEvictionInfo(infoDto).map(s -> valrorioData(s))
                .map(s -> toObject(s,MobileHouseEvictionResInfoDto.class))
                .map((Function<MobileHouseEvictionResInfoDto, UserCheckDetailsEntity>) mobileHouseEvictionResInfoDto -> {
                    UserCheckDetailsEntity entity = new UserCheckDetailsEntity();
                    // Attachment lists cross over by name: dealAttchs go to shopImg and
                    // applyAttchs go to checkVoucherImg.
                    entity.setShopImg(mobileHouseEvictionResInfoDto.getDealAttchs());
                    entity.setCheckVoucherImg(mobileHouseEvictionResInfoDto.getApplyAttchs());
                    // setStart receives the audit state, not a start value. checkStartTime
                    // receives applyTime, while checkTime receives evictionTime.
                    entity.setStart(mobileHouseEvictionResInfoDto.getAuditState());
                    entity.setCheckStartTime(mobileHouseEvictionResInfoDto.getApplyTime());
                    entity.setCheckTime(mobileHouseEvictionResInfoDto.getEvictionTime());
                    entity.setShopTime(mobileHouseEvictionResInfoDto.getDealTime());
                    entity.setShopRemark(mobileHouseEvictionResInfoDto.getDealMsg());
                    entity.setCheckCause(mobileHouseEvictionResInfoDto.getReason());
                    entity.setHouseSelectId(mobileHouseEvictionResInfoDto.getHouseSelectId());
                    entity.setEvictionId(mobileHouseEvictionResInfoDto.getEvictionId());
                    // checkInitiator is filled from applyMemberName in the response.
                    entity.setCheckInitiator(mobileHouseEvictionResInfoDto.getApplyMemberName());
                    return entity;
                });
    }

}
