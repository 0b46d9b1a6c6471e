/*
 * Builds the policy index tabs. It asks PolicyModelImpl for CMS types whose parent code is
 * newPolicy, then turns the response into three lists of equal length for the view. Each list
 * starts with the same three fixed entries and then adds one entry per returned DTO, in response
 * order. Index i in the id, name and code lists therefore describes the same tab. Errors are
 * logged and reported through setError.
 */
package com.valrorio.app.component.policy.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.policy.contract.PolicyIndexContract;
import com.valrorio.app.component.policy.model.PolicyModel;
import com.valrorio.app.component.policy.model.impl.PolicyModelImpl;
import com.valrorio.app.http.req.MobileCmsTypeReqListDto;
import com.valrorio.app.http.res.MobileCmsTypeResListDto;
import com.valrorio.app.lib.log.Logs;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PolicyIndexPresenter extends AbsPresenter<PolicyIndexContract.View, PolicyModel> implements PolicyIndexContract.Presenter {

    public PolicyIndexPresenter(PolicyIndexContract.View view) {
        super(view);
    }

    @Override
    protected PolicyModel createModel() {
        return new PolicyModelImpl();
    }

    @Override
    public void getPolicyTypeList(int start, int size) {
        MobileCmsTypeReqListDto policyReq = new MobileCmsTypeReqListDto();
        // start and size are converted with String.valueOf before going into the request. For
        // example, start 0 and size 20 are sent as "0" and "20".
        policyReq.setSize(String.valueOf(size));
        policyReq.setStart(String.valueOf(start));
        // The parent code is fixed here, so callers cannot request another CMS branch. It matches
        // the third fixed code that getCmsCode adds.
        policyReq.setParentCode("newPolicy");
        getModel().getPolicyTypeListData(policyReq)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileCmsTypeResListDto>>(getView(), getCompositeDisposable(), true){
                    @Override
                    public void onNext(List<MobileCmsTypeResListDto> mobileCmsTypeResListDtoList) {
                        // All three lists are built from the same response list, so they stay
                        // aligned. With two DTOs returned, each list has five entries, and the
                        // first three are the fixed ones.
                        getView().setPolicyTypeList(getCmsTypeids(mobileCmsTypeResListDtoList), getCmsTypeNames(mobileCmsTypeResListDtoList), getCmsCode(mobileCmsTypeResListDtoList));
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // super.onError runs first so the base observer's own handling still
                        // happens before the log line and the view's error callback.
                        super.onError(e);
                        // Only the message is logged, under the okhttp tag; the stack trace is not
                        // written here.
                        Logs.d("okhttp" ,"error:" +e.getMessage());
                        getView().setError();
                    }
                });
    }

    private List<String> getCmsTypeids(List<MobileCmsTypeResListDto> mobileCmsTypeResListDtoList) {
        List<String> list = new ArrayList<>();
        // The three fixed tabs at positions 0 to 2 receive empty ids; their codes come from
        // getCmsCode.
        list.add("");
        list.add("");
        list.add("");
        // A DTO whose id is null adds null to the list, not an empty string.
        for (MobileCmsTypeResListDto dto : mobileCmsTypeResListDtoList) {
            list.add(dto.getCmsTypeId());
        }
        return list;

    }

    private List<String> getCmsTypeNames(List<MobileCmsTypeResListDto> mobileCmsTypeResListDtoList) {
        List<String> list = new ArrayList<>();
        // These three display names must keep the same positions as notice, activity and newPolicy
        // in getCmsCode, since the lists are matched by index.
        list.add("公告");
        list.add("金钥匙活动");
        list.add("金钥匙快报");
        for (MobileCmsTypeResListDto dto : mobileCmsTypeResListDtoList) {
            list.add(dto.getName());
        }
        return list;

    }

    private List<String> getCmsCode(List<MobileCmsTypeResListDto> mobileCmsTypeResListDtoList) {
        List<String> list = new ArrayList<>();
        // Only newPolicy among these codes is also sent as the request's parent code; notice and
        // activity are not requested here.
        list.add("notice");
        list.add("activity");
        list.add("newPolicy");
        for (MobileCmsTypeResListDto dto : mobileCmsTypeResListDtoList) {
            list.add(dto.getCode());
        }
        return list;

    }

    /**
     * Delegates to the base detach, which disposes this presenter's subscriptions.
     */
    @Override
    public void detach() {
        super.detach();
    }
}
