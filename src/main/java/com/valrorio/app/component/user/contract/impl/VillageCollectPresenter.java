/*
 * Manages a list of saved villages. getVillageCollectListData builds a paging request, fetches the
 * list through the model and converts it with CollectConversion before giving it to the view.
 * getRemoveVillageCollectData sends a removal request for one village id and passes the server's
 * string reply to the view. The model comes from createModel, and both requests subscribe through
 * HttpObserver with the view and the shared composite disposable.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.user.contract.VillageCollectContract;
import com.valrorio.app.component.user.model.VillageCollecModel;
import com.valrorio.app.component.user.model.conversion.CollectConversion;
import com.valrorio.app.component.user.model.impl.VillageCollectImpl;
import com.valrorio.app.http.req.MobileMemberReqHouseVillageRemoveDto;
import com.valrorio.app.http.req.MobileMemberReqVillageStoreUpListDto;
import com.valrorio.app.http.res.MobileMemberResVillageStoreUpListDto;

import java.util.List;

public class VillageCollectPresenter extends AbsPresenter<VillageCollectContract.View, VillageCollecModel> implements VillageCollectContract.Presenter {

    public VillageCollectPresenter(VillageCollectContract.View view) {
        super(view);
    }

    @Override
    protected VillageCollecModel createModel() {
        return new VillageCollectImpl();
    }

    /**
     * 获取村收藏列表
     *
     * @param size
     * @param start
     */
    @Override
    public void getVillageCollectListData(int size, int start) {
        // The request carries paging values as strings; for example, size 20 and start 0 become
        // "20" and "0". Note that the parameter order is size first, then start.
        MobileMemberReqVillageStoreUpListDto dto = new MobileMemberReqVillageStoreUpListDto();
        dto.setSize(String.valueOf(size));
        dto.setStart(String.valueOf(start));

        getModel().getVillageCollectList(dto).compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileMemberResVillageStoreUpListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileMemberResVillageStoreUpListDto> value) {
                        // A new converter is made for each response, and the view receives its
                        // converted result rather than the raw DTO list.
                        CollectConversion villageConversion = new CollectConversion();
                        getView().setVillageListCollectData(villageConversion.getVillageCollectData(value));
                    }
                });
    }

    /**
     * 获取移除村收藏对象
     * @param houseViliageId
     */
    @Override
    public void getRemoveVillageCollectData(String houseViliageId) {
        MobileMemberReqHouseVillageRemoveDto dto = new MobileMemberReqHouseVillageRemoveDto();
        // The id is copied into the request without any checks, so a null or empty id is sent as
        // given.
        dto.setHouseViliageId(houseViliageId);
        getModel().removeVillageCollectData(dto).compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String value) {
                        getView().setVillageCollectRemoveData(value);
                    }
                });

    }
}
