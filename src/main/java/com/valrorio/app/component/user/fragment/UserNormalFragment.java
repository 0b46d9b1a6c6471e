/*
 * Shows the common-problems list with pull-to-refresh and load-more, a customer-service phone
 * button and a link to the feedback form. setView builds the adapter and the recycler view, and
 * setEvent sends clicks and refresh gestures to the presenter. The presenter answers through
 * setProblemList (replace), addProblemList (append) and setLoadMoreEnable. It reads getListCount
 * for the current item count, and it ends each load with dismissLoadingDialog.
 */
package com.valrorio.app.component.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.UserFeedBackActivity;
import com.valrorio.app.component.user.adpter.ProblemAdp;
import com.valrorio.app.component.user.contract.NormalProblemContract;
import com.valrorio.app.component.user.contract.impl.NormalProblemPresenter;
import com.valrorio.app.component.user.entity.ProblemEntity;
import com.valrorio.app.http.api.BaseRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserNormalFragment extends TitleContentFragment<NormalProblemContract.Presenter> implements NormalProblemContract.View{

    private ProblemAdp mAdp;
    private TextView mPhoneTv;
    private TextView mFeedBackTv;
    private SmartRefreshLayout mRefresh;
    private EmptyRecyclerView mRecy;

    public static UserNormalFragment getInstance() {
        return new UserNormalFragment();
    }

    @Override
    protected NormalProblemContract.Presenter createPresenter() {
        return new NormalProblemPresenter(this);
    }

    @Override
    public View createBaseView() {
        // Inflated with no parent; the base class decides where the view is attached.
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_noraml_problem_fragment, null);
    }

    @Override
    public void setView(View viewRoot) {
        mRefresh=viewRoot.findViewById(R.id.smart_refresh);
        mAdp= new ProblemAdp(getHoldingActivity());
        mRecy=viewRoot.findViewById(R.id.user_normal_problem_recy);
        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mAdp);
        // Gives the recycler view the shared default empty view, so an empty list shows a
        // placeholder instead of a blank area.
        ListViewUtils.setDefaultEmpty(mRecy);
        mPhoneTv=viewRoot.findViewById(R.id.user_normal_problem_phone_tv);
        mFeedBackTv=viewRoot.findViewById(R.id.user_normal_problem_feedback_tv);
    }

    @Override
    public void setEvent() {
        mPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.callService();

            }
        });
        mFeedBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user can open the feedback form; anyone else is sent to login
                // instead.
                if (isLogin()){
                    UserFeedBackActivity.start(getHoldingActivity());
                }else{
                    onToLogin();
                }

            }
        });
        mAdp.setProblemAdpListenr(new ProblemAdp.ProblemAdpListenr() {
            @Override
            public void onItemClick(ProblemEntity mEntity) {
                // The web page URL is built from the item's article id with a null second
                // argument, and the item name becomes the page title.
                String url = new BaseRequest().getCMSHtmlUrlById(mEntity.getArticleId(),null);
                CommonWebActivity.startWithUrl(getHoldingActivity(),mEntity.getName(),url);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadProblemList();

            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreProblemList();
            }
        });
    }

    @Override
    public void setData() {
        setTextTitle("常见问题");
    }

    @Override
    public void setProblemList(List<ProblemEntity> mList) {
        // Replaces the adapter contents; used for a fresh load or a refresh.
        mAdp.setData(mList);
    }

    @Override
    public void addProblemList(List<ProblemEntity> mList) {
        // Appends to the adapter contents; used for load-more pages.
        mAdp.addData(mList);
    }

    @Override
    public int getListCount() {
        // Lets the presenter see how many items the adapter currently holds.
        return mAdp.getItemCount();
    }

    @Override
    public void setLoadMoreEnable(boolean b) {
        mRefresh.setEnableLoadMore(b);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // Both the refresh and the load-more indicators are stopped here, so the one that started
        // this load ends no matter which gesture began it.
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
    }

    @Override
    public void setPresenter(NormalProblemContract.Presenter presenter) {

    }
}
