/*
 * Pairs a view with a presenter for the apply screens. The presenter methods start requests for
 * previews, eligibility, profile info, the unread count and operation logging, and the view
 * setters receive the results. Every request except addUserOperation has a matching setter.
 */
package com.valrorio.app.component.applyutil.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileMatterResCredentialsInfoDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationCanApplyDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;

/**
 * Apply flows: house, talent, rental subsidy and living allowance previews, eligibility checks,
 * unread message count and operation logging.
 */
public interface ApplyContract {
    interface View extends BaseView {
        /**
         * Receives the house preview together with an isSkip string, the same kind of argument
         * previewApply takes.
         */
        void setPreviewData(MobileHouseApplyResPreviewDto data, String isSkip);

        void setTalentPreviewAppley(MobileMatterResTalentIdentificationPreviewDto dto);

        /**
         * Result of the eligibility check started by isApply.
         */
        void setIsApply(MobileMatterResTalentIdentificationCanApplyDto dto);

        void setSubsidiesPreviewAppley(MobileMatterResRentalSubsidyPreviewDto dto);

        void setTalentInfo(MobileMatterResCredentialsInfoDto dto);

        void setAllowance(MobileMatterResLifeAllowancePreviewDto dto);

        /**
         * The unread count arrives as a String, not a number.
         */
        void setMeaggesNumber(String number);
    }

    interface Presenter extends BasePresenter {
        void previewApply(String isSkip);

        void talentPreviewAppley(String isSkip);

        /**
         * All three eligibility arguments are strings, including number.
         */
        void isApply(String number, String isObtain, String credentialsType);

        void subsidiesPreviewAppley();

        void getTalentInfo();

        void allowancePreviewApply();

        void getMeaggesNumber();

        /**
         * Logging only: no view setter receives a result for this call.
         */
        void addUserOperation(String operation, int type);
    }
}
