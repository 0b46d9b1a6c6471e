/*
 * Runs policy search and detail lookups. getSearchPolicyData sends a keyword page request limited
 * to the parent code "newPolicy". A non-empty reply is converted and shown as results, while an
 * empty reply triggers a second request for a random list, shown through setRandomPolicyList.
 * getDetailPolicy fetches one article by id and gives the view the response object unconverted.
 */
package com.valrorio.app.component.search.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.search.contract.SearchPolicyContract;
import com.valrorio.app.component.search.model.SearchPolicyModel;
import com.valrorio.app.component.search.model.conversion.SearchConversion;
import com.valrorio.app.component.search.model.impl.SearchPolicyImpl;
import com.valrorio.app.http.req.MobileCmsArticleReqInfoDto;
import com.valrorio.app.http.req.MobileCmsArticleReqListDto;
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto;
import com.valrorio.app.http.res.MobileCmsArticleResListDto;

import java.util.List;

public class SearchPolicyPresenter extends AbsPresenter<SearchPolicyContract.View, SearchPolicyModel> implements SearchPolicyContract.Presenter {


    public SearchPolicyPresenter(SearchPolicyContract.View view) {
        super(view);
    }

    @Override
    protected SearchPolicyModel createModel() {
        return new SearchPolicyImpl();
    }

    @Override
    public void getSearchPolicyData(int size, int start, String key) {
        MobileCmsArticleReqListDto dto = new MobileCmsArticleReqListDto();
        // Size and start are sent as strings; for example 10 and 20 become "10" and "20".
        dto.setSize(String.valueOf(size));
        dto.setStart(String.valueOf(start));
        dto.setSearchKey(key);
        dto.setParentCode("newPolicy");
        getModel().getSearchPolicyData(dto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileCmsArticleResListDto>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(List<MobileCmsArticleResListDto> mobileCmsArticleResListDtos) {
                        // When getView returns null the reply is dropped, and no fallback request
                        // is made.
                        if(getView() != null){
                            // Worked case: a keyword with no matches returns an empty list, so the
                            // view gets a random list through setRandomPolicyList instead of an
                            // empty setSearchPolicyData call.
                            if(mobileCmsArticleResListDtos.isEmpty()){
                                getRandomPolicyList();
                            }else{
                                getView().setSearchPolicyData(new SearchConversion().getPolicyData(mobileCmsArticleResListDtos));
                            }
                        }
                    }
                });
    }

    private void getRandomPolicyList(){
        // Fallback request for the same parent code with the fixed arguments 0 and 20, independent
        // of the caller's paging; it uses the inherited tranMain instead of
        // RxSchedulerHelper.transMain.
        getModel().getRandomPolicyList(0,20,"newPolicy")
        .compose(tranMain())
        .subscribe(new HttpObserver<List<MobileCmsArticleResListDto>>(getView(),getCompositeDisposable(),true) {
            @Override
            public void onNext(List<MobileCmsArticleResListDto> articleResListDtos) {
                if(getView() != null){
                    getView().setRandomPolicyList(new SearchConversion().getPolicyData(articleResListDtos));
                }
            }
        });
    }

    @Override
    public void getDetailPolicy(String id) {
        MobileCmsArticleReqInfoDto dto = new MobileCmsArticleReqInfoDto();
        dto.setCmsId(id);
        getModel().getPolicyDetail(dto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<MobileCmsArticleResInfoDto>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(MobileCmsArticleResInfoDto mobileCmsArticleResInfoDto) {
                        if(getView() != null){
                            // The detail DTO goes straight to the view, without passing through
                            // SearchConversion.
                            getView().setPolicyDetail(mobileCmsArticleResInfoDto);
                        }
                    }
                });
    }
}
