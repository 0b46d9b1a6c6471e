/*
 * Binds the View to this Presenter through BaseView<Presenter>. Both Presenter calls take three
 * strings and return nothing, and the View's only callback, setSendMail, has no arguments, so a
 * caller learns of success but gets no data.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

public interface HouseSendMailContract {
    interface View  extends BaseView<Presenter>{
        void setSendMail();
    }
    interface Presenter extends  BasePresenter{
        void sendAttach(String str,String attach,String str2);
        void sendMail(String mailCard,String attachId,String mail);
    }
}
