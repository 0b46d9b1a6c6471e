package com.valrorio.app.component.window.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.window.entity.BusinessRecord;

import java.util.List;

/**
 * 我的办事契约
 */
public interface MyBusinessContract {

    interface Presenter extends BasePresenter {
        /**
         * 根据状态查询第一页办事记录
         *
         * @param status 办事状态
         * @param limit 每页个数
         */
        void getRecordByCondition(String status, int limit);

        /**
         * 获取更多的办事记录
         *
         * @param status 办事状态
         * @param offset 起始下标
         * @param limit 每页个数
         */
        void getMoreRecordByCondition(String status, int offset, int limit);
    }

    interface View extends BaseView<Presenter> {

        /**
         * 设置
         * @param list 办事记录
         */
        void setMyBusinessList(List<BusinessRecord> list);

        /**
         * 设置更多
         * @param list 办事记录
         */
        void setMoreMyBusinessList(List<BusinessRecord> list);

        /**
         * 设置 加载更多状态
         * @param enable true 可以加载更多 否则不能加载
         */
        void setLoadMoreEnable(boolean enable);
    }
}
