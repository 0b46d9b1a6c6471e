/*
 * Lists talent applications page by page: loadApply takes an index, a size and a Boolean load-more
 * flag.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.TalentApplyEntity;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;

import java.util.List;

/**
 * 申请列表
 */
public interface UserTalentApplyContract {
    interface View extends BaseView<Presenter>{
        /**
         * The Boolean flag lets the View tell a first load from an appended page.
         */
        void setApplyList(List<TalentApplyEntity> talentApplyEntities, Boolean isloadData);

        void setTalentPreviewAppley(MobileMatterResTalentIdentificationPreviewDto detailEntity);
    }

    interface Presenter extends BasePresenter {
        void loadApply(int pageIndex, int pageSize,Boolean isloadMore);

        /**
         * Takes an application id; the View receives a
         * MobileMatterResTalentIdentificationPreviewDto through setTalentPreviewAppley.
         */
        void talentPreviewAppley(String id);
    }
}
