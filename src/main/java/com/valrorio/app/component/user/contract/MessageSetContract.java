/*
 * Loads the push list, or updates one entry by a String position, an operator String and an int
 * tag type.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.UserPushEntity;

import java.util.List;

public interface MessageSetContract{

    interface View extends BaseView<Presenter> {
        /**
         * Both callbacks carry an int type, so the View can tell a load from an update; onError
         * gives a String code instead of a list.
         */
        void setPushList(List<UserPushEntity> userPushEntities, Boolean isSuccees,int type);//推送接口
        void onError(String code, int type);
    }

    interface Presenter extends BasePresenter{

        void getPushList();

        void updatePushList(String pos, String opertor,int tagType);

    }
}
