/*
 * Pairs the scanned order list with its presenter. The presenter loads the first page or a
 * refresh, and further pages. The view takes a whole list or an added batch, turns load-more on or
 * off and reports its row count.
 */
package com.valrorio.app.component.found.contract;

import com.valrorio.app.component.found.entity.FoundShopOrderEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public class FoundShopOrderListContract {
    public interface View extends BaseView<Presenter> {

        void setScanOrderList(List<FoundShopOrderEntity> entity);

        void addMoreOrderList(List<FoundShopOrderEntity> entity);

        void setLoadMoreEnable(boolean enable);

        /**
         * Gives the presenter the number of rows shown at present.
         */
        int getItemCount();

    }

    public interface Presenter extends BasePresenter {
        /**
         * 获取扫码订单列表
         *
         * @param isNetRefresh false:表示fragment初次加载， true：表示用户刷新
         */
        void getScanOrderList(boolean isNetRefresh);

        /**
         * 获取下一页数据
         * @param isNetRefresh // 是否为加载更多
         */
        void loadMoreList(boolean isNetRefresh);
    }
}
