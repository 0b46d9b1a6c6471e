/*
 * Lists rental subsidy applications page by page, using an int page number and size. A
 * pre-application starts with no arguments. The View receives the list rows, or a
 * MobileMatterResRentalSubsidyPreviewDto through reApply.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;

import java.util.List;

public interface UserSubsidiesApplyContract {
    interface View extends BaseView<Presenter>{
        void setSubsidiesApplyList(List<MobileMatterResRentalSubsidyListDto> mobileMatterResRentalSubsidyListDto);

        void reApply(MobileMatterResRentalSubsidyPreviewDto mobileMatterResRentalSubsidyPreviewDto);
    }

    interface Presenter extends BasePresenter{
        void subsidiesPreviewApply();//预申请

        void getSubsidiesApplyList(int pagetNum,int psgeSize);
    }
}
