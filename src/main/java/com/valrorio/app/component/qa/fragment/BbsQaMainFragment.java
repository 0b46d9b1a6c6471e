/*
 * Shows the forum question list with pull-to-refresh and load-more paging through the presenter,
 * under a header that shows either the logged-in user's profile or a login prompt. The first page
 * is requested in onStart and on each pull-down. refreshQuestionView replaces the list,
 * loadMoreQuestionView appends to it, and both leave load-more enabled only when the page holds at
 * least 20 items. onResume rebuilds the header each time, so logging in elsewhere and coming back
 * updates it. bindError shows the message and stops whichever refresh or load-more animation is
 * running.
 */
package com.valrorio.app.component.qa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.common.utils.LoginUtil;
import com.valrorio.app.component.qa.R;
import com.valrorio.app.component.qa.activity.BbsPostQuestionActivity;
import com.valrorio.app.component.qa.adapter.BbsMainQuestionApt;
import com.valrorio.app.component.qa.contract.BbsGetQuestionContract;
import com.valrorio.app.component.qa.contract.impl.BbsGetQuestionPresenter;
import com.valrorio.app.component.qa.entity.BbsQuestion;
import com.valrorio.app.component.qa.utils.Utils;
import com.valrorio.app.http.entity.LoginEntity;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.meg7.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * bbs(论坛)
 *      1、不登录或登录状态，可以看到所有人的问题
 *      2、只有登录状态才能提问
 *
 */
public class BbsQaMainFragment extends AbsTitleFragment implements BbsGetQuestionContract.View {

    FrameLayout mFLvLogin;

    TextView mTvLogin;

    LinearLayout mFLvNotLogin;

    LinearLayout mFLvLoggedin;

    ImageView mPostBtn;

    ImageView mBackBtn;

    SmartRefreshLayout mRefreshLy;

    RecyclerView mRvQuestionList;

    BbsMainQuestionApt mainQuestionApt;

    CircleImageView profile;

    TextView account;

    BbsGetQuestionPresenter presenter = new BbsGetQuestionPresenter(this);

    LoginUtil mLoginUtil = new LoginUtil();

    public static BaseFragment instantiate() { return new BbsQaMainFragment(); }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mFLvLogin = (FrameLayout) view.findViewById(R.id.fly_login);
        mTvLogin = (TextView) view.findViewById(R.id.tv_need_login);
        mFLvNotLogin = (LinearLayout) view.findViewById(R.id.lly_not_log_in);
        mFLvLoggedin = (LinearLayout) view.findViewById(R.id.lly_logged_in);
        mRvQuestionList = (RecyclerView) view.findViewById(R.id.rv_question_list);
        profile = (CircleImageView) view.findViewById(R.id.profile_img_icon);
        account = (TextView) view.findViewById(R.id.profile_account);
        mPostBtn = (ImageView) view.findViewById(R.id.qa_post_message);
        mBackBtn = (ImageView) view.findViewById(R.id.qa_search_back);
        mRefreshLy = (SmartRefreshLayout) view.findViewById(R.id.srl_question_refresh);
        // Both gestures start enabled; the results below turn load-more on or off by page size.
        mRefreshLy.setEnableRefresh(true);
        mRefreshLy.setEnableLoadMore(true);
        mRefreshLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down asks for the first page again through the same call as onStart,
                // whatever the login state.
                presenter.getQuestionsNotLogin();
            }
        });

        mRefreshLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The presenter chooses the next page; its result comes back through
                // loadMoreQuestionView.
                presenter.loadMoreQuestion();
            }
        });

        mainQuestionApt = new BbsMainQuestionApt();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.generateDefaultLayoutParams();
        mRvQuestionList.setLayoutManager(linearLayoutManager);
        mRvQuestionList.setAdapter(mainQuestionApt);
        mRvQuestionList.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the list reloads from the first page each time the screen
        // becomes visible again.
        presenter.getQuestionsNotLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged in: hide the prompt, load the head image with a default placeholder, and show the
        // account passed through Utils.getHiddenPhoneNumber rather than as stored.
        if (mLoginUtil.isLogin()) {
            mFLvNotLogin.setVisibility(View.GONE);
            mFLvLoggedin.setVisibility(View.VISIBLE);
            LoginEntity loginEntity = mLoginUtil.loginInfo();
            Glide.with(getHoldingActivity())
                    .load(loginEntity.getHeadImage())
                    .apply(Constants.defaultOptions(R.drawable.mine_head))
                    .into(profile);
            account.setText(Utils.getHiddenPhoneNumber(loginEntity.getAccount()));

        } else {
            mFLvLoggedin.setVisibility(View.GONE);
            mFLvNotLogin.setVisibility(View.VISIBLE);
            // Html.fromHtml joins the two strings, showing the first in red and the second in the
            // default color.
            mTvLogin.setText(Html.fromHtml("<font color='#FF0000'>"
                    + getString(R.string.qa_text_need_login_1) + "</font>"
                    + getString(R.string.qa_text_need_login_2)));
            // Tapping the prompt starts login; a new listener is set on each resume and replaces
            // the previous one.
            mTvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoginUtil.toLogin();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qa_bbs_layout_main_page;
    }

    @Override
    public void setEvent() {
        super.setEvent();

        RxView.clicks(mPostBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The posting screen opens in all cases; when no login is present, login
                        // is started as well.
                        Intent intent = new Intent(getContext(), BbsPostQuestionActivity.class);
                        getContext().startActivity(intent);
                        if (!mLoginUtil.isLogin()) {
                            mLoginUtil.toLogin();
                        }
                    }
                });
    }

    @Override
    public void setPresenter(BbsGetQuestionContract.Presenter presenter) {

    }

    @Override
    public void refreshQuestionView(List<BbsQuestion> question) {
        mainQuestionApt.setData(question);
        // The page size decides paging: 20 items keep load-more enabled, 15 turn it off.
        mRefreshLy.setEnableLoadMore(question.size() >= 20);
        // The first load from onStart also ends here, when no refresh is running, so finishRefresh
        // is called only if one is in progress.
        if (mRefreshLy.isRefreshing()) {
            mRefreshLy.finishRefresh();
        }
    }

    @Override
    public void loadMoreQuestionView(List<BbsQuestion> question) {
        // The next page goes below the shown ones; a short page is the last.
        mainQuestionApt.addData(question);
        mRefreshLy.setEnableLoadMore(question.size() >= 20);
        // As with refresh, the load-more animation is stopped only if one is running.
        if (mRefreshLy.isLoading()) {
            mRefreshLy.finishLoadMore();
        }
    }

    @Override
    public void bindError(String errMsg) {
        // The error text is shown as given; both loading indicators are dismissed, and only a
        // running refresh or load-more is finished.
        Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
        dismissLoading();
        dismissLoadingDialog();
        if (mRefreshLy.isRefreshing()) {
            mRefreshLy.finishRefresh();
        }
        if (mRefreshLy.isLoading()) {
            mRefreshLy.finishLoadMore();
        }
    }
}
