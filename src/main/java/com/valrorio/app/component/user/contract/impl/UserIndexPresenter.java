/*
 * Drives the user home screen. Each public method asks the model for one piece of data, composes
 * the stream with a main-thread transformer, and subscribes with an HttpObserver tied to the view
 * and the presenter's composite disposable. The result then goes to a matching view setter. The
 * only shared state is servicePhone: getServicePhone fills it, and callService reads it so that a
 * later dial can skip the request. callService fetches the number itself when nothing is stored
 * yet, so the two may be called in either order.
 */
package com.valrorio.app.component.user.contract.impl;

import android.text.TextUtils;

import com.blankj.utilcode.util.PhoneUtils;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.user.contract.UserIndexContract;
import com.valrorio.app.component.user.entity.ProblemEntity;
import com.valrorio.app.component.user.model.UserIndexModel;
import com.valrorio.app.component.user.model.impl.UserIndexModelImpl;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.MessageResInfoUnreadCountDto;
import com.valrorio.app.http.res.MobileAppHomepageResListDto;
import com.valrorio.app.http.res.MobileMemberResInfoDto;

import io.reactivex.Observable;

import java.util.List;

public class UserIndexPresenter extends AbsPresenter<UserIndexContract.View, UserIndexModel> implements UserIndexContract.Presenter {

    /**
     * 存储服务电话数据
     */
    private String servicePhone;

    public UserIndexPresenter(UserIndexContract.View view) {
        super(view);
    }

    @Override
    protected UserIndexModel createModel() {
        return new UserIndexModelImpl();
    }

    @Override
    public void getUserInfo() {
        // Uses RxSchedulerHelper.transMain() where the other methods use the inherited tranMain().
        // The profile DTO goes to the view unchanged.
        getModel().getUserInfo()
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<MobileMemberResInfoDto>(getView(), getCompositeDisposable(), false) {
                    @Override
                    public void onNext(MobileMemberResInfoDto mobileMemberResInfoDto) {
                        getView().setUserInfo(mobileMemberResInfoDto);
                    }
                });
    }

    @Override
    public void getProblemList() {
        getModel().getProblemList()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<ProblemEntity>>(getView(), getCompositeDisposable(), false) {
                    @Override
                    public void onNext(List<ProblemEntity> problemEntities) {
                        // The list is passed on as received; nothing is filtered or sorted here.
                        getView().setProblemListData(problemEntities);
                    }
                });
    }

    @Override
    public void getServicePhone() {
        getModel().getServicePhone()
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), false) {
                    @Override
                    public void onNext(String s) {
                        // Only caches the number; the view is not notified, so the value is used
                        // only when callService dials it.
                        servicePhone = s;
                    }
                });
    }

    @Override
    public void callService() {
        Observable<String> servicePhoneObservable;
        // TextUtils.isEmpty covers both null and "", so a number that is unloaded or blank
        // triggers a fresh fetch. takeLast(1) keeps only the final value the model emits, so the
        // dialer opens once. The fetched number is not written back to servicePhone, so each call
        // made before getServicePhone succeeds fetches again.
        if (TextUtils.isEmpty(servicePhone)) {
            servicePhoneObservable = getModel().getServicePhone().takeLast(1);
        } else {
            servicePhoneObservable = Observable.just(servicePhone);
        }
        servicePhoneObservable.compose(tranMain())
                .subscribe(new HttpObserver<String>(
                        getView(), getCompositeDisposable(), true
                ) {
                    @Override
                    public void onNext(String s) {
                        // Hands the resolved number to PhoneUtils.dial.
                        PhoneUtils.dial(s);
                    }
                });
    }

    @Override
    public void getServiceTime() {
        getModel().getServiceTime()
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(),getCompositeDisposable(),false) {
                    @Override
                    public void onNext(String s) {
                        // Skips the update when the view is gone by the time the response arrives;
                        // the other callbacks in this class call getView() without this check.
                        if (getView() != null) {
                            getView().setServiceTime(s);
                        }
                    }
                });
    }

    @Override
    public void getMeaggesNumber() {
        getModel().getMeaggesNumber()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MessageResInfoUnreadCountDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MessageResInfoUnreadCountDto> result) {
                        // Sums the unread counts of all entries, treating a null or empty count as
                        // 0. For example, counts "3", null and "2" give 5. An empty list gives
                        // "0", so the view always receives a string.
                        int num = 0;
                        for (int index = 0; index < result.size(); index++) {
                            num = num + Integer.parseInt(TextUtils.isEmpty(result.get(index).getUnreadCount()) ? "0" : result.get(index).getUnreadCount());
                        }
                        getView().setMeaggesNumber(num + "");
                    }
                });
    }

    @Override
    public void getConfiguration(String parentCode, String categoryCode) {
        // Both codes go unchanged to the model's getApplyManual, and the whole configuration DTO
        // goes to the view.
        getModel().getApplyManual(parentCode, categoryCode)
                .compose(tranMain())
                .subscribe(new HttpObserver<CommonConfigResDictListDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(CommonConfigResDictListDto result) {
                        getView().setConfiguration(result);
                    }
                });
    }

    @Override
    public void getUserList() {
        getModel().getUserList()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MobileAppHomepageResListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileAppHomepageResListDto> result) {
                        // The list is handed to the view as-is, with no merging into earlier
                        // results.
                        getView().setUserList(result);
                    }
                });
    }
}
