/*
 * Contract for a paged list of future houses: the presenter asks for one page, and the view
 * receives that page's items as a list.
 */
package com.valrorio.app.component.applyutil.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;

import java.util.List;

/**
 * Future-house (pre-purchased house) list.
 */
public interface FutureHouseContact {
    interface View extends BaseView<Presenter> {
        void setFutureHouseList(List<MobileHouseFutureHouseResListDto> list);
    }

    interface Presenter extends BasePresenter {
        /**
         * currentPage and pageSize select the page; isClose is a string flag sent with them.
         */
        void futureHouseList(int currentPage, int pageSize, String isClose);
    }
}
