/*
 * Declared as a class that holds public nested interfaces rather than as an interface. The
 * Presenter's three void requests take district, village, code and file strings. The View receives
 * a village list, a cause string and two CommonConfigResDictListDto values; the requests return
 * nothing, so these callbacks are the only way results arrive.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.HouseApplyVillageEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.CommonConfigResDictListDto;

import java.util.List;

public class HouseApplyListInfoContract {
    public interface View extends BaseView<Presenter> {
        void setLoadVillage(List<HouseApplyVillageEntity> list);
        void isCause(String cause);
        void isRoomReservation(CommonConfigResDictListDto str);
        void iscanApplyNoRoom(CommonConfigResDictListDto str);
    }

    public interface Presenter extends BasePresenter {
        void loadVillage(String districtId,String code,String villageKeyword);
        /**
         * Takes five strings, a code, village and district ids and two file values, in that order,
         * which callers must keep.
         */
        void getDect(String code, String villageId, String districtId, String fileCode, String file);
        void iscanApplyNoRoomArea(String districtId, String villageId);
    }
}
