/*
 * Extends both interfaces of ApplyEmployContrat, so an implementer must provide every method
 * declared there plus those added here. The added Presenter requests are keyed by project type,
 * member id or identity card. The added View callbacks carry a member-check result, talent level
 * strings and bylaw upload state, with haveTalentLevel and dontHaveTalentLevel as separate
 * outcomes.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.http.res.MobileHouseKeyProjectResCheckMemberDto;

import java.util.List;

public interface ApplyThreeContract  {
    interface View extends ApplyEmployContrat.View{
        void setCheckMember(MobileHouseKeyProjectResCheckMemberDto mobileHouseKeyProjectResCheckMemberDto);
        void setTalentLevel(String type);
        void isBylawUpload(boolean isUpload);
        void uploadBylawSuccess();
        void haveTalentLevel(String detail, String excellentTalent);
        void dontHaveTalentLevel();

    }

    interface Presenter extends ApplyEmployContrat.Presenter{
        void CheckNumberPersonnel(String projectType);
        void getTalentLevel(String projectType, String memberId);
        void checkBylawUpload(String projectType);
        void getTalentLevelDownload(String identityCard, String name);
        /**
         * Takes one identity card and a list of file ids, so several files can be sent in a single
         * call.
         */
        void updateBylaw(String identityCard, List<String> fileId);
    }
}
