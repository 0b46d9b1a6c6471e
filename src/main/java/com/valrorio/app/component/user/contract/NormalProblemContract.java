/*
 * Pages ProblemEntity rows: the View replaces or appends rows, reports its row count and toggles
 * load-more. callService takes no arguments and has no matching View method.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.ProblemEntity;

import java.util.List;

/**
 * 常见问题页面
 */

public class NormalProblemContract {
    public interface View extends BaseView<Presenter> {
        void setProblemList(List<ProblemEntity> entity);

        void addProblemList(List<ProblemEntity> entity);

        void setLoadMoreEnable(boolean isEnable);

        int getListCount();
    }

    public interface Presenter extends BasePresenter {
        void loadProblemList();

        void loadMoreProblemList();

        void callService();
    }

}
