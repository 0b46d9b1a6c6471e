/*
 * Fetches a page of orders for a list view and hands it over as ScanOrderEntity items.
 * getScanOrderList packs size, start and state into a request DTO as strings and calls the model
 * from createModel. In onNext it converts the response list with ShopOrderListConversion and
 * passes the result to setScanOrderList. The two private builders produce fixed lists of sample
 * entities.
 */
package com.valrorio.app.component.common.qrcode.contract.impl;

import com.valrorio.app.component.common.qrcode.contract.ScanListContract;
import com.valrorio.app.component.common.qrcode.entity.ScanOrderEntity;
import com.valrorio.app.component.common.qrcode.model.ScanOrderListModel;
import com.valrorio.app.component.common.qrcode.model.conversion.ShopOrderListConversion;
import com.valrorio.app.component.common.qrcode.model.impl.ScanOrderListImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.req.MobileShopAppServiceReqListOrderDto;
import com.valrorio.app.http.res.MobileShopAppServiceResListOrderDto;

import java.util.ArrayList;
import java.util.List;

public class ScanListPrsenter extends AbsPresenter<ScanListContract.View, ScanOrderListModel>
        implements ScanListContract.Presenter {
    public ScanListPrsenter(ScanListContract.View view) {
        super(view);
    }

    @Override
    protected ScanOrderListModel createModel() {
        return new ScanOrderListImpl();
    }

    @Override
    public void getScanOrderList(int size, int start, String state) {
        // The DTO carries every value as text, so the ints go through String.valueOf. The list
        // fragments send size 20 and start 0, which become "20" and "0". The state is "0" from the
        // start list fragment and "1" from the end list fragment, and it is passed as is.
        MobileShopAppServiceReqListOrderDto dto = new MobileShopAppServiceReqListOrderDto();
        dto.setState(state);
        dto.setSize(String.valueOf(size));
        dto.setStart(String.valueOf(start));

        getModel().getShopOrderList(dto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileShopAppServiceResListOrderDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileShopAppServiceResListOrderDto> mobileShopAppServiceResListOrderDtoList) {
                        // Each response leads to exactly one setScanOrderList call with the
                        // converted list.
                        getView().setScanOrderList(ShopOrderListConversion.getShopOrderList(mobileShopAppServiceResListOrderDtoList));
                    }
                });
    }

    /**
     * Builds ten ScanOrderEntity objects with the same fixed text, a blank URL and the same order
     * number. Each loop pass creates a new instance, so the list holds ten separate objects.
     */
    private List<ScanOrderEntity> getStartData() {
        List<ScanOrderEntity> data = new ArrayList<>();
        ScanOrderEntity entity;
        for (int i = 0; i < 10; i++) {
            entity = new ScanOrderEntity();
            entity.setTitle("就医绿色通道");
            entity.setAddress("萧山区第一人民医院");
            entity.setDistance("140");
            entity.setPoints("1020");
            entity.setUrl("");
            entity.setState("待使用");
            entity.setOrderNum("20115548");
            entity.setTime("2018.09.01 17:20截止");
            data.add(entity);
        }
        return data;
    }

    /**
     * Matches getStartData except for the state text and the time line set on each of the ten
     * entities.
     */
    private List<ScanOrderEntity> getEndData() {
        List<ScanOrderEntity> data = new ArrayList<>();
        ScanOrderEntity entity;
        for (int i = 0; i < 10; i++) {
            entity = new ScanOrderEntity();
            entity.setTitle("就医绿色通道");
            entity.setAddress("萧山区第一人民医院");
            entity.setDistance("140");
            entity.setPoints("1020");
            entity.setUrl("");
            entity.setState("已结束");
            entity.setOrderNum("20115548");
            entity.setTime("2018.09.21 17:20使用");
            data.add(entity);
        }
        return data;
    }

}
