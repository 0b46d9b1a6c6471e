/*
 * Binds the View to this Presenter through BaseView<Presenter>. loadPublicBotice takes an id and
 * returns nothing, so the text can only reach the screen through setPublicBotice.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

public interface HousePublicNoticeContract {
    interface View extends BaseView<Presenter>{
        void setPublicBotice(String str);

    }
    interface Presenter extends BasePresenter{
        void loadPublicBotice(String id);
    }
}
