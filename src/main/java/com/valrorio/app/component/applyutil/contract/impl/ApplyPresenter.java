/*
 * Drives the apply screens. Each public method makes one ApplyModel request, subscribes with an
 * HttpObserver built from the view and the presenter's composite disposable, and forwards the
 * result to the matching view setter. Three methods do more than forward. previewApply runs a
 * can-apply check before the preview request. isApply checks the credential fields locally before
 * any request and shows a failure as a toast. getMeaggesNumber adds a list of unread counts into
 * one total. addUserOperation sends a request and ignores its result.
 */
package com.valrorio.app.component.applyutil.contract.impl;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.valrorio.app.component.applyutil.contract.ApplyContract;
import com.valrorio.app.component.applyutil.model.ApplyModel;
import com.valrorio.app.component.applyutil.model.impl.ApplyModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.req.MobileMatterReqCheckCanApplyInfoDto;
import com.valrorio.app.http.res.MessageResInfoUnreadCountDto;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileMatterResCredentialsInfoDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationCanApplyDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class ApplyPresenter extends AbsPresenter<ApplyContract.View, ApplyModel> implements ApplyContract.Presenter {

    public ApplyPresenter(ApplyContract.View view) {
        super(view);
    }


    @Override
    protected ApplyModel createModel() {
        return new ApplyModelImpl();
    }

    @Override
    public void previewApply(final String isSkip) {
        // The preview request is made only after checkCanApply emits, and the emitted string is
        // ignored. If the check errors, flatMap never runs and the error goes to the observer, so
        // setPreviewData is not called.
        getModel().checkCanApply().flatMap(new Function<String, ObservableSource<MobileHouseApplyResPreviewDto>>() {

            @Override
            public ObservableSource<MobileHouseApplyResPreviewDto> apply(String s) throws Exception {
                return getModel().previewApply();
            }

        }).compose(tranMain())
                .subscribe(new HttpObserver<MobileHouseApplyResPreviewDto>(getView(), getCompositeDisposable(), true) {

                    @Override
                    public void onNext(MobileHouseApplyResPreviewDto main) {
                        // isSkip is not sent with the preview request. It is handed back to the
                        // view along with the data.
                        getView().setPreviewData(main,isSkip);
                    }

                });
    }


    @Override
    public void talentPreviewAppley(String isSkip) {
        getModel().talentPreviewAppley(isSkip).compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResTalentIdentificationPreviewDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResTalentIdentificationPreviewDto main) {
                        getView().setTalentPreviewAppley(main);
                    }
                });
    }

    @Override
    public void isApply(String number,String isObtain,String credentialsType) {
        // The request object is filled before validation because isInfo reads the same fields that
        // the request will carry.
        MobileMatterReqCheckCanApplyInfoDto reqCheckCanApplyInfoDto=new MobileMatterReqCheckCanApplyInfoDto();
        reqCheckCanApplyInfoDto.setCredentialsNo(number);
        reqCheckCanApplyInfoDto.setCredentialsType(credentialsType);
        reqCheckCanApplyInfoDto.setIsObtain(isObtain);
        // A validation failure stops here: its message becomes a toast and the method returns
        // without a network call. For example, a call with a null credentials type shows the
        // choose-category message.
        try {
            isInfo(reqCheckCanApplyInfoDto);
        } catch (Exception e) {
            getView().showToast(e.getMessage());
            return;
        }
        getModel().isApply(reqCheckCanApplyInfoDto).compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResTalentIdentificationCanApplyDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResTalentIdentificationCanApplyDto main) {
                        getView().setIsApply(main);
                    }
                });
    }

    /**
     * Checks run in a fixed order and the first failure throws, so only one message shows at a
     * time: type missing, then number missing, then ID format. The format check applies only to
     * type "1", where the number must match the 18-digit or 15-digit ID card pattern. Type "1"
     * with "12345" fails both patterns and throws, while any other type accepts any non-empty
     * number.
     */
    private void isInfo(MobileMatterReqCheckCanApplyInfoDto reqCheckCanApplyInfoDto) throws Exception {
        if (TextUtils.isEmpty(reqCheckCanApplyInfoDto.getCredentialsType())) {
            throw new Exception("请选择证件类别");
        }
        if (TextUtils.isEmpty(reqCheckCanApplyInfoDto.getCredentialsNo())) {
            throw new Exception("请填写证件号码");
        }
        //判断身份证号输入是否有误
        if ("1".equals(reqCheckCanApplyInfoDto.getCredentialsType()) && !RegexUtils.isIDCard18(reqCheckCanApplyInfoDto.getCredentialsNo()) && !RegexUtils.isIDCard15(reqCheckCanApplyInfoDto.getCredentialsNo())) {
            throw new Exception("身份证号输入有误！");
        }

    }

    @Override
    public void subsidiesPreviewAppley() {
        getModel().subsidiesPreviewAppley().compose(tranMain()).
                subscribe(new HttpObserver<MobileMatterResRentalSubsidyPreviewDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResRentalSubsidyPreviewDto main) {
                        getView().setSubsidiesPreviewAppley(main);
                    }
                });
    }

    @Override
    public void getTalentInfo() {
        getModel().getTalentInfo().compose(tranMain()).
                subscribe(new HttpObserver<MobileMatterResCredentialsInfoDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResCredentialsInfoDto main) {
                        getView().setTalentInfo(main);
                    }
                });
    }

    @Override
    public void allowancePreviewApply() {
        getModel().getAllowanceInfo().compose(tranMain()).
                subscribe(new HttpObserver<MobileMatterResLifeAllowancePreviewDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResLifeAllowancePreviewDto main) {
                        getView().setAllowance(main);
                    }
                });
    }

    @Override
    public void getMeaggesNumber() {
        getModel().getMeaggesNumber().compose(tranMain()).
                subscribe(new HttpObserver<List<MessageResInfoUnreadCountDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MessageResInfoUnreadCountDto> main) {
                        // Adds up every entry's unread count, counting a null or empty value as
                        // zero. Counts "3", "" and "2" give 5, and the view receives "5"; an empty
                        // list gives "0". Each non-empty count must parse as an int, or parseInt
                        // throws inside onNext.
                        int number=0;
                        for(int i=0;i<main.size();i++){
                            number=number+Integer.parseInt(!TextUtils.isEmpty(main.get(i).getUnreadCount())?main.get(i).getUnreadCount():"0");
                        }
                        getView().setMeaggesNumber(number+"");
                    }
                });
    }

    @Override
    public void addUserOperation(String operation, int type) {
        // The result is discarded. Unlike every other call here, the observer gets false as its
        // third argument.
        getModel().addUserOperation(operation,type).compose(tranMain()).subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), false) {
            @Override
            public void onNext(String main) {

            }
        });
    }

}
