/*
 * Runs an automatic question-and-answer chat: typed text and tapped suggestions are appended as
 * ChatMessage items to a RecyclerView, and the presenter answers through the View callbacks, which
 * append reply items. Sending text adds the user's message and asks the presenter for similar
 * questions; bindQuestionView then appends the candidates as one item. Tapping a candidate adds
 * the question and its answer and reports the click, and rating an answer posts the like, after
 * which bindLikedOk appends a feedback message. Both adapter() and setEvent use widgets looked up
 * in initView.
 */
package com.valrorio.app.component.qa.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.LoginUtil;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.qa.R;
import com.valrorio.app.component.qa.adapter.AutoQuestionApt;
import com.valrorio.app.component.qa.adapter.ChatMessageApt;
import com.valrorio.app.component.qa.contract.AutoQaQuestionContract;
import com.valrorio.app.component.qa.contract.impl.AutoQaQuestionPresenter;
import com.valrorio.app.component.qa.entity.AutoQuestion;
import com.valrorio.app.component.qa.entity.ChatMessage;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Auto Qa Page
 *
 */
public class AutoQaFragment extends AbsTitleFragment implements AutoQaQuestionContract.View {

    private RecyclerView recyclerView;
    private EditText mInputEt;
    private Button mSendBtn;
    private ChatMessageApt mAdapter;

    /**
     * The presenter is built here with this fragment as its view; setPresenter does nothing, so
     * this instance is the only one used.
     */
    private AutoQaQuestionContract.Presenter presenter = new AutoQaQuestionPresenter(this);

    public static BaseFragment instantiate() { return new AutoQaFragment(); }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitleView((TitleView) view.findViewById(R.id.user_title));
        this.setTitle(getString(R.string.qa_activity_title_auto_qa));
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        content.setVisibility(View.GONE);
        recyclerView = (RecyclerView) view.findViewById(R.id.rc_message_list);
        mInputEt = (EditText) view.findViewById(R.id.et_input);
        mSendBtn = (Button) view.findViewById(R.id.btn_send_msg);

        adapter();
    }

    /**
     * The avatar and nickname are passed to the adapter only when a login is present. The greeting
     * is added before the adapter is attached, so it is always the first item.
     */
    private void adapter() {
        mAdapter = new ChatMessageApt();
        LoginUtil loginUtil = new LoginUtil();
        if (loginUtil.isLogin()) {
            mAdapter.setUserInfo(loginUtil.loginInfo().getHeadImage(), loginUtil.loginInfo().getNickName());
        }
        mAdapter.setDataUpdateCallback(new ChatMessageApt.DataUpdateCallback() {
            @Override
            public void onDataUpdated() {
                // Keeps the newest item in view after every update; for example, with 3 items it
                // scrolls to position 2.
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        });

        mAdapter.setUsefulClickedCallback(new ChatMessageApt.UsefulClickedCallback() {
            @Override
            public void onUsefulClicked(ChatMessage chatMessage) {
                // Sends the answer together with its current liked value, which the adapter has
                // set before calling back.
                presenter.postAutoUserLiked(chatMessage.getAnswer(), chatMessage.getLiked());
            }
        });

        mAdapter.setQuestionClickedCallback(new AutoQuestionApt.OnClickCallback() {
            @Override
            public void onViewClick(AutoQuestion autoQuestion) {
                // Two items are added with the same title: the user's side showing the tapped
                // question, then a reply that carries the AutoQuestion as its answer.
                mAdapter.addData(new ChatMessage(autoQuestion.getQuestion(), ChatMessage.TYPE_TO,
                        new Date()));
                mAdapter.addData(new ChatMessage(autoQuestion.getQuestion(), ChatMessage.TYPE_FROM_ANSWER,
                        new Date(), autoQuestion));
                presenter.postAutoUserClicked(autoQuestion);
            }
        });
        mAdapter.addData(new ChatMessage(getString(R.string.qa_message_text_hello), ChatMessage.TYPE_FROM_QUESTION,
                new Date()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        manager.generateDefaultLayoutParams();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setEvent() {
        // throttleFirst lets the first click through and drops further clicks within one second,
        // so a double tap sends only once.
        RxView.clicks(mSendBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String question = mInputEt.getText().toString();
                        // Only zero-length text is skipped; text made only of spaces is still
                        // sent.
                        if (!TextUtils.isEmpty(question)) {
                            mAdapter.addData(new ChatMessage(question, ChatMessage.TYPE_TO,
                                    new Date(System.currentTimeMillis())));
                            presenter.getSimilarQuestion(question);
                            // The field is cleared after the request is made, so the text sent is
                            // the one read above.
                            mInputEt.setText("");
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qa_layout_auto_qa;
    }

    @Override
    public void setPresenter(AutoQaQuestionContract.Presenter presenter) {

    }

    @Override
    public void bindQuestionView(List<AutoQuestion> data) {
        // A null result adds nothing, but an empty list still adds a message, formatted with a
        // count of 0.
        if (data != null) {
            mAdapter.addData(new ChatMessage(getString(R.string.qa_message_text_find_question, data.size()), ChatMessage.TYPE_FROM_QUESTION,
                    new Date(System.currentTimeMillis()), data));
        }
    }

    @Override
    public void bindClickedOk() {
    }

    @Override
    public void bindLikedOk() {
        mAdapter.addData(new ChatMessage(getString(R.string.qa_message_text_feedback), ChatMessage.TYPE_FROM_QUESTION,
                new Date(System.currentTimeMillis())));
    }

    @Override
    public void bindError(String msg) {
        // Shows a fixed error string; msg itself is not shown to the user.
        mAdapter.addData(new ChatMessage(getString(R.string.qa_message_text_error_normal), ChatMessage.TYPE_FROM_QUESTION,
                new Date(System.currentTimeMillis())));
        dismissLoading();
    }
}
