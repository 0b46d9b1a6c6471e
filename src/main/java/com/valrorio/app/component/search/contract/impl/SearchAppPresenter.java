/*
 * Runs app search: it turns the paging arguments and name into a list request, sends it through
 * SearchAppModelImpl, converts the reply with SearchConversion and passes the result to the view.
 */
package com.valrorio.app.component.search.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.search.contract.SearchAppContract;
import com.valrorio.app.component.search.model.SearchAppModel;
import com.valrorio.app.component.search.model.conversion.SearchConversion;
import com.valrorio.app.component.search.model.impl.SearchAppModelImpl;
import com.valrorio.app.http.req.MobileAppInfoReqListDto;
import com.valrorio.app.http.res.MobileAppInfoResListDto;

import java.util.List;

public class SearchAppPresenter extends AbsPresenter<SearchAppContract.View, SearchAppModel> implements SearchAppContract.Presenter{

    public SearchAppPresenter(SearchAppContract.View view) {
        super(view);
    }

    @Override
    protected SearchAppModel createModel() {
        return new SearchAppModelImpl();
    }

    @Override
    public void getAppDataList(int size,int start,String name) {
        MobileAppInfoReqListDto dto = new MobileAppInfoReqListDto();
        // Paging numbers travel as strings; for example size 20 and start 0 become "20" and "0".
        dto.setSize(String.valueOf(size));
        dto.setStart(String.valueOf(start));
        dto.setName(name);

        getModel().getAppDataList(dto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileAppInfoResListDto>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(List<MobileAppInfoResListDto> mobileAppInfoResListDtos) {
                        // Only onNext is overridden here, so other outcomes are left to
                        // HttpObserver, and the view sees the list only after it has been
                        // converted to SearchAppEntity.
                        getView().setAppDataList(new SearchConversion().getAppData(mobileAppInfoResListDtos));
                    }
                });
    }

}
