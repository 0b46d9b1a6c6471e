/*
 * Pairs the card list screen with its presenter. The presenter fetches cards by page and type, or
 * by page, count and search text, and also fetches the card types and opens a type popup. The view
 * receives the card list and closes the popup with a number and a position.
 */
package com.valrorio.app.component.found.contract;

import com.valrorio.app.component.common.selectview.SelectTypeView;
import com.valrorio.app.component.found.entity.CardEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public class FoundCardContract {
    public interface View extends BaseView<Presenter> {

        void setDataCardList(List<CardEntity> data);

        /**
         * 关闭popwindow
         */
        void dimissPopManager(int num, int position);
    }

    public interface Presenter extends BasePresenter {
        /**
         * 获取卡券列表
         */
        void getCardDataList(int page, int type);

        /**
         * 获取搜索的卡券列表
         */
        void getCardDataList(int page, int count, String search);

        /**
         * 获取卡券类型
         */
        void getCardType();

        /**
         * 打开popwindow
         */
        void showPopManager(int positon, SelectTypeView selectTypeView);

        void setAppId(String appId);

    }
}
