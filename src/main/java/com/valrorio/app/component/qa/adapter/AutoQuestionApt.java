/*
 * Shows automatic Q&A questions in a RecyclerView, one text row per question, and reports taps on
 * a row through an OnClickCallback. setData replaces the list and redraws everything. The context
 * captured while holders are created is later used to format each row's text.
 */
package com.valrorio.app.component.qa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.qa.R;
import com.valrorio.app.component.qa.entity.AutoQuestion;

import java.util.List;

public class AutoQuestionApt extends RecyclerView.Adapter<AutoQuestionApt.QuestionViewHolder> {

    private Context context;

    private List<AutoQuestion> questionList;

    private OnClickCallback callback;

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is stored so that bindView can look up the format string. RecyclerView
        // always creates a holder before binding one, so the context is set by the time bindView
        // runs.
        context = parent.getContext();
        View question_item = LayoutInflater.from(context).inflate(R.layout.qa_item_question, parent, false);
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

    public void setData(List<AutoQuestion> list) {
        // The caller's list reference is kept rather than copied, so later changes to it appear
        // only after another notify.
        questionList = list;
        notifyDataSetChanged();
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView mQuestionTitle;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            mQuestionTitle = itemView.findViewById(R.id.tv_question_title);
        }

        public void bindView(final AutoQuestion question) {
            // The row text comes from a format resource filled with the question's sn and its
            // question text.
            mQuestionTitle.setText(context.getResources().getString(R.string.qa_message_text_question_list,
                    question.getSn(), question.getQuestion()));
            // The listener is replaced on every bind, so a reused row always reports the question
            // it currently shows.
            mQuestionTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onViewClick(question);
                }
            });
        }
    }

    public void setCallBackListener(OnClickCallback callBack) {
        this.callback = callBack;
    }

    public interface OnClickCallback {
        void onViewClick(AutoQuestion question);
    }

}
