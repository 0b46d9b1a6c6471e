/*
 * Declares the order detail contract: the presenter fetches one order by id, and the view is
 * filled in three parts, which are the service header, the member avatar and name, and a list of
 * SimpleEntity rows.
 */
package com.valrorio.app.component.common.qrcode.contract;

import com.valrorio.app.component.common.qrcode.entity.SimpleEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public class ScanDetailContract {
    public interface Presenter extends BasePresenter {
        void getScanOrderDetail(String orderId);
    }

    public interface View extends BaseView<ScanDetailContract.Presenter> {
        void setServiceInfo(String img, String name, String time, String due);

        void setUserInfo(String avatar, String name);

        void setRecyInfo(List<SimpleEntity> simpleEntityList);
    }
}
