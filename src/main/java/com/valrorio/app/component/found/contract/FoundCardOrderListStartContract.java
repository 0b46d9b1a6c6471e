/*
 * Pairs a paged card order list with its presenter in the same way as
 * FoundCardOrderListEndContract. It adds a QR code request by order id, and the response object is
 * handed to setQrCodeImg.
 */
package com.valrorio.app.component.found.contract;

import com.valrorio.app.component.found.entity.FoundOrderListEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto;

import java.util.List;

public class FoundCardOrderListStartContract {
    public interface View extends BaseView<Presenter> {
        /**
         * Lets the presenter read how many rows are already shown.
         */
        int getItemCount();

        void loadComplete();

        void setEnableLoadMore(boolean enable);

        void setOrderList(List<FoundOrderListEntity> list);

        void addOrderList(List<FoundOrderListEntity> list);

        void setQrCodeImg(MobileUserAppServiceResUpdateQRDto dto);
    }

    public interface Presenter extends BasePresenter {
        void loadList();

        void loadMoreList();

        void getQrCodeImg(String orderId);
    }
}
