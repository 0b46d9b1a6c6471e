/*
 * Adds supplementary info to a rental subsidy application: it loads the supplement by applyId and
 * matter config by a subsidyMatter String.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidySupplementDto;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidySupplementInfoDto;

import java.util.List;

public interface UserSubsidiesAddInfoContract {
    interface View extends BaseView<Presenter>{
       void setAddInfo(MobileMatterResRentalSubsidySupplementInfoDto mobileMatterResRentalSubsidySupplementInfoDto);

        void setMatter(List<MatterConfigResDictListDto> list);

        void submitAddInfoSuccess();

        MobileMatterReqRentalSubsidySupplementDto getSubmitInfo();
    }

    interface Presenter extends BasePresenter {
        void getAddInfo(String applyId);

        void getMatter(String subsidyMatter);

        /**
         * Takes the matter config list, while the View's getSubmitInfo supplies the supplement
         * request DTO; success returns with no data.
         */
        void submitAddInfo(List<MatterConfigResDictListDto> list);

    }
}
