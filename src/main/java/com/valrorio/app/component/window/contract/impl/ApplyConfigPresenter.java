/*
 * Loads the configuration option list for ApplyConfigContract.View. getConfigList passes the code
 * to ConfigApiModelImpl, composes tranMain(), and subscribes a WindowObserver tied to the view and
 * the presenter's composite disposable. Each emitted list is handed unchanged to the view's
 * bindConfigList.
 */
package com.valrorio.app.component.window.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.window.contract.ApplyConfigContract;
import com.valrorio.app.component.window.entity.ConfigOption;
import com.valrorio.app.component.window.http.WindowObserver;
import com.valrorio.app.component.window.model.impl.ConfigApiModelImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ApplyConfigPresenter extends AbsPresenter<ApplyConfigContract.View, ConfigApiModelImpl>
        implements ApplyConfigContract.Presenter {

    public ApplyConfigPresenter(ApplyConfigContract.View view) {
        super(view);
    }

    @Override
    protected ConfigApiModelImpl createModel() {
        return new ConfigApiModelImpl();
    }

    @Override
    public void getConfigList(String code) {
        getModel()
                .getConfigList(code)
                .compose(tranMain())
                .subscribe(new WindowObserver<List<ConfigOption>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<ConfigOption> list) {
                        // Binding happens on every onNext, so the view must accept the list
                        // exactly as delivered, an empty one included.
                        getView().bindConfigList(list);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
