/*
 * Loads one talent application for a detail screen and lets the user act on it. loadApplyDetail
 * fetches a dictionary list and the application record together, and once both have arrived it
 * pushes several derived forms of them to the view. cancelApply and talentPreviewAppley each make
 * one model request and report back through one view callback. The model comes from createModel
 * and is reached through getModel. Every request subscribes with an HttpObserver built from the
 * view and the shared composite disposable.
 */
package com.valrorio.app.component.user.contract.impl;

import android.util.Pair;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.UserTalentApplyDetaliContract;
import com.valrorio.app.component.user.model.UserTalentApplyModel;
import com.valrorio.app.component.user.model.impl.UserTalentApplyModelImpl;
import com.valrorio.app.component.user.utils.TalentApplyInfoUtil;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationInfoDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

public class UserTalentApplyDetalPresenterImpl extends AbsPresenter<UserTalentApplyDetaliContract.View, UserTalentApplyModel> implements UserTalentApplyDetaliContract.Presenter {

    public UserTalentApplyDetalPresenterImpl(UserTalentApplyDetaliContract.View view) {
        super(view);
    }

    @Override
    protected UserTalentApplyModel createModel() {
        return new UserTalentApplyModelImpl();
    }

    @Override
    public void loadApplyDetail(String id) {
        // zip waits for one item from each source and pairs them, so the view is updated only
        // after both the dictionary and the detail have arrived. If either source fails, the
        // combined stream fails and onNext is never reached.
        Observable.zip(
                getModel().getDict(),
                getModel().loadApplyDetal(id),
                new BiFunction<List<MatterConfigResDictListDto>, MobileMatterResTalentIdentificationInfoDto, Pair<List<MatterConfigResDictListDto>, MobileMatterResTalentIdentificationInfoDto>>() {
                    @Override
                    public Pair<List<MatterConfigResDictListDto>, MobileMatterResTalentIdentificationInfoDto> apply(List<MatterConfigResDictListDto> matterConfigResDictListDtos, MobileMatterResTalentIdentificationInfoDto mobileMatterResTalentIdentificationInfoDto) throws Exception {
                        // The android.util.Pair holds the dictionary list as first and the detail
                        // as second, which is the layout onNext reads below.
                        return new Pair<>(matterConfigResDictListDtos, mobileMatterResTalentIdentificationInfoDto);
                    }
                })
                .compose(tranMain())
                .subscribe(new HttpObserver<Pair<List<MatterConfigResDictListDto>, MobileMatterResTalentIdentificationInfoDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(Pair<List<MatterConfigResDictListDto>, MobileMatterResTalentIdentificationInfoDto> value) {
                        // One helper instance turns the detail into text, attachments and
                        // progress. Only the attachment conversion also needs the dictionary list
                        // (value.first).
                        TalentApplyInfoUtil talentApplyInfoUtil = new TalentApplyInfoUtil();
                        getView().setDetailPage(value.second);
                        getView().setInfoText(talentApplyInfoUtil.getConversion(value.second));
                        getView().setInfoAttachment(talentApplyInfoUtil.getConversionAttachment(value.second, value.first));
                        getView().setProgress(talentApplyInfoUtil.getProgress(value.second));
                        getView().setAttachmentTitle(value.first);
                    }
                });
    }

    @Override
    public void cancelApply(String id) {
        // On success only setSuccess is called, and the string the model returns is not used.
        getModel().loadCancel(id).compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String s) {
                        getView().setSuccess();
                    }
                });
    }

    @Override
    public void talentPreviewAppley(String id) {
        getModel().talentPreviewAppley(id).compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResTalentIdentificationPreviewDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResTalentIdentificationPreviewDto value) {
                        getView().setTalentPreviewAppley(value);
                    }
                });
    }
}
