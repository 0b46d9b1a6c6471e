/*
 * Mails application details or attachments for one id, routing the request to one of two request
 * DTOs and endpoints. sendMail uses the house-apply endpoint only when attachType is exactly
 * "applyDetail". Any other type goes to the matter endpoint, where isApplicationForm decides
 * whether the id fills matterId or attachName. sendAttach always uses the house-apply endpoint.
 * Each response passes through valrorioData and is emitted as a string.
 */
package com.valrorio.app.component.house.model.impl;

import com.valrorio.app.component.house.model.HouseSendMailModel;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MobileHouseApplyReqSendMailDto;
import com.valrorio.app.http.req.MobileMatterApplyReqSendMailDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashSet;
import java.util.Set;

public class HouseSendMailModelImpl extends AbsModel implements HouseSendMailModel {

    @Override
    public Observable<String> sendMail(String id, String attachType, String mail) {
        // The constant is on the left, so a null attachType takes the else branch instead of
        // throwing.
        if ("applyDetail".equals(attachType)) {
            MobileHouseApplyReqSendMailDto dto = new MobileHouseApplyReqSendMailDto();
            dto.setApplyId(id);
            dto.setAttchType(attachType);
            dto.setEmail(mail);
            return new Request().getMobileHouseApplySendMail(dto)
                    .map(new Function<String, String>() {
                        @Override
                        public String apply(String s) throws Exception {
                            return valrorioData(s);
                        }
                    });
        } else {
            MobileMatterApplyReqSendMailDto dto = new MobileMatterApplyReqSendMailDto();
            dto.setAttchType(attachType);
            dto.setEmail(mail);
            // For example, "rentalSubsidyApplyDetail" is in the set, so the id is sent as
            // matterId. A type outside the set, or null, sends the id as attachName instead and
            // leaves matterId unset.
            if (isApplicationForm(attachType)){
                dto.setMatterId(id);
            }else {
                dto.setAttachName(id);
            }
            return new Request().getMobileMatterApplySendMail(dto)
                    .map(new Function<String, String>() {
                        @Override
                        public String apply(String s) throws Exception {
                            return valrorioData(s);
                        }
                    });

        }
    }

    /**
     * 校验是否为电子申请表信息
     */
    private boolean isApplicationForm(String attachType) {
        // The set is rebuilt on each call and matched exactly, so any case or spelling difference
        // falls through to the attachment path.
        Set<String> secondarySet = new HashSet<String>();
        secondarySet.add("talentIdentificationApplyDetail");//人才认定
        secondarySet.add("rentalSubsidyApplyDetail");//租房补贴
        secondarySet.add("lifeAllowanceApplyDetail");//生活补贴
        return secondarySet.contains(attachType);
    }

    @Override
    public Observable<String> sendAttach(String id, String attachName, String mail) {
        // The attachment name is sent in the attach-type field, with the id as applyId, and there
        // is no branching on its value.
        MobileHouseApplyReqSendMailDto dto =new MobileHouseApplyReqSendMailDto();
        dto.setApplyId(id);
        dto.setAttchType(attachName);
        dto.setEmail(mail);
        return new Request().getMobileHouseApplySendMail(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                });
    }
}
