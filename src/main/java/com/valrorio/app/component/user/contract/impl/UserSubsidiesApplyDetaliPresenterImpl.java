/*
 * Loads one subsidy application for display by zipping three model requests: the attachment
 * configuration for "rentalSubsidyInfoAttch", the application detail, and the configuration for
 * "rentalAgreementInfoAttch". The results are packed into nested Pairs and handed to
 * SubsidiesApplyInfoUtil, which converts them for the view's setters. cancelApply and
 * subsidiesPreviewApply are single requests whose results go straight to the view.
 */
package com.valrorio.app.component.user.contract.impl;

import android.util.Pair;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.UserSubsidiesApplyDetaliContract;
import com.valrorio.app.component.user.model.UserSubsidiesApplyModel;
import com.valrorio.app.component.user.model.impl.UserSubsidiesApplyModelImpl;
import com.valrorio.app.component.user.utils.SubsidiesApplyInfoUtil;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyInfoDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.util.List;

public class UserSubsidiesApplyDetaliPresenterImpl extends AbsPresenter<UserSubsidiesApplyDetaliContract.View, UserSubsidiesApplyModel> implements UserSubsidiesApplyDetaliContract.Presenter {

    public UserSubsidiesApplyDetaliPresenterImpl(UserSubsidiesApplyDetaliContract.View view) {
        super(view);
    }

    @Override
    protected UserSubsidiesApplyModel createModel() {
        return new UserSubsidiesApplyModelImpl();
    }

    @Override
    public void loadApplyDetail(String applyId) {
        // zip waits until all three sources have emitted and combines their emissions in order. An
        // error from any one source fails the whole load, so the view gets either every part or
        // none.
        Observable.zip(
                getModel().getMatter("rentalSubsidyInfoAttch"),
                getModel().applyDetails(applyId),
                getModel().getMatter("rentalAgreementInfoAttch"),
                new Function3<List<MatterConfigResDictListDto>,
                        MobileMatterResRentalSubsidyInfoDto,
                        List<MatterConfigResDictListDto>,
                        Pair<List<MatterConfigResDictListDto>,
                                Pair<MobileMatterResRentalSubsidyInfoDto,
                                        List<MatterConfigResDictListDto>>>>() {
                    @Override
                    public Pair<List<MatterConfigResDictListDto>,
                            Pair<MobileMatterResRentalSubsidyInfoDto,
                                    List<MatterConfigResDictListDto>>> apply(List<MatterConfigResDictListDto> configResDictListDtoList, MobileMatterResRentalSubsidyInfoDto mobileMatterResRentalSubsidyInfoDto, List<MatterConfigResDictListDto> matterConfigResDictListDtoList) throws Exception {
                        // Pair holds only two values, so the three results are nested. first is
                        // the subsidy-info configuration, second.first is the detail, and
                        // second.second is the agreement configuration.
                        Pair<MobileMatterResRentalSubsidyInfoDto, List<MatterConfigResDictListDto>> result = new Pair<>(mobileMatterResRentalSubsidyInfoDto, matterConfigResDictListDtoList);
                        return new Pair<>(configResDictListDtoList, result);
                    }
                })
                .compose(tranMain())
                .subscribe(new HttpObserver<Pair<List<MatterConfigResDictListDto>, Pair<MobileMatterResRentalSubsidyInfoDto, List<MatterConfigResDictListDto>>>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(Pair<List<MatterConfigResDictListDto>, Pair<MobileMatterResRentalSubsidyInfoDto, List<MatterConfigResDictListDto>>> listPair) {
                        // A new util is created for each response.
                        SubsidiesApplyInfoUtil util = new SubsidiesApplyInfoUtil();

                        getView().setDetailPage(listPair.second.first);
                        getView().setInfoText(util.getConversion(listPair.second.first));
                        // The inner getConversionAttachment call combines the detail with the
                        // subsidy-info configuration. Its result is passed as the third argument
                        // to the outer call, which adds the agreement configuration, so the
                        // attachment list covers both configuration sets.
                        getView().setInfoAttachment(util.getConversionAttachment(listPair.second.first, listPair.second.second, util.getConversionAttachment(listPair.second.first, listPair.first)));
                        getView().setProgress(util.getProgress(listPair.second.first));
                        // The attachment titles come from the subsidy-info configuration only.
                        getView().setAttachmentTitle(listPair.first);
                    }
                });
    }

    @Override
    public void cancelApply(String applyId) {
        getModel().cancel(applyId)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String result) {
                        // setSuccess carries no data; the cancel response string is ignored.
                        getView().setSuccess();
                    }
                });
    }

    @Override
    public void subsidiesPreviewApply() {
        // Asks the model for a preview of a new application and passes it to the view's reApply.
        getModel().apply()
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResRentalSubsidyPreviewDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResRentalSubsidyPreviewDto result) {
                        getView().reApply(result);
                    }
                });
    }
}
