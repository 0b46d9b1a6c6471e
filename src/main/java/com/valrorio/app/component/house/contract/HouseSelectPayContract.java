/*
 * Declared as a class that holds public nested interfaces. getPaySelectData is keyed by family id
 * and pairs with setPaySelectData. The two instruction loads take no arguments and each has its
 * own string setter, so the two texts reach the View separately.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.PaySelectEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public class HouseSelectPayContract {

    public interface View extends BaseView<Presenter>{

        void setPaySelectData(List<PaySelectEntity> Data);

        void setHouseInstruction(String instruction);

        void setDepositInstruction(String instruction);

    }

    public interface Presenter extends  BasePresenter{
        void getPaySelectData(String familyId);

        void loadHouseInstruction();//房源说明

        void loadDepositInstruction();//定金说明
    }

}
