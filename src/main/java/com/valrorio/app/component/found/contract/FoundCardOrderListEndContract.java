/*
 * Pairs a paged card order list with its presenter. The presenter offers a first load and a
 * load-more call. The view takes a whole list or an added batch, ends the loading state, turns
 * load-more on or off and reports its row count.
 */
package com.valrorio.app.component.found.contract;

import com.valrorio.app.component.found.entity.FoundOrderListEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public class FoundCardOrderListEndContract {
    public interface View extends BaseView<Presenter> {
        int getItemCount();

        void loadComplete();

        void setEnableLoadMore(boolean enable);

        void setOrderList(List<FoundOrderListEntity> list);

        void addOrderList(List<FoundOrderListEntity> list);
    }

    public interface Presenter extends BasePresenter {
        void loadList();

        void loadMoreList();
    }
}
