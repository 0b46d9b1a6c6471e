/*
 * Lists the user's feedback entries with pull-to-refresh and load-more, driven by a
 * MyFeedBackContract presenter. Refresh calls loadFeedBack and load-more calls loadMoreFeedBack.
 * The presenter answers with setFeedBackData to replace the adapter's data or addFeedBackData to
 * append to it, and it switches load-more on or off through setLoadMoreEnable. The adapter is
 * created in setData, so these view callbacks need setData to have run first. dismissLoadingDialog
 * also ends both refresh animations.
 */
package com.valrorio.app.component.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.MyFeedBackAdp;
import com.valrorio.app.component.user.contract.MyFeedBackContract;
import com.valrorio.app.component.user.contract.impl.MyFeedBackPresenter;
import com.valrorio.app.component.user.entity.FeedBackEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserMyFeedBackFragment extends TitleContentFragment<MyFeedBackContract.Presenter> implements MyFeedBackContract.View {

    private EmptyRecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    private MyFeedBackAdp adapter;


    public static UserMyFeedBackFragment getInstance() {
        return new UserMyFeedBackFragment();
    }

    @Override
    protected MyFeedBackContract.Presenter createPresenter() {
        return new MyFeedBackPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_my_feedback_fragment, null);
    }

    @Override
    public void setView(View mBaseView) {
        smartRefresh = (SmartRefreshLayout) mBaseView.findViewById(R.id.smart_refresh);
        recyclerView = (EmptyRecyclerView) mBaseView.findViewById(R.id.user_my_feedback_recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        ListViewUtils.setDefaultEmpty(recyclerView);
    }

    @Override
    public void setEvent() {
       smartRefresh.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(RefreshLayout refreshLayout) {
               // A pull-down reloads from the start; its results are expected through
               // setFeedBackData.
               mPresenter.loadFeedBack();
           }
       });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Reaching the bottom asks for the next batch; its results are expected through
                // addFeedBackData.
                mPresenter.loadMoreFeedBack();
            }
        });
    }

    @Override
    public void setData() {
        setTextTitle("我的问题");
        // The adapter is built here rather than in setView, and a fresh layout manager is attached
        // along with it.
        adapter = new MyFeedBackAdp(getHoldingActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        recyclerView.setAdapter(adapter);

    }






    @Override
    public void setPresenter(MyFeedBackContract.Presenter presenter) {

    }

    @Override
    public int getListCount() {
        // Reports the adapter's current row count and depends on setData having created the
        // adapter.
        return adapter.getItemCount();
    }

    @Override
    public void setFeedBackData(List<FeedBackEntity> msgInfo) {
        //刷新
        adapter.setData(msgInfo);
    }

    @Override
    public void addFeedBackData(List<FeedBackEntity> msgInfo) {
        //增加
        adapter.addData(msgInfo);
    }

    @Override
    public void setLoadMoreEnable(boolean flag) {
        // While load-more is off, scrolling to the bottom no longer triggers loadMoreFeedBack.
        smartRefresh.setEnableLoadMore(flag);
    }

    @Override
    public void dismissLoadingDialog() {
        // Besides closing the dialog, ends whichever of refresh or load-more is running, so the
        // indicators stop once loading is done.
        super.dismissLoadingDialog();
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }
}
