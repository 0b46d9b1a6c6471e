/*
 * Loads and updates push-notification settings. Both calls return the full list of push entities,
 * which goes to the same view method with a flag and position telling the view whether it is a
 * first load or the answer to changing one row. A failed update also reports the requested value
 * and row back to the view.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.MessageSetContract;
import com.valrorio.app.component.user.entity.UserPushEntity;
import com.valrorio.app.component.user.model.MessageSetModel;
import com.valrorio.app.component.user.model.impl.MessageSetModelImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageSetPresenterImpl  extends AbsPresenter<MessageSetContract.View, MessageSetModel>
        implements MessageSetContract.Presenter {
    public MessageSetPresenterImpl(MessageSetContract.View view) {
        super(view);
    }

    @Override
    protected MessageSetModel createModel() {
        return new MessageSetModelImpl();
    }

    @Override
    public void getPushList() {
        getModel().getPushList()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<UserPushEntity>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(List<UserPushEntity> list) {
                        // false with position 0 marks a plain load, so the position carries no
                        // meaning here.
                        getView().setPushList(list, false,0);
                    }
                });
    }

    @Override
    public void updatePushList(String isPush,String type, int pos) {
        // The whole updated list comes back from the server, not just the changed row.
        getModel().updatePushList(isPush,type)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<UserPushEntity>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(List<UserPushEntity> list) {
                        // true with the row position lets the view tell this reply apart from a
                        // plain load and locate the row that was changed.
                        getView().setPushList(list, true,pos);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // The base handler runs first, then the view gets the requested isPush
                        // value and row so it can tell which switch the failed update concerns.
                        super.onError(e);
                        getView().onError(isPush,pos);
                    }
                });
    }
}
