/*
 * Pairs the found index screen with its presenter. The presenter loads typed entries and recent
 * entries, and the view receives the entries, their title strings and the recent list.
 */
package com.valrorio.app.component.found.contract;

import com.valrorio.app.component.found.entity.IndexEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public class FoundIndexContract {
    public interface View extends BaseView<Presenter> {
        /**
         * 设置typedatas数据
         */
        void setTypeData(List<IndexEntity> datas);

        /**
         * 设置获取title数据
         */
        void setTypeTitleData(List<String> datas);

        /**
         * 设置最新内容
         */
        void setLatelyData(List<IndexEntity> datas);

        /**
         * 自动滑动
         */
        void smoothToScrollView(int position);
    }


    /**
     * getSelectPosition receives a position, the current position and the entry list, and the
     * view's smoothToScrollView takes a position to scroll to.
     */
    public interface Presenter extends BasePresenter {
        /**
         * 获取typedatas数据
         */
        void getTypeData();

        /**
         * 获取最新内容
         */
        void getLatelyData();


        /**
         * 获取选中positon
         */
        void getSelectPosition(int position, int currentPositon, List<IndexEntity> datas);
    }
}
