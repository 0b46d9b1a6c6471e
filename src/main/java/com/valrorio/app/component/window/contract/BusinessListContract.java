package com.valrorio.app.component.window.contract;

import com.valrorio.app.component.applyutil.contract.ApplyContract;
import com.valrorio.app.component.window.entity.Business;

import java.util.List;

public interface BusinessListContract {
    interface View extends ApplyContract.View {

        /**
         * 根据条件搜索办事列表
         *
         * @param list 办事列表
         */
        void setBusinessList(List<Business> list);

        /**
         * 加载更多
         */
        void setMoreBusinessList(List<Business> list);

        /**
         * 修改上拉加载状态
         *
         * @param enable true 表示可以加载更多 否则不能加载
         */
        void setLoadMoreEnable(boolean enable);

        /**
         * 绑定窗口描述
         *
         * @param description 描述
         */
        void bindWindowDescription(String description);
    }

    interface Presenter extends ApplyContract.Presenter {

        /**
         * 获取窗口描述信息
         */
        void getWindowDescription();

        /**
         * 根据经办类型、状态获取 办事条目
         *
         * @param typeId 经办类型
         * @param statusId 窗口类型
         * @param areaId
         * @param pageSize
         */
        void getBusinessList(int typeId, int statusId, int areaId, int pageSize);

        /**
         * 加载更多
         *
         * @param typeId
         * @param statusId
         * @param areaId
         * @param offset 开始下标
         * @param limit 获取的个数
         */
        void getMoreBusinessList(int typeId, int statusId, int areaId, int offset, int limit);

        /**
         * 用户操作
         *
         * @param operation     用户操作
         * @param operationType 操作类型
         */
        @Override
        void addUserOperation(String operation, int operationType);

    }
}
