/*
 * Pairs the card detail screen with its presenter. The presenter submits a card application and
 * takes scroll values through sroll. The view gets a success callback, the detail info, and scroll
 * values through setScollView.
 */
package com.valrorio.app.component.found.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

public class FoundCardDetailContract {
    public interface View extends BaseView<Presenter> {
        /**
         * 申请成功
         */
        void applySuccess();
        void setCardDetailInfo();
        void setScollView(int percent,int width, int height) ;
    }

    public interface Presenter extends BasePresenter {
        /**
         * 卡券申请
         */
        void getSubmit(String data);
        void sroll(int procent, int highet);
    }
}
