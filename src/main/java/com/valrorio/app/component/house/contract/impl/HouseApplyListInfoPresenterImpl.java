/*
 * Presenter for the house-application list screen. Each public method asks the model from
 * createModel for data, passes the response through tranMain, and hands the result to the view
 * from an HttpObserver's onNext. Village lists are both shown and stored as JSON through
 * StorageHelper. The dictionary lookup sends one response type to one of two view callbacks,
 * chosen by the caller's key. The area lookup reduces a list to a single reason string before the
 * view sees it, and no state is kept between calls.
 */
package com.valrorio.app.component.house.contract.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.house.contract.HouseApplyListInfoContract;
import com.valrorio.app.component.house.entity.HouseApplyVillageEntity;
import com.valrorio.app.component.house.model.HouseApplyVillageModel;
import com.valrorio.app.component.house.model.impl.HouseApplyVillageModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseApplyResAreaListDto;

import java.util.List;

public class HouseApplyListInfoPresenterImpl extends AbsPresenter<HouseApplyListInfoContract.View, HouseApplyVillageModel> implements HouseApplyListInfoContract.Presenter
{
    public HouseApplyListInfoPresenterImpl(HouseApplyListInfoContract.View view)
    {
        super(view);
    }

    @Override
    protected HouseApplyVillageModel createModel()
    {
        return new HouseApplyVillageModelImpl();
    }

    @Override
    public void loadVillage(String code, String searchVal, String areaId)
    {
        // The same list object is first shown and then serialised with fastjson into storage, so
        // the stored copy matches what the view received; the unchecked cast assumes the model
        // emits a list of HouseApplyVillageEntity.
        getModel().getVillageInfo(code, searchVal, areaId)
                .compose(tranMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(Object list)
                    {

                        getView().setLoadVillage((List<HouseApplyVillageEntity>) list);
                        StorageHelper.Companion.saveVillageList(JSON.toJSONString(list));
                    }
                });
    }

    @Override
    public void iscanApplyNoRoomArea(String id, final String val)
    {
        getModel().iscanApplyNoRoomArea(id, val)
                .compose(tranMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(Object value)
                    {
                        CommonConfigResDictListDto dto = (CommonConfigResDictListDto) value;
                        // val must be non-null because equals is called on it:
                        // "canApplyNoRoomArea" goes to iscanApplyNoRoom, "isExpectCheckOpen" goes
                        // to isRoomReservation, and any other key delivers nothing to the view.
                        if (val.equals("canApplyNoRoomArea"))
                        {
                            getView().iscanApplyNoRoom(dto);
                        } else if (val.equals("isExpectCheckOpen"))
                        {
                            getView().isRoomReservation(dto);
                        }
                    }
                });
    }

    @Override
    public void getDect(String houId, String houseId, String value, String gId, final String realation)
    {
        getModel().getAreaList(houId, houseId, value, gId)
                .compose(tranMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(Object l)
                    {
                        List<MobileHouseApplyResAreaListDto> list = (List<MobileHouseApplyResAreaListDto>) l;
                        getView().isCause(isCause(list, realation));
                    }
                });
    }

    /**
     * Returns getNeedChangeReason of the first entry whose value equals realation, so values [a,
     * b] with realation b give b's reason; an empty list, an empty realation or no match returns
     * an empty string, and a null list throws.
     */
    private String isCause(List<MobileHouseApplyResAreaListDto> list, String realation)
    {
        if (list.size() > 0)
        {
            for (int i = 0; i < list.size(); i++)
            {
                if (!TextUtils.isEmpty(list.get(i).getValue()) && !TextUtils.isEmpty(realation) && list.get(i).getValue().equals(realation))
                {
                    return list.get(i).getNeedChangeReason();
                }
            }
        }
        return "";
    }

}
