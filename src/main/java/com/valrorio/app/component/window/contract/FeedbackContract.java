/*
 * MVP contract for feedback screens: the presenter exposes parameterless requests for the feedback
 * list and the feedback details, while the view binds the list result as a single String and the
 * details result as a list of Business items.
 */
package com.valrorio.app.component.window.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.window.entity.Business;

import java.util.List;

public interface FeedbackContract {

    interface Presenter extends BasePresenter {
        /**
         * 获取反馈列表
         */
        void getFeedbackList();

        /**
         * 获取反馈详情
         */
        void getFeedbackDetails();
    }

    interface View extends BaseView<Presenter> {

        /**
         *  绑定反馈内容
         * @param content
         */
        void bindFeedbackList(String content);

        /**
         * 绑定反馈详情
         * @param list
         */
        void bindFeedbackDetails(List<Business> list);
    }
}
