/*
 * Loads ProblemEntity items in one unpaged call: getProblemData takes no arguments, and
 * setProblemData receives the whole list.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.ProblemEntity;

import java.util.List;

public class ProblemContract {
    public interface View extends BaseView<Presenter> {
        void setProblemData(List<ProblemEntity> entity);

    }

    public interface Presenter extends BasePresenter {
        void getProblemData();

    }
}
