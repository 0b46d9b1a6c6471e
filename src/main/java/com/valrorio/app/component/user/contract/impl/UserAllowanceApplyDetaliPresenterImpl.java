/*
 * Runs a living-allowance application detail screen. loadApplyDetail fetches an attachment
 * configuration list and the application detail together, then has AllowanceApplyInfoUtil turn the
 * detail into attachment, text and progress data for the view. cancelApply and
 * allowancePreviewApply each make one request and pass the result on to the view. Pair here is
 * android.util.Pair, read through its first and second fields.
 */
package com.valrorio.app.component.user.contract.impl;

import android.util.Pair;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.UserAllowanceApplyDetaliContract;
import com.valrorio.app.component.user.model.UserAllowanceApplyModel;
import com.valrorio.app.component.user.model.impl.UserAllowanceApplyModelImpl;
import com.valrorio.app.component.user.utils.AllowanceApplyInfoUtil;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceInfoDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

public class UserAllowanceApplyDetaliPresenterImpl
        extends AbsPresenter<UserAllowanceApplyDetaliContract.View, UserAllowanceApplyModel>
        implements UserAllowanceApplyDetaliContract.Presenter {

    public UserAllowanceApplyDetaliPresenterImpl(UserAllowanceApplyDetaliContract.View view) {
        super(view);
    }


    @Override
    protected UserAllowanceApplyModel createModel() {
        return new UserAllowanceApplyModelImpl();
    }

    @Override
    public void loadApplyDetail(String id) {
        // zip pairs the first emission of each source, so the view is filled only after both
        // requests have returned. An error from either source goes to the observer's error
        // handling, and no pair is produced.
        Observable.zip(
                getModel().getMatter("lifeAllowanceInfoAttch"),
                getModel().applyDetails(id),
                new BiFunction<List<MatterConfigResDictListDto>,
                        MobileMatterResLifeAllowanceInfoDto,
                        Pair<List<MatterConfigResDictListDto>, MobileMatterResLifeAllowanceInfoDto>>() {
                    @Override
                    public Pair<List<MatterConfigResDictListDto>, MobileMatterResLifeAllowanceInfoDto>
                    apply(List<MatterConfigResDictListDto> matterConfigResDictListDtos,
                          MobileMatterResLifeAllowanceInfoDto mobileMatterResLifeAllowanceInfoDto)
                            throws Exception {
                        // Bundles the two responses so that one observer can receive both.
                        return new Pair<>(matterConfigResDictListDtos, mobileMatterResLifeAllowanceInfoDto);
                    }
                })
                .compose(tranMain())
                .subscribe(new HttpObserver<Pair<List<MatterConfigResDictListDto>, MobileMatterResLifeAllowanceInfoDto>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(Pair<List<MatterConfigResDictListDto>, MobileMatterResLifeAllowanceInfoDto> listMobileMatterResLifeAllowanceInfoDtoPair) {
                        // A fresh helper is created for each response. All the data it converts
                        // comes from this pair.
                        AllowanceApplyInfoUtil util = new AllowanceApplyInfoUtil();
                        // 设置附件标题
                        getView().setAttachmentTitle(listMobileMatterResLifeAllowanceInfoDtoPair.first);

                        // Passes the raw detail DTO to the view before the values derived from it.
                        getView().setDetailPage(listMobileMatterResLifeAllowanceInfoDtoPair.second);

                        // 设置申领信息列表
                        getView().setInfoAttachment(util.getConversionAttachment(listMobileMatterResLifeAllowanceInfoDtoPair.second, listMobileMatterResLifeAllowanceInfoDtoPair.first));
                        // Builds the text rows from the detail alone, while the attachment rows
                        // above also need the configuration list.
                        getView().setInfoText(util.getConversion(listMobileMatterResLifeAllowanceInfoDtoPair.second));
                        // Progress data is also derived from the detail DTO.
                        getView().setProgress(util.getProgress(listMobileMatterResLifeAllowanceInfoDtoPair.second));
                    }
                });
    }

    @Override
    public void cancelApply(String id) {
        getModel()
                .cancel(id)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(),true) {
                    @Override
                    public void onNext(String s) {
                        // Only notifies the view of success, and does not reload the detail.
                        getView().setSuccess();
                    }
                });
    }

    @Override
    public void allowancePreviewApply() {
        // Fetches preview data for starting a new application, with no id argument.
        getModel()
                .apply()
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResLifeAllowancePreviewDto>(getView(),getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResLifeAllowancePreviewDto mobileMatterResLifeAllowancePreviewDto) {
                        // Hands the preview straight to the view, which decides how to reapply.
                        getView().reApply(mobileMatterResLifeAllowancePreviewDto);

                    }
                });
    }
}
