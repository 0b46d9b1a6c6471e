/*
 * Requests one page of CMS articles through PolicyModelImpl and passes them to the view as
 * PolicyEntity items. getPolicyList copies its four arguments into a MobileCmsArticleReqListDto
 * and runs the call through RxSchedulerHelper.transMain(). On success it converts the DTO list
 * with PolicyConversion.getPolicyListData before calling setPolicyList. There is no onError
 * override here, so failures do not reach the view through this class.
 */
package com.valrorio.app.component.policy.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.policy.contract.PolicyListContract;
import com.valrorio.app.component.policy.model.PolicyModel;
import com.valrorio.app.component.policy.model.conversion.PolicyConversion;
import com.valrorio.app.component.policy.model.impl.PolicyModelImpl;
import com.valrorio.app.http.req.MobileCmsArticleReqListDto;
import com.valrorio.app.http.res.MobileCmsArticleResListDto;

import java.util.List;

public class PolicyListPresenter extends AbsPresenter<PolicyListContract.View, PolicyModel> implements PolicyListContract.Presenter {

    public PolicyListPresenter(PolicyListContract.View view) {
        super(view);
    }

    @Override
    protected PolicyModel createModel() {
        return new PolicyModelImpl();
    }

    @Override
    public void getPolicyList(int start ,int size, String cmsTypeId, String parentCode) {
        MobileCmsArticleReqListDto articleReq = new MobileCmsArticleReqListDto();
        // size and start become strings. For example, start 20 with size 10 is sent as "20" and
        // "10".
        articleReq.setSize(String.valueOf(size));
        articleReq.setStart(String.valueOf(start));
        // cmsTypeId and parentCode are set as given, with no check for null or empty values.
        articleReq.setCmsTypeId(cmsTypeId);
        articleReq.setParentCode(parentCode);

        getModel().getPolicyListData(articleReq)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileCmsArticleResListDto>>(getView(), getCompositeDisposable(), true){
                    @Override
                    public void onNext(List<MobileCmsArticleResListDto> mobileCmsArticleResListDtoList) {
                        // The conversion runs inside onNext, so the view sees only PolicyEntity
                        // objects, never the raw article DTOs.
                        getView().setPolicyList(PolicyConversion.getPolicyListData(mobileCmsArticleResListDtoList));
                    }
                });

    }

    /**
     * Delegates to the base detach, which disposes this presenter's subscriptions.
     */
    @Override
    public void detach() {
        super.detach();
    }

}
