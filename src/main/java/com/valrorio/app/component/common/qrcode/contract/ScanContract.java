/*
 * Pairs a presenter that submits a scanned code for order confirmation with a view that is handed
 * the string the confirmation returns.
 */
package com.valrorio.app.component.common.qrcode.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

public class ScanContract {
    public interface Presenter extends BasePresenter {
        void confirmOrder(String code);
    }

    public interface View extends BaseView<ScanContract.Presenter> {
        void setConfirmOrder(String orderId);
    }
}
