/*
 * Binds the View to this Presenter through BaseView<Presenter>. The Presenter's void requests take
 * either nothing, a dictionary code or a class id. Their results can only return through the
 * View's setters for dictionary lists, matter configuration lists and a second dictionary list.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.util.List;

/**
 * 描述: 公租房发放
 */

public interface ApplyEnploySubsidiesContract {
    interface View extends BaseView<Presenter>{
        void setDictList(List<DictEntits> dictEntitsList);

        void setMatterInfo(List<MatterConfigResDictListDto> dictEntitsList);

         void setDictGoingList(List<DictEntits> dictEntitsList);

    }

    interface Presenter extends BasePresenter {
        void getDictList();

        void getDictListGoing(String dict);

        void getMatter(String classId);
    }
}
