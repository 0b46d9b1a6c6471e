/*
 * Loads the user's rental list and reshapes it for display. getRentList forwards string paging
 * arguments to UserApplyModelImpl. Each emitted list of rental DTOs is converted by
 * AssemblyRentInfo into UserApplyRentListEntity items before it reaches setRentList. The
 * conversion copies ids, dates, state and eviction fields, and builds a small label/value list
 * describing each room.
 */
package com.valrorio.app.component.user.contract.impl;

import android.text.TextUtils;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.UserApplyRentContract;
import com.valrorio.app.component.user.entity.UserApplyRentListEntity;
import com.valrorio.app.component.user.entity.UserApplyRentListInfoEntity;
import com.valrorio.app.component.user.model.UserApplyModel;
import com.valrorio.app.component.user.model.impl.UserApplyModelImpl;
import com.valrorio.app.http.res.MobileHouseRentalResListDto;

import java.util.ArrayList;
import java.util.List;

public class UserApplyRentPresenterImpl extends AbsPresenter<UserApplyRentContract.View , UserApplyModel> implements UserApplyRentContract.Presenter {
    public UserApplyRentPresenterImpl(UserApplyRentContract.View view) {
        super(view);
    }

    @Override
    protected UserApplyModel createModel() {
        return new UserApplyModelImpl();
    }

    @Override
    public void getRentList(String page , String pageSize) {
        // Paging values are strings here, unlike the int paging of the other presenters, and they
        // are passed on unchanged.
        getModel().getRentList(page , pageSize)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MobileHouseRentalResListDto>>(getView() , getCompositeDisposable() , true) {
                    @Override
                    public void onNext(List<MobileHouseRentalResListDto> mobileHouseRentalResListDtos) {
                        // The conversion runs inside onNext, so the view only ever receives the
                        // entity form, never the raw DTOs.
                        getView().setRentList(AssemblyRentInfo(mobileHouseRentalResListDtos));
                    }
                });
    }

    /**
     * Null or empty input returns an empty list, never null. Otherwise the result holds one entity
     * per DTO, in the same order.
     */
    private List<UserApplyRentListEntity> AssemblyRentInfo(List<MobileHouseRentalResListDto> mobileHouseRentalResListDtos) {
        List<UserApplyRentListEntity> userApplyRentListEntities = new ArrayList<>() ;
        if (mobileHouseRentalResListDtos != null && mobileHouseRentalResListDtos.size() > 0) {
            for (MobileHouseRentalResListDto mobileHouseRentalResListDto : mobileHouseRentalResListDtos) {
                UserApplyRentListEntity userApplyRentListEntity = new UserApplyRentListEntity();
                userApplyRentListEntity.setApplyId("");
                userApplyRentListEntity.setRentalId(mobileHouseRentalResListDto.getRentalId());
                userApplyRentListEntity.setSelectedDate(mobileHouseRentalResListDto.getSelectedDate());
                userApplyRentListEntity.setStateColor(mobileHouseRentalResListDto.getStateColor());
                userApplyRentListEntity.setApplyId(mobileHouseRentalResListDto.getApplyId());
                userApplyRentListEntity.setStateDesc(mobileHouseRentalResListDto.getStateDesc());

                userApplyRentListEntity.setEvictionMsg(mobileHouseRentalResListDto.getEvictionMsg());
                userApplyRentListEntity.setEvictionState(mobileHouseRentalResListDto.getEvictionState());
                userApplyRentListEntity.setEvictionTime(mobileHouseRentalResListDto.getEvictionTime());


                List<UserApplyRentListInfoEntity> infoEntities = new ArrayList<>();
                // The room row joins the address and the room name. Address "B2" and room name
                // "301" give "B2房号（301）". A null address or room name is concatenated as the text
                // null.
                infoEntities.add(new UserApplyRentListInfoEntity("房号： ", mobileHouseRentalResListDto.getAddress() + "房号（"+mobileHouseRentalResListDto.getRoomName()+"）"));
                infoEntities.add(new UserApplyRentListInfoEntity("房源面积：", mobileHouseRentalResListDto.getArea()));
                // Rental type is the only optional row and is skipped when null or empty. Each
                // entity therefore carries three or four info rows, and the room, area and
                // rental-date rows are always present.
                if (!TextUtils.isEmpty(mobileHouseRentalResListDto.getRentalType())) infoEntities.add(new UserApplyRentListInfoEntity("出租类型：", mobileHouseRentalResListDto.getRentalType()));
                infoEntities.add(new UserApplyRentListInfoEntity("租期：", mobileHouseRentalResListDto.getRentalDateDesc()));


                // Each entity gets its own new info list, so entities never share row lists.
                userApplyRentListEntity.setInfoList(infoEntities);
                userApplyRentListEntities.add(userApplyRentListEntity);
            }
        }

        return userApplyRentListEntities ;
    }
}
