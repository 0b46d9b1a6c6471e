/*
 * Gathers the future-house form from the view into an edit request, checks the required fields,
 * and submits it through the model; it also deletes a future house and loads attachment dictionary
 * entries. Each request goes from the model through tranMain() into an HttpObserver, which is
 * given the view and the presenter's composite disposable, and its onNext reports back to the
 * view. editFuture runs its checks before any request is built into a call, so a failed check
 * shows a toast and ends without reaching the model.
 */
package com.valrorio.app.component.house.contract.impl;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.valrorio.app.component.house.contract.HouseNewFutureContract;
import com.valrorio.app.component.house.model.HouseFutureHouseModel;
import com.valrorio.app.component.house.model.impl.HouseFutureHouseModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.req.MobileHouseFutureHouseReqEditDto;
import com.valrorio.app.http.res.CommonConfigResDictListDto;

public class HouseNewFuturePresenterImpl extends AbsPresenter<HouseNewFutureContract.View, HouseFutureHouseModel> implements HouseNewFutureContract.Presenter {

    public HouseNewFuturePresenterImpl(HouseNewFutureContract.View v) {
        super(v);
    }

    @Override
    public void editFuture() {
        // Every field is read from the view when editFuture runs, so the view must hold the
        // current input at that moment.
        MobileHouseFutureHouseReqEditDto futureHouseReqEditDto = new MobileHouseFutureHouseReqEditDto();
        futureHouseReqEditDto.setAddress(getView().getAdderss());
        futureHouseReqEditDto.setAttachmentList(getView().getAttachment());
        futureHouseReqEditDto.setBuyDate(getView().getBuyingTime());
        futureHouseReqEditDto.setContractList(getView().getContract());
        futureHouseReqEditDto.setFutureHouseId(getView().getFutureHouseId());
        futureHouseReqEditDto.setRemarks(getView().getRemark());
        futureHouseReqEditDto.setHandoverDate(getView().getMakeTimeRoom());
        try {
            // isBlank throws on the first missing field, which skips the subscribe below; the
            // catch only prints the stack trace, so the model is never called.
            isBlank(futureHouseReqEditDto);
            getModel().futureHouseEdit(futureHouseReqEditDto)
                    .compose(tranMain())
                    .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                        @Override
                        public void onNext(String response) {
                            // success is reached only through onNext, so it runs only after the
                            // edit request returns a response.
                            getView().success();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void deleteFuture(String futureHouseId) {
        getModel().futureHouseDelete(futureHouseId)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String response) {
                        getView().deleteSuccess();
                    }
                });
    }

    /**
     * The activity and fragment manager play no part in the request; they are kept as final
     * parameters only so onNext can pass them back to the view with the response.
     */
    @Override
    public void queryAttach(String parentCode, String code, final FragmentActivity fragmentActivity, final FragmentManager fragmentManager) {
        getModel().queryAttach(parentCode, code)
                .compose(tranMain())
                .subscribe(new HttpObserver<CommonConfigResDictListDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(CommonConfigResDictListDto response) {
                        getView().setDetailAttach(response, fragmentActivity, fragmentManager);
                    }
                });
    }

    /**
     * Checks run in a fixed order (address, buy date, handover date, contract list), and only the
     * first failure is shown and thrown. TextUtils.isEmpty treats null and an empty string alike,
     * and the contract list fails when it is null or has size 0. Example: the address is filled
     * but the buy date is empty, so the buy-date toast appears and the handover date is never
     * checked.
     */
    private void isBlank(MobileHouseFutureHouseReqEditDto futureHouseReqEditDto) throws Exception {
        if (TextUtils.isEmpty(futureHouseReqEditDto.getAddress())) {
            getView().showToast("请填写期房的地址");
            throw new Exception("请填写期房的地址");
        } else if (TextUtils.isEmpty(futureHouseReqEditDto.getBuyDate())) {
            getView().showToast("请选择购房时间");
            throw new Exception("请选择购房时间");
        } else if (TextUtils.isEmpty(futureHouseReqEditDto.getHandoverDate())) {
            getView().showToast("请选择交房时间");
            throw new Exception("请选择交房时间");
        } else if (futureHouseReqEditDto.getContractList() == null || futureHouseReqEditDto.getContractList().size() <= 0) {
            getView().showToast("请上传期房购房合同附件(需包含交房时间页)");
            throw new Exception("请上传期房购房合同附件(需包含交房时间页)");
        }
    }

    @Override
    protected HouseFutureHouseModel createModel() {
        return new HouseFutureHouseModelImpl();
    }
}
