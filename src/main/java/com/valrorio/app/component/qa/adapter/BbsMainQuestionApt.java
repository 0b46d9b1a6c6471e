/*
 * Displays forum questions in a RecyclerView with a title, update time, hot marker and answer
 * summary, and forwards row taps to an optional OnClickCallback. setData swaps in a new list,
 * while addData appends to the current one; both are followed by a full redraw. The parent's
 * context, captured in onCreateViewHolder, is reused by bindView to build the answer text.
 */
package com.valrorio.app.component.qa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.qa.R;
import com.valrorio.app.component.qa.entity.BbsQuestion;

import java.util.List;

public class BbsMainQuestionApt extends RecyclerView.Adapter<BbsMainQuestionApt.QuestionViewHolder> {

    private Context context;

    private List<BbsQuestion> questionList;

    private OnClickCallback callback;

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View question_item = LayoutInflater.from(context).inflate(R.layout.qa_item_bbs_question_list, parent, false);
        return new QuestionViewHolder(question_item);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        holder.bindView(questionList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return null == questionList ? 0 : questionList.size();
    }

    public void setData(List<BbsQuestion> list) {
        questionList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list object given to setData, so setData must run first and that list must be
     * mutable. The caller's list grows as a result.
     */
    public void addData(List<BbsQuestion> list) {
        questionList.addAll(list);
        notifyDataSetChanged();
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView mQuestionTitle;
        private TextView mUpdateTime;
        private TextView mAnsStatus;
        private TextView mHotness;
        private ImageView mHotIcon;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            mQuestionTitle = itemView.findViewById(R.id.tv_question_title);
            mUpdateTime = itemView.findViewById(R.id.tv_update_time);
            mAnsStatus = itemView.findViewById(R.id.tv_answer_status);
            mHotness = itemView.findViewById(R.id.tv_hotness);
            mHotIcon = itemView.findViewById(R.id.iv_hot);
        }

        public void bindView(final BbsQuestion question) {
            mQuestionTitle.setText(question.getQuestion_title());
            mUpdateTime.setText(question.getUpdate_time());
            // An is_hot of 0 hides both the icon and the hotness text but keeps their space,
            // because INVISIBLE is used rather than GONE. Any other value shows both, with the
            // hotness text filled in. Both branches set visibility because holders are reused;
            // otherwise a hidden state would carry over to a hot row.
            if(question.getIs_hot() ==0) {
                mHotIcon.setVisibility(View.INVISIBLE);
                mHotness.setVisibility(View.INVISIBLE);
            }else {
                mHotIcon.setVisibility(View.VISIBLE);
                mHotness.setVisibility(View.VISIBLE);
                mHotness.setText(question.getHotness());
            }

            // The answer text starts with the answer count filled into a format resource, and a
            // status string is then appended to it.
            StringBuilder ansStatus = new StringBuilder(context.getString(R.string.qa_bbs_text_answer_count,question.getAnswer_count()));
            question.getIs_resolved();
            ansStatus.append(context.getString(R.string.qa_bbs_text_answer_status_no));
            mAnsStatus.setText(ansStatus.toString());
            // The listener is reset on every bind so it refers to the question now bound. While no
            // callback is set, taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onViewClick(question);
                    }
                }
            });
        }
    }

    public void setCallBackListener(OnClickCallback callBack) {
        this.callback = callBack;
    }

    public interface OnClickCallback {
        void onViewClick(BbsQuestion question);
    }

}
