/*
 * Shows one business record's details (title, status, serial number, submit time and operation
 * history) and lets the user rate and comment on it once it is finished. setData loads the record
 * for the rec_id argument, and the presenter replies through bindRecordDetails. The rating bar and
 * text box fill a single Comment object created in initView. The comment button sends that object
 * through postFeedback, and bindFeedback then reloads the details, so the posted feedback takes
 * the place of the input form.
 */
package com.valrorio.app.component.window.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.window.R;
import com.valrorio.app.component.window.adapter.RecordProcessAdapter;
import com.valrorio.app.component.window.contract.RecordDetailsContract;
import com.valrorio.app.component.window.contract.impl.RecordDetailsPresenter;
import com.valrorio.app.component.window.entity.BusinessDetails;
import com.valrorio.app.component.window.entity.Comment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class RecordDetailsFragment extends AbsTitleFragment implements RecordDetailsContract.View{

    RecordProcessAdapter adapter;
    /**
     * One instance is reused for every submission, and its text and star persist between attempts.
     */
    Comment comment;

    private TextView mTitle;
    private TextView mStatus;
    private TextView mApplyNumber;
    private TextView mAcceptTime;
    private RecyclerView mProgressList;
    private LinearLayout mUncommentLayout;
    private LinearLayout mCommentLayout;
    private RatingBar mUncommentStar;
    private EditText mUncommentContent;
    private TextView mUncommentLimit;
    private TextView mCommentBtn;
    private RatingBar mCommentStar;
    private TextView mCommentCreateTime;
    private TextView mCommentContent;

    private RecordDetailsContract.Presenter presenter = new RecordDetailsPresenter(this);

    /**
     * rec_id is kept only in the arguments, and every later read goes through getArguments().
     */
    public static RecordDetailsFragment instantiate(int recId){
        Bundle args = new Bundle();
        RecordDetailsFragment fragment = new RecordDetailsFragment();

        args.putInt("rec_id", recId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setData() {
        super.setData();
        int recId = getArguments().getInt("rec_id");
        // -1000 is treated as an invalid id: no request is made and an error toast is shown.
        if (recId != -1000){
            presenter.getRecordDetails(recId);
        }else {
            Toast.makeText(getHoldingActivity(), R.string.window_toast_record_details_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitleView((TitleView) view.findViewById(R.id.user_title));
        setTitle(getString(R.string.window_activity_record_details));

        mTitle = (TextView)view.findViewById(R.id.tv_apply);
        mStatus = (TextView)view.findViewById(R.id.tv_status);
        mApplyNumber = (TextView)view.findViewById(R.id.tv_apply_number);
        mAcceptTime = (TextView)view.findViewById(R.id.tv_apply_time);
        mProgressList = (RecyclerView)view.findViewById(R.id.rec_apply_progress);
        mUncommentLayout = (LinearLayout)view.findViewById(R.id.ll_window_uncomment);
        mUncommentStar = (RatingBar)view.findViewById(R.id.apply_uncomment_star);
        mUncommentContent = (EditText) view.findViewById(R.id.apply_uncomment_content);
        mUncommentLimit = (TextView)view.findViewById(R.id.apply_comment_limit);
        mCommentBtn = (TextView)view.findViewById(R.id.business_details_btn);
        mCommentLayout = (LinearLayout)view.findViewById(R.id.ll_window_comment);
        mCommentStar = (RatingBar)view.findViewById(R.id.apply_comment_star);
        mCommentCreateTime = (TextView)view.findViewById(R.id.apply_comment_create_time);
        mCommentContent = (TextView)view.findViewById(R.id.apply_comment_content);

        comment = new Comment();
        // The star starts from the bar's current rating with the fraction dropped; for example 3.5
        // becomes 3. A comment sent without touching the bar therefore still carries a star.
        comment.setStar(((Float) mUncommentStar.getRating()).intValue());
        adapter();

    }

    private void adapter(){
        adapter = new RecordProcessAdapter(getHoldingActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHoldingActivity(),
                LinearLayout.VERTICAL, false);
        layoutManager.generateDefaultLayoutParams();
        mProgressList.setLayoutManager(layoutManager);
        mProgressList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_frag_record_details;
    }

    // 业务详情
    @Override
    public void bindRecordDetails(BusinessDetails details) {
        // The title is set only when itemExt is present; otherwise the view keeps its current
        // text.
        if (details.getItemExt() != null){
            mTitle.setText(details.getItemExt().getName());
        }
        int status = details.getStatus();
        // Statuses 1 to 4 each map to a label, and any other value hides the status view.
        if(status == 1){
            mStatus.setText(R.string.window_record_status_not_start);
        }else if(status == 2){
            mStatus.setText(R.string.window_record_status_processing);
        }else if(status == 3){
            mStatus.setText(R.string.window_record_status_finish);
        }else if(status == 4){
            mStatus.setText(R.string.window_record_status_invalid);
        }else {
            mStatus.setVisibility(View.GONE);
        }

        // When feedback already exists it is shown read-only and the input form is hidden. Without
        // feedback, the input form is made visible only for status 3, and for any other status its
        // visibility is left unchanged.
        if (details.getFeedback() != null){
            mCommentLayout.setVisibility(View.VISIBLE);
            mUncommentLayout.setVisibility(View.GONE);

            mCommentStar.setRating(details.getFeedback().getStar());
            mCommentCreateTime.setText(details.getFeedback().getCreateTime());
            // An empty stored comment is shown as the default comment text.
            mCommentContent.setText(TextUtils.isEmpty(details.getFeedback().getComment())
                    ? getString(R.string.window_record_details_comment_default):
                    details.getFeedback().getComment());

        }else {
            if (status == 3){
                // 可以评价
                mUncommentLayout.setVisibility(View.VISIBLE);
            }
            mCommentLayout.setVisibility(View.GONE);
        }

        // The serial number shown is the rec_id argument itself, formatted into the serial-number
        // string.
        if (getArguments().getInt("rec_id") != -1000){
            mApplyNumber.setText(String.format(getHoldingActivity().getString(R.string.window_record_serial_number),
                    String.valueOf(getArguments().getInt("rec_id"))));
            mApplyNumber.setVisibility(View.VISIBLE);
        }else {
            mApplyNumber.setVisibility(View.GONE);
        }
        if (details.getSubmitTime() != null){
            mAcceptTime.setText(String.format(getHoldingActivity().getString(R.string.window_record_accept_time),
                    details.getSubmitTime()));
            mAcceptTime.setVisibility(View.VISIBLE);
        }else {
            mAcceptTime.setVisibility(View.GONE);
        }

        if (details.getOperationHistoryList() != null){
            // 反转
            Collections.reverse(details.getOperationHistoryList());
            adapter.setNewData(details.getOperationHistoryList());
        }
    }

    @Override
    public void setEvent() {
        super.setEvent();
        mUncommentStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Fractional ratings are truncated; for example 4.5 is stored as 4.
                comment.setStar(((Float) ratingBar.getRating()).intValue());
            }
        });
        mUncommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 200; for example 57 characters
                // shows "57 / 200".
                mUncommentLimit.setText(String.format("%d / 200", s != null ? s.length() : 0));
                comment.setComment(s.toString());
            }
        });
        // throttleFirst with a one-second window keeps a double tap from posting the feedback
        // twice.
        RxView.clicks(mCommentBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Submission goes ahead only when the star is not -1000; otherwise a toast
                        // asks for a star.
                        if (comment.getStar() == -1000) {
                            Toast.makeText(getHoldingActivity(), R.string.window_toast_record_details_comment_no_star, Toast.LENGTH_LONG).show();
                        }else{
                            // 未填写评价内容时使用默认评价
                            if (TextUtils.isEmpty(comment.getComment())) {
                                // The default text is written into the shared Comment, so it stays
                                // there for any later submission.
                                comment.setComment(getString(R.string.window_record_details_comment_default));
                            }
                            // The record id is attached just before posting, taken from the same
                            // argument that setData used.
                            comment.setRecordId(getArguments().getInt("rec_id"));
                            presenter.postFeedback(comment);
                        }
                    }
                });

    }

    @Override
    public void bindFeedback() {
        // 评价成功后重新获取详情
        Toast.makeText(getHoldingActivity(), R.string.window_toast_record_details_comment_successfully, Toast.LENGTH_LONG).show();
        // Reloading the details after a successful post makes bindRecordDetails show the new
        // feedback in place of the input form.
        int recId = getArguments().getInt("rec_id");
        if (recId != -1000){
            presenter.getRecordDetails(recId);
        }else {
            Toast.makeText(getHoldingActivity(), R.string.window_toast_record_details_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Left empty, so the presenter created in the field initialiser stays in use.
     */
    @Override
    public void setPresenter(RecordDetailsContract.Presenter presenter) {

    }
}
