/*
 * Loads the user's feedback entries of one fixed type in pages of 20. The first page is requested
 * when the screen first appears and replaces the list. Later pages start at the number of items
 * the view already shows and are appended. Load-more stays enabled only while each page comes back
 * full.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.MyFeedBackContract;
import com.valrorio.app.component.user.entity.FeedBackEntity;
import com.valrorio.app.component.user.model.FeedBackModel;
import com.valrorio.app.component.user.model.impl.FeedBackModelImpl;

import java.util.List;

public class MyFeedBackPresenter extends AbsPresenter<MyFeedBackContract.View,FeedBackModel>
        implements MyFeedBackContract.Presenter{
    /**
     * Type filter sent with every list request.
     */
    private final static String type = "suggestion";

    public MyFeedBackPresenter(MyFeedBackContract.View view) {
        super(view);
    }

    @Override
    protected FeedBackModel createModel() {
        return new FeedBackModelImpl();
    }

    @Override
    protected void onFirstIn() {
        super.onFirstIn();
        // Loads the first page as soon as the screen first appears.
        loadFeedBack();
    }

    @Override
    public void loadFeedBack() {
        getModel()
                .list(type,0,SIZE)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<FeedBackEntity>>(getView(),getCompositeDisposable(),false) {
                    @Override
                    public void onNext(List<FeedBackEntity> myFeedBackEntities) {
                        if (getView() != null) {
                            getView().setFeedBackData(myFeedBackEntities);
                            // A full page, such as 20 items, keeps load-more on. A shorter page,
                            // such as 7 items, is treated as the last one.
                            getView().setLoadMoreEnable(myFeedBackEntities.size() == SIZE);
                        }
                    }
                });
    }

    @Override
    public void loadMoreFeedBack() {
        getModel()
                .list(type,getView().getListCount(),SIZE)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<FeedBackEntity>>(getView(),getCompositeDisposable(),false) {
                    @Override
                    public void onNext(List<FeedBackEntity> myFeedBackEntities) {
                        if (getView() != null) {
                            getView().addFeedBackData(myFeedBackEntities);
                            getView().setLoadMoreEnable(myFeedBackEntities.size() == SIZE);
                        }
                    }
                });
    }

    /**
     * Page size, also used to decide whether another page may exist.
     */
    private final static int SIZE = 20;
}
