/*
 * Shows a paged list of common problems and lets the user call a service number. Pages of 20 are
 * fetched through getNormalProblemList: the first page replaces the list and later pages are
 * appended. Load-more stays enabled only while a page comes back full. callService fetches the
 * phone number from the server and opens the dialer with it.
 */
package com.valrorio.app.component.user.contract.impl;

import com.blankj.utilcode.util.PhoneUtils;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.user.contract.NormalProblemContract;
import com.valrorio.app.component.user.entity.ProblemEntity;
import com.valrorio.app.component.user.model.NormalProblemModel;
import com.valrorio.app.component.user.model.impl.NormalProblemModelImpl;

import io.reactivex.Observable;

import java.util.List;

public class NormalProblemPresenter extends AbsPresenter<NormalProblemContract.View, NormalProblemModel>
                                                implements NormalProblemContract.Presenter{
    public NormalProblemPresenter(NormalProblemContract.View view) {
        super(view);
    }

    @Override
    protected NormalProblemModel createModel() {
        return new NormalProblemModelImpl();
    }

    @Override
    protected void onFirstIn() {
        // Loads the first page as soon as the screen first appears.
        loadProblemList();
    }

    @Override
    public void loadProblemList() {
        // getNormalProblemList takes size first and offset second, while the model call inside
        // takes them the other way round.
        getNormalProblemList(SIZE,0)
                .subscribe(new HttpObserver<List<ProblemEntity>>(getView(),getCompositeDisposable(),false) {
                    @Override
                    public void onNext(List<ProblemEntity> problemEntities) {
                        getView().setProblemList(problemEntities);
                        // A page shorter than SIZE, for example 12 items, disables load-more.
                        getView().setLoadMoreEnable(problemEntities.size() == SIZE);
                    }
                });
    }

    @Override
    public void loadMoreProblemList() {
        // The second argument is the count of items already shown, used as the start index.
        getNormalProblemList(SIZE,getView().getListCount())
                .subscribe(new HttpObserver<List<ProblemEntity>>(getView(),getCompositeDisposable(),false) {
                    @Override
                    public void onNext(List<ProblemEntity> problemEntities) {
                        getView().addProblemList(problemEntities);
                        getView().setLoadMoreEnable(problemEntities.size() == SIZE);
                    }
                });
    }

    @Override
    public void callService() {
        getModel()
                .getServicePhone()
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(String s) {
                        // Opens the dialer with the number the server returned, leaving the user
                        // to place the call.
                        PhoneUtils.dial(s);
                    }
                });
    }

    /**
     * pageIndex receives 0 or the count of shown items, and is forwarded as the model's first
     * argument, before size.
     */
    private Observable<List<ProblemEntity>> getNormalProblemList(int size,int pageIndex) {
        return getModel()
                .getNormalProblemList(pageIndex,size)
                .compose(RxSchedulerHelper.transMain());
    }

    /**
     * Page size, and the threshold for enabling load-more.
     */
    private final static int SIZE = 20;
}
