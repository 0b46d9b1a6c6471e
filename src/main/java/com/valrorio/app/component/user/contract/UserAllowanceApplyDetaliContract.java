/*
 * Shows one allowance application's detail: it loads and cancels by String id, and a
 * pre-application takes no id. The View receives the info DTO, then separate lists of attachment
 * titles, text rows, attachments and progress steps.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.UserApplyAttachment;
import com.valrorio.app.component.user.entity.UserApplyInfo;
import com.valrorio.app.component.user.entity.UserApplyProgressEntity;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceInfoDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;

import java.util.List;

public interface UserAllowanceApplyDetaliContract {

    interface View extends BaseView<Presenter> {
        void setDetailPage(MobileMatterResLifeAllowanceInfoDto mobileAppResRepairInfoDto);

        void reApply(MobileMatterResLifeAllowancePreviewDto mobileMatterResRentalSubsidyPreviewDto);

        void setAttachmentTitle(List<MatterConfigResDictListDto> entities);

        void setInfoText(List<UserApplyInfo> userApplyInfos);

        void setInfoAttachment(List<UserApplyAttachment> UserApplyAttachments);

        void setProgress(List<UserApplyProgressEntity> UserApplyProgressEntitys);

        /**
         * Carries no payload, so the View cannot tell from this call alone whether a cancel or
         * some other action succeeded.
         */
        void setSuccess();
    }

    interface Presenter extends BasePresenter {
        void loadApplyDetail(String id);

        void cancelApply(String id);

        /**
         * Takes no id, unlike loadApplyDetail and cancelApply; the View's reApply takes the
         * matching preview DTO.
         */
        void allowancePreviewApply();
    }
}
