/*
 * Loads and edits the user's collected houses. A paged list request is built from a size and a
 * start value, the response DTOs are converted by CollectConversion into view entities, and a
 * removal request by house id returns the server's string straight to the view. Both calls go
 * through the model, the shared scheduler transformer and an HttpObserver tied to the view and the
 * presenter's composite disposable.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.user.contract.HouseCollectContract;
import com.valrorio.app.component.user.model.HouseCollectModel;
import com.valrorio.app.component.user.model.conversion.CollectConversion;
import com.valrorio.app.component.user.model.impl.HouseCollectModelImpl;
import com.valrorio.app.http.req.MobileMemberReqHouseCollectionRemoveDto;
import com.valrorio.app.http.req.MobileMemberReqHouseStoreUpListDto;
import com.valrorio.app.http.res.MobileMemberResHouseStoreUpListDto;

import java.util.List;

/**
 * 我的收藏P层
 */
public class HouseCollectPresenter extends AbsPresenter<HouseCollectContract.View, HouseCollectModel>
        implements HouseCollectContract.Presenter {

    public HouseCollectPresenter(HouseCollectContract.View view) {
        super(view);
    }

    @Override
    protected HouseCollectModel createModel() {
        return new HouseCollectModelImpl();
    }


    //我的收藏的房源集合列表信息
    @Override
    public void getHouseCollectListData(int datanumber, int page) {
        MobileMemberReqHouseStoreUpListDto mobileMemberReqHouseStoreUpListDto = new MobileMemberReqHouseStoreUpListDto();
        // The request fields are strings, so both ints are converted with String.valueOf; for
        // example (10, 2) sends size "10" and start "2".
        mobileMemberReqHouseStoreUpListDto.setSize(String.valueOf(datanumber));
        // The argument named page is sent unchanged as start, so the caller decides whether it is
        // a page number or a row offset.
        mobileMemberReqHouseStoreUpListDto.setStart(String.valueOf(page));

        getModel().getHouseCollectList(mobileMemberReqHouseStoreUpListDto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileMemberResHouseStoreUpListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileMemberResHouseStoreUpListDto> datadtoList) {
                        // A new CollectConversion is created for each response, and only the
                        // converted list reaches the view, never the raw DTOs.
                        getView().setHouseCollectListData(new CollectConversion().getHouseCollectData(datadtoList));
                    }
                });
    }


    /**
     * 我的收藏-房源-移除收藏
     *
     * @param houseId
     */
    @Override
    public void getHosueRemoveData(String houseId) {
        MobileMemberReqHouseCollectionRemoveDto mobileMemberReqHouseCollectionRemoveDto = new MobileMemberReqHouseCollectionRemoveDto();
        mobileMemberReqHouseCollectionRemoveDto.setHouseId(houseId);

        getModel().removeHosueCollectData(mobileMemberReqHouseCollectionRemoveDto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String data) {
                        // The server's result string is forwarded unchanged; the view decides what
                        // counts as a successful removal.
                        getView().setRemoveHouseData(data);
                    }
                });
    }
}
