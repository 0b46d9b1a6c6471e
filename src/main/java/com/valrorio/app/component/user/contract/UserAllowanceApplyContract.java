/*
 * Lists allowance applications page by page, using an int page number and size. A pre-application
 * starts with no arguments. The View receives the list rows, or a
 * MobileMatterResLifeAllowancePreviewDto through reApply.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;

import java.util.List;

public interface UserAllowanceApplyContract {
    interface View extends BaseView<Presenter>{
        void setAllowanceApplyList(List<MobileMatterResLifeAllowanceListDto> entities);

        void reApply(MobileMatterResLifeAllowancePreviewDto mobileMatterResRentalSubsidyPreviewDto);
    }

    interface Presenter extends BasePresenter{
        void allowancePreviewApply();//预申请

        void getAllowanceApplyList(int pageNum,int pageSize);
    }
}
