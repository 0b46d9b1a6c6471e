/*
 * Binds the View to this Presenter through BaseView<Presenter>. Every Presenter method returns
 * void, so dictionary entries, declare-type entries and matter configuration lists can only come
 * back through the View's three list setters. getDictListDeclare is the one lookup that takes a
 * declare type as well as an id.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.util.List;

/**
 * 公租房保障户
 */

public interface ApplyEnployAllowanceContract {
    interface View extends BaseView<Presenter>{
        void setDictList(List<DictEntits> dictEntitsList);

        void setMatterInfo(List<MatterConfigResDictListDto> dictEntitsList);

        void setDictListDeclare(List<DictEntits> dictItems);

    }

    interface Presenter extends BasePresenter {
        void getDictList();

        void getMatter(String id);
        void getDictListDeclare(String id,String declareType);

    }
}
