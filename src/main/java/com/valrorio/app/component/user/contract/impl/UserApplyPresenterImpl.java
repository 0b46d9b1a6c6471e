/*
 * Drives the housing-apply screens. Every method sends one UserApplyModelImpl request through
 * tranMain() and an HttpObserver bound to the view and the composite disposable, then reports to a
 * matching view callback either the emitted value or just the fact of success. The one piece of
 * shared state is servicePhone: getServicePhone fills it and callService reads it, so a dial can
 * skip a network fetch. applyHouse is the only chained call, and its preview request runs only
 * after checkCanApply emits.
 */
package com.valrorio.app.component.user.contract.impl;

import android.text.TextUtils;

import com.blankj.utilcode.util.PhoneUtils;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.UserApplyContract;
import com.valrorio.app.component.user.entity.UserApplyStateEntity;
import com.valrorio.app.component.user.entity.UserMyApplyEntity;
import com.valrorio.app.component.user.model.UserApplyModel;
import com.valrorio.app.component.user.model.impl.UserApplyModelImpl;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UserApplyPresenterImpl extends AbsPresenter<UserApplyContract.View, UserApplyModel> implements UserApplyContract.Presenter {

    /**
     * Cached service number. It is null until getServicePhone delivers a value, and only that
     * method writes it.
     */
    private String servicePhone;

    public UserApplyPresenterImpl(UserApplyContract.View view) {
        super(view);
    }

    @Override
    protected UserApplyModel createModel() {
        return new UserApplyModelImpl();
    }

    @Override
    public void loadApply(int pageNo , int pageSize) {
        // pageNo and pageSize pass through unchanged; each emitted page is handed to the view,
        // which decides how to combine pages.
        getModel().getApplyList(pageNo , pageSize)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<UserMyApplyEntity>>(getView(),getCompositeDisposable() , true) {
                    @Override
                    public void onNext(List<UserMyApplyEntity> list) {
                        getView().setLoadApplyData(list);
                    }
                });
    }

    @Override
    public void loadApplyDetail(String id) {
        // loadApplyDetail and loadRentDetail call different model methods but report through the
        // same setLoadApplyDetail callback, so the callback alone does not tell the view which
        // request produced the entity.
        getModel().getDetail(id)
                .compose(tranMain())
                .subscribe(new HttpObserver<UserApplyStateEntity>(
                        getView(),
                        getCompositeDisposable(),
                        true
                ) {
                    @Override
                    public void onNext(UserApplyStateEntity userApplyStateEntity) {
                        getView().setLoadApplyDetail(userApplyStateEntity);
                    }
                });


    }

    @Override
    public void loadRentDetail(String id) {
        getModel().getRentDetail(id)
                .compose(tranMain())
                .subscribe(new HttpObserver<UserApplyStateEntity>(
                        getView(),
                        getCompositeDisposable(),
                        true
                ) {
                    @Override
                    public void onNext(UserApplyStateEntity userApplyStateEntity) {
                        getView().setLoadApplyDetail(userApplyStateEntity);
                    }
                });
    }

    @Override
    public void loadState(String id) {
        // The result goes to setLoadState, not to the detail callback, even though both carry a
        // UserApplyStateEntity.
        getModel().getState(id)
                .compose(tranMain())
                .subscribe(new HttpObserver<UserApplyStateEntity>(getView(),getCompositeDisposable() , true) {
                    @Override
                    public void onNext(UserApplyStateEntity userApplyStateEntity) {
                        getView().setLoadState(userApplyStateEntity);
                    }
                });
    }

    @Override
    public void getServicePhone() {
        // Unlike most requests here, the observer is built with false as its third argument;
        // getServiceTime does the same.
        getModel().getServicePhone()
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView() , getCompositeDisposable() , false) {
                    @Override
                    public void onNext(String phone) {
                        // The number is cached before the view is updated, so a later callService
                        // reuses it instead of fetching again.
                        servicePhone = phone;
                        getView().setServicePhone(phone);
                    }
                });
    }

    @Override
    public void callService() {
        // TextUtils.isEmpty treats both null and an empty string as missing. Before any
        // getServicePhone result, servicePhone is null, so the number is fetched and takeLast(1)
        // keeps only the final emitted value. After getServicePhone has stored a number,
        // Observable.just emits it at once with no request. A number fetched here is not written
        // back to servicePhone, so each call repeats the fetch until getServicePhone succeeds.
        Observable<String> phone = TextUtils.isEmpty(servicePhone) ? getModel().getServicePhone().takeLast(1) :
                Observable.just(servicePhone);


        phone.compose(tranMain())
                .subscribe(new HttpObserver<String>(getView() , getCompositeDisposable() , true) {
                    @Override
                    public void onNext(String phone) {
                        PhoneUtils.dial(phone);
                    }
                });

    }

    @Override
    public void getServiceTime() {
        getModel().getServiceTime()
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView() , getCompositeDisposable() , false) {
                    @Override
                    public void onNext(String s) {
                        // This is the only callback in the class that checks for a missing view
                        // before using it.
                        if (getView() != null) getView().setServiceTime(s);
                    }
                });
    }

    @Override
    public void applyHouse(String houseId , String applyId) {
        // The string emitted by checkCanApply is ignored and serves only as a gate. If the check
        // ends in an error, flatMap never calls previewApply and the error reaches the
        // HttpObserver instead.
        getModel().checkCanApply()
                .flatMap(new Function<String, ObservableSource<MobileHouseApplyResPreviewDto>>() {
                    @Override
                    public ObservableSource<MobileHouseApplyResPreviewDto> apply(String s) throws Exception {
                        // houseId and applyId are captured from the outer call and forwarded
                        // unchanged.
                        return getModel().previewApply(houseId , applyId);
                    }
                })
                .compose(tranMain())
                .subscribe(

                        new HttpObserver<MobileHouseApplyResPreviewDto>(getView() ,getCompositeDisposable() ,true) {
                            @Override
                            public void onNext(MobileHouseApplyResPreviewDto mobileHouseApplyResPreviewDto) {
                                getView().setPreviewData(mobileHouseApplyResPreviewDto);
                            }
                        }
                );
    }

    @Override
    public void loadToChooseRoom(String applyId) {
        getModel().getToChooseRoom(applyId)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView() , getCompositeDisposable() , true) {
                    @Override
                    public void onNext(String s) {
                        // The response string is discarded; the view is only told that the step
                        // succeeded.
                        getView().setLoadToChooseRoom();
                    }
                });
    }

    @Override
    public void loadCancleApply(String applyId) {
        getModel().cancleApply(applyId)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView() , getCompositeDisposable() , true) {

                    @Override
                    public void onNext(String string) {
                        getView().cancleApplySuccess();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Delegates to the base handler, so errors are reported like those of the
                        // other requests; cancleApplySuccess is not reached on failure because
                        // onNext never runs.
                        super.onError(e);

                    }
                });
    }

    @Override
    public void loadRelet(String applyId) {
        // Relet info arrives as the same preview DTO type that applyHouse uses and goes to
        // setRelet.
        getModel().getReletInfo(applyId)
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileHouseApplyResPreviewDto>(getView() , getCompositeDisposable() , true) {
                    @Override
                    public void onNext(MobileHouseApplyResPreviewDto mobileHouseApplyResPreviewDto) {
                        getView().setRelet(mobileHouseApplyResPreviewDto);
                    }
                });
    }

    @Override
    public void loadCanaleRelet(String applyId) {
        // This method, selectAlreadyLived and reletLineUp follow one pattern: send the apply id,
        // ignore the emitted string and fire a success callback.
        getModel().cancleRelet(applyId)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView() , getCompositeDisposable() , true) {
                    @Override
                    public void onNext(String string) {
                            getView().cancleReletSuccess();
                    }
                });
    }

    @Override
    public void loadChooseApplyRelet(String applyId) {
        // Also yields a preview DTO, delivered through setChooseApplyRelet.
        getModel().chooseApplyRelet(applyId)
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileHouseApplyResPreviewDto>(getView() , getCompositeDisposable() , true) {
                    @Override
                    public void onNext(MobileHouseApplyResPreviewDto mobileHouseApplyResPreviewDto) {
                        getView().setChooseApplyRelet(mobileHouseApplyResPreviewDto);
                    }
                });
    }

    @Override
    public void selectAlreadyLived(String applyId) {
        getModel().selectAlreadyLived(applyId)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView() , getCompositeDisposable() , true) {
                    @Override
                    public void onNext(String string) {
                        getView().alreadyLivedSuccess();
                    }
                });
    }

    @Override
    public void reletLineUp(String applyId) {
        getModel().reletLineUp(applyId)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView() , getCompositeDisposable() ,true) {
                    @Override
                    public void onNext(String string) {
                            getView().reletLineUpSuccess();
                    }
                });
    }

    @Override
    public void giveUpApply(String applyId, String reason) {
        // The reason text is sent along with the apply id; the emitted string is dropped and only
        // giveUpApplySuccess is signalled.
        getModel().giveUpApply(applyId , reason)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView() , getCompositeDisposable() , true) {
                    @Override
                    public void onNext(String string) {
                        getView().giveUpApplySuccess();
                    }
                });
    }

    @Override
    public void submitTime(String applyId , String submitTime) {
        // submitTime is forwarded as a plain string, and this presenter neither parses nor
        // validates it.
        getModel().submitTime(applyId , submitTime)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView() , getCompositeDisposable() , true) {
                    @Override
                    public void onNext(String string) {
                        getView().submitTimeSuccess();
                    }
                });
    }

}
