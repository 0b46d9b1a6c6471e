/*
 * Pairs a View with the Presenter it is typed on through BaseView<Presenter>. The Presenter
 * methods take a code or an id and return void, so any result must reach the screen through the
 * View's callbacks. ApplyThreeContract extends both interfaces. The View's getDictList takes a
 * list, while the Presenter's takes nothing.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.ConfigResDictListDto;

import java.util.List;

public interface ApplyEmployContrat {
    interface View extends BaseView<Presenter>{
        void setDictList(List<DictEntits> dictEntitsList);

        void getDictList(List<ConfigResDictListDto> dictItems);

        void setSpouseApply(String applyId);
        void setApplyClassExplain(String applyId);
        void setLoadFile(List<ConfigResDictListDto> content);

    }

    interface Presenter extends BasePresenter {
        void getDictList();

        void getDict(String dictCode);

        void isSpouseApply(String applyId);
        void loadFile(String fileId);

    }
}
