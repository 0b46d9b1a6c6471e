/*
 * Declares the screen contract for viewing one talent-identification application. The presenter
 * takes an application id to load the detail, request a preview or cancel, and the view receives
 * the results as a detail DTO, text rows, attachment titles and files, progress steps, a preview
 * DTO, or a bare success signal.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.UserApplyAttachment;
import com.valrorio.app.component.user.entity.UserApplyInfo;
import com.valrorio.app.component.user.entity.UserApplyProgressEntity;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationInfoDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;

import java.util.List;

public interface UserTalentApplyDetaliContract {
    /**
     * Each setter receives data already shaped for display; setSuccess carries no payload, so the
     * view must decide itself what a completed action means.
     */
    interface View extends BaseView<Presenter> {

        void setDetailPage(MobileMatterResTalentIdentificationInfoDto infoDto);

        void setInfoText(List<UserApplyInfo> listText);

        void setAttachmentTitle(List<MatterConfigResDictListDto> listTitle);

        void setInfoAttachment(List<UserApplyAttachment> listAttachment);

        void setProgress(List<UserApplyProgressEntity> listProgress);

        void setTalentPreviewAppley(MobileMatterResTalentIdentificationPreviewDto mobileMatterResTalentIdentificationPreviewDto);

        void setSuccess();
    }

    /**
     * All three actions take the same application id string and return nothing; results arrive
     * later through the View setters.
     */
    interface Presenter extends BasePresenter {
        void loadApplyDetail(String id);

        void talentPreviewAppley(String id);

        void cancelApply(String id);
    }
}
