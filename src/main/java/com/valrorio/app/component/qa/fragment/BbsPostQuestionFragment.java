/*
 * Lets a logged-in user write a forum question with a description and chosen tags, then submits it
 * through the presenter. Tags are requested when the view is built and again from the refresh
 * icon. bindTagsView replaces both the adapter's data and mTags, the list the post handler scans
 * for selected tag ids. onResume closes the screen when no login is present, postOk closes it
 * after a successful post, and postError shows the message as a toast.
 */
package com.valrorio.app.component.qa.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.LoginUtil;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.qa.R;
import com.valrorio.app.component.qa.adapter.BbsQuestionTagApt;
import com.valrorio.app.component.qa.contract.BbsPostQuestionContract;
import com.valrorio.app.component.qa.contract.impl.BbsPostQuestionPresenter;
import com.valrorio.app.component.qa.entity.QuestionTag;
import com.valrorio.app.component.qa.view.FlowLayoutManager;
import com.valrorio.app.http.entity.LoginEntity;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * bbs post question fragment
 *
 */
public class BbsPostQuestionFragment extends AbsTitleFragment implements BbsPostQuestionContract.View {

    Button mPostBtn;

    EditText mQuestionEt;

    EditText mDesEt;

    BbsQuestionTagApt mTagAdapter;

    RecyclerView mTagsRv;

    ImageView mRefreshTag;

    int tagPageSize = 0;

    /**
     * Starts empty, so a post made before any tags arrive sends an empty tag id list.
     */
    List<QuestionTag> mTags = new ArrayList<>();

    LoginUtil mLoginUtil = new LoginUtil();

    BbsPostQuestionPresenter presenter = new BbsPostQuestionPresenter(this);

    public static BaseFragment instantiate() { return new BbsPostQuestionFragment(); }

    @Override
    public void onResume() {
        // Runs on every resume, so returning to this screen without a login closes it before
        // anything can be posted.
        if (!mLoginUtil.isLogin()) {
            removeFragment();
        }
        super.onResume();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitleView((TitleView) view.findViewById(R.id.user_title));
        this.setTitle(this.getString(R.string.qa_bbs_title_text_post_question));
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        content.setVisibility(View.GONE);
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        mPostBtn = (Button) view.findViewById(R.id.btn_post);
        mQuestionEt = (EditText) view.findViewById(R.id.qa_post_question);
        mDesEt = (EditText) view.findViewById(R.id.qa_post_description);
        mTagsRv = (RecyclerView) view.findViewById(R.id.rv_tags);
        mRefreshTag = (ImageView) view.findViewById(R.id.iv_refresh);
        mTagAdapter = new BbsQuestionTagApt();
        FlowLayoutManager flowLayout = new FlowLayoutManager(getContext(), true);
        mTagsRv.setLayoutManager(flowLayout);
        mTagsRv.setAdapter(mTagAdapter);

        presenter.getQuestionTags();
    }

    @Override
    public void setEvent() {
        mPostBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty question shows a toast and sends nothing; the description may be empty.
                if (TextUtils.isEmpty(mQuestionEt.getText())) {
                    Toast.makeText(getContext(), getContext().getString(R.string.qa_bbs_toast_text_question_empty),
                            Toast.LENGTH_SHORT).show();
                } else {
                    LoginEntity loginInfo = mLoginUtil.loginInfo();
                    List<Integer> tagIds = new ArrayList<>();
                    // Collects ids from the tags in mTags whose isSelected flag is set; with no
                    // tag selected, tagIds stays empty.
                    for (QuestionTag tag : mTags) if (tag.isSelected()) tagIds.add(tag.getTag_id());
                    // The account and login token from the current login go along with the text,
                    // so the post is made as that user.
                    presenter.postQuestion(mQuestionEt.getText().toString(), mDesEt.getText().toString(), tagIds, loginInfo.getAccount(), loginInfo.getLoginToken());
                    // The screen closes in postOk, once the question is stored.
                }

            }
        });

        // Clicks within 500 ms of a passed click are dropped, limiting repeated tag requests.
        RxView.clicks(mRefreshTag)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception { presenter.getQuestionTags(); }
                });
    }

    @Override
    protected int getLayoutId() { return R.layout.qa_bbs_layout_post_question; }

    @Override
    public void setPresenter(BbsPostQuestionContract.Presenter presenter) {

    }

    @Override
    public void bindTagsView(List<QuestionTag> tags) {
        // Replaces the list read when posting, so tags selected before a refresh are not sent
        // unless selected again.
        mTags = tags;
        mTagAdapter.setData(tags);
    }

    /**
     * Tag loading errors are ignored; the previous tags stay shown.
     */
    @Override
    public void getTagsError(String errMsg) {

    }

    @Override
    public void postOk() {
        removeFragment();
    }

    @Override
    public void postError(String errMsg) {
        showToast(errMsg);
    }
}
