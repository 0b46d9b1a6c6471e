/*
 * Binds the View to this Presenter through BaseView<Presenter>. It has two void requests, one with
 * no argument and one keyed by a class id. They pair with the View's setters for a dictionary list
 * and a matter configuration list, which are the only ways their results can reach the screen.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.util.List;

/**
 * 公租房 人才住房
 */

public interface ApplyEnployTalentContract {
    interface View extends BaseView<Presenter>{
        void setDictList(List<DictEntits> dictEntitsList);

        void setMatterInfo(List<MatterConfigResDictListDto> dictEntitsList);
    }

    interface Presenter extends BasePresenter {
        void getDictList();

        void getMatter(String classId);
    }
}
