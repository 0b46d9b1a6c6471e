/*
 * Runs the version check: checkVersion requests AppVersionInfo from a platform-setting model,
 * delivers it on the main thread and passes it to the attached view. HttpObserver handles the
 * errors and the loading display.
 */
package com.valrorio.app.update.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.update.AppVersionInfo;
import com.valrorio.app.update.contract.AppVersionCheckContract;
import com.valrorio.app.update.model.ModelFactory;
import com.valrorio.app.update.model.PlatformSettingModel;

import io.reactivex.disposables.CompositeDisposable;

public class AppVersionCheckPresenter extends AbsPresenter<AppVersionCheckContract.View, PlatformSettingModel> implements AppVersionCheckContract.Presenter {

    private CompositeDisposable mCompositeDisposable;

    public AppVersionCheckPresenter(AppVersionCheckContract.View view) {
        super(view);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected PlatformSettingModel createModel() {
        return ModelFactory.getPlatformSettingModel();
    }

    @Override
    public void checkVersion(boolean needShowLoading) {
        // Each check takes a new model from ModelFactory; the observer receives the view, the
        // presenter's disposable container and the loading flag.
        ModelFactory.getPlatformSettingModel()
                .getAppVersionInfo()
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<AppVersionInfo>(getView(), getCompositeDisposable(), needShowLoading) {

                    @Override
                    public void onNext(AppVersionInfo data) {
                        // The view is read again when the response arrives and is skipped if it is
                        // null.
                        if (getView() != null) {
                            getView().setCheckResult(data);
                        }
                    }

                });
    }

}
