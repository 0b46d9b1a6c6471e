/*
 * Binds the View to this Presenter through BaseView<Presenter>. Three void requests query by card
 * code, save an edit entity or delete by id. The View receives the found member, a load result
 * string and a deletion signal. Error and nullPointerException give failures their own
 * message-carrying callbacks, separate from the success ones.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.HouseApplyJointMemberEditEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileMemberResFindMemberDto;

public interface HouseApplyCotenantContract {
    interface View extends BaseView<Presenter> {
        void setJoinInfo(MobileMemberResFindMemberDto mobileMemberResFindMemberDto);
        void setContenantLoad(String obj);
        void Error(String msg);
        void deteleSuccess();

        void nullPointerException(String msg);
    }

    interface Presenter extends BasePresenter {
        void loadQueryJoinInfo(String CardCode);
        /**
         * Takes a whole HouseApplyJointMemberEditEntity rather than separate fields; its result
         * arrives as a string through setContenantLoad.
         */
        void contenantLoad(HouseApplyJointMemberEditEntity obj);
        void deteleJoint(String joinId);
    }
}
