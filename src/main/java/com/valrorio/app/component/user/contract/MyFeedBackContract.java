/*
 * Keeps a paged list of FeedBackEntity rows. Neither load call takes paging arguments; instead the
 * View reports its current row count through getListCount. Separate setters replace or append
 * rows, and one switches load-more on or off.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.FeedBackEntity;

import java.util.List;

/**
 * 我的意见反馈
 */

public class MyFeedBackContract {
    public interface View extends BaseView<Presenter> {
        void setFeedBackData(List<FeedBackEntity> entity);

        void addFeedBackData(List<FeedBackEntity> entity);

        void setLoadMoreEnable(boolean isEnable);

        int getListCount();
    }

    public interface Presenter extends BasePresenter {
        void loadFeedBack();

        void loadMoreFeedBack();
    }
}
