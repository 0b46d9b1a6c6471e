/*
 * Fetches the "professionalTitle" option list, builds a ZhiChengDialog from it and shows it, with
 * a loading indicator on the BaseUI while the request runs. show() subscribes to
 * createZhiChengDialog on Schedulers.io(), the list is mapped through makeZhichengWheelDialog, and
 * the dialog is shown on the main thread. The listener it installs saves the chosen names as
 * defaults for the next show() before passing the choice on. Each subscription is kept in a
 * CompositeDisposable so onStop can cancel a pending load, and the BaseUI is held weakly, with
 * every loading call skipped once it has been cleared.
 */
package com.valrorio.app.component.window.dialog;

import android.support.v4.app.FragmentManager;

import com.valrorio.app.component.window.entity.ConfigOption;
import com.valrorio.app.component.window.model.impl.ConfigApiModelImpl;
import com.valrorio.app.module.framework.BaseUI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public class ZhiChengDialogHelper {
    /**
     * Holds the disposable of each show() call until onStop clears them.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private FragmentManager fragmentManager;
    /**
     * A weak reference does not keep the BaseUI reachable while a load is pending; each use checks
     * get() for null.
     */
    private WeakReference<BaseUI> baseUI;

    public ZhiChengDialogHelper(FragmentManager fragmentManager, BaseUI baseUI) {
        this.fragmentManager = fragmentManager;
        this.baseUI = new WeakReference<>(baseUI);
    }

    /**
     * Names preselected in the next dialog; set by setDefault and overwritten after each completed
     * selection.
     */
    private String title1;
    private String title2;

    /**
     * Returns this so calls chain, for example new ZhiChengDialogHelper(fm, ui).setDefault(a,
     * b).setOnSelectedCompleteListener(l).show().
     */
    public ZhiChengDialogHelper setDefault(String title1, String title2) {
        this.title1 = title1;
        this.title2 = title2;
        return this;
    }

    private ZhiChengDialog.OnSelectedComplete listener;

    public ZhiChengDialogHelper setOnSelectedCompleteListener(ZhiChengDialog.OnSelectedComplete listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // onSubscribe shows the loading indicator, while onError, onComplete and doOnDispose each
        // hide it, the last covering a subscription disposed by onStop before the load ends.
        Disposable disposable = createZhiChengDialog().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (baseUI != null && baseUI.get() != null) {
                            baseUI.get().dismissLoadingDialog();
                        }
                    }
                })
                .subscribe(new Consumer<ZhiChengDialog>() {
                               @Override
                               public void accept(ZhiChengDialog dialog) throws Exception {
                                   dialog.setOnSelectedCompleteListener(new ZhiChengDialog.OnSelectedComplete() {
                                       @Override
                                       public void selectedDatas(ConfigOption d1, ConfigOption d2) {
                                           // The choice is saved for the next show(), with a null
                                           // option stored as an empty name.
                                           title1 = d1 != null ? d1.getName() : "";
                                           title2 = d2 != null ? d2.getName() : "";

                                           if (listener != null) {
                                               listener.selectedDatas(d1, d2);
                                           }
                                       }
                                   });
                                   // The fragment tag is the class's simple name,
                                   // "ZhiChengDialog".
                                   dialog.show(fragmentManager, dialog.getClass().getSimpleName());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Errors are not reported to the user; only the loading
                                   // indicator is hidden.
                                   if (baseUI != null && baseUI.get() != null) {
                                       baseUI.get().dismissLoadingDialog();
                                   }
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                                   if (baseUI != null && baseUI.get() != null) {
                                       baseUI.get().dismissLoadingDialog();
                                   }
                               }
                           }, new Consumer<Disposable>() {
                               @Override
                               public void accept(Disposable disposable) throws Exception {
                                   if (baseUI != null && baseUI.get() != null) {
                                       baseUI.get().showLoadingDialog();
                                   }
                               }
                           }
                );

        mCompositeDisposable.add(disposable);
    }

    /**
     * Each call creates a new ConfigApiModelImpl and issues a fresh request, and every emitted
     * list becomes its own dialog.
     */
    private Observable<ZhiChengDialog> createZhiChengDialog() {
        return new ConfigApiModelImpl()
                .getConfigList("professionalTitle")
                .map(new Function<List<ConfigOption>, ZhiChengDialog>() {
                    @Override
                    public ZhiChengDialog apply(List<ConfigOption> list) throws Exception {
                        return makeZhichengWheelDialog(list);
                    }
                });
    }

    /**
     * title1 and title2 are read when the list arrives, so the defaults reflect the latest
     * selection or setDefault call; the wheel count is always 2 here.
     */
    private ZhiChengDialog makeZhichengWheelDialog(List<ConfigOption> list) {
        ZhiChengDialog zhiChengDlg = new ZhiChengDialog();
        zhiChengDlg.setDefaultDatas(this.title1, this.title2);
        zhiChengDlg.setWheelCount(2);
        zhiChengDlg.setList(list);

        return zhiChengDlg;
    }

    /**
     * Cancels pending loads and hides their loading indicator. A later show() can load again.
     */
    public void onStop() {
        this.mCompositeDisposable.clear();
    }
}
