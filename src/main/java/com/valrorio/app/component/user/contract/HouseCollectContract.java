/*
 * Pages a list of CollectHouseEntitiy items by an int index and size, and removes an item
 * identified by a String. The View receives the whole list, or the removal result as a String.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.CollectHouseEntitiy;

import java.util.List;

/**
 * 我的收藏
 */

public class HouseCollectContract {
    public interface View extends BaseView<Presenter> {
        void setHouseCollectListData(List<CollectHouseEntitiy> entity);

        void setRemoveHouseData(String userInfoResDto);
    }

    public interface Presenter extends BasePresenter {
        void getHouseCollectListData(int pageIndex, int pageSize);

        void getHosueRemoveData(String data);
    }
}
