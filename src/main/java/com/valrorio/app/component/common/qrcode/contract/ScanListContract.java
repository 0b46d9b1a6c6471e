/*
 * Declares the order list contract: the presenter asks for a page of orders by size, start offset
 * and state string, and the view gets the converted ScanOrderEntity list in a single call.
 */
package com.valrorio.app.component.common.qrcode.contract;

import com.valrorio.app.component.common.qrcode.entity.ScanOrderEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public class ScanListContract {
    public interface Presenter extends BasePresenter {
        void getScanOrderList(int size, int start, String state);
    }

    public interface View extends BaseView<ScanListContract.Presenter> {
        void setScanOrderList(List<ScanOrderEntity> scanOrderEntityList);
    }
}
