/*
 * Declares the contract for a list of collected villages: the presenter pages the list and removes
 * one entry by village id, and the view receives the entity list or the raw removal result string.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.CollectVillageEntitiy;

import java.util.List;

public class VillageCollectContract {
    public interface View extends BaseView<Presenter> {
        void setVillageListCollectData(List<CollectVillageEntitiy> list);

        void setVillageCollectRemoveData(String result);
    }

    public interface Presenter extends BasePresenter {
        /**
         * The page size and start are plain ints here; the implementing presenter decides how they
         * are encoded into the request.
         */
        void getVillageCollectListData(int size, int start);

        void getRemoveVillageCollectData(String villageId);
    }
}
