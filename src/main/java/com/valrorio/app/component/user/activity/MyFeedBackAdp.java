/*
 * RecyclerView adapter for the user's feedback list. It keeps its own list of FeedBackEntity rows,
 * which setData replaces and addData extends. Each row shows the question and either the latest
 * reply or a waiting message, and a tap opens the detail screen for that feedback id.
 */
package com.valrorio.app.component.user.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.FeedBackEntity;

import java.util.ArrayList;
import java.util.List;

public class MyFeedBackAdp extends RecyclerView.Adapter<MyFeedBackAdp.MyFeedBackHolder> {
    /**
     * Owned list: setData and addData copy the elements in, so later additions to or removals from
     * the caller's list do not show up here.
     */
    private List<FeedBackEntity> mData;
    private LayoutInflater inflater;
    private Context context;

    public MyFeedBackAdp(Context context) {
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
        this.context = context;
    }

    public void setData(List<FeedBackEntity> mData) {
        // Clearing first makes this a full replace, and notifyDataSetChanged redraws every row
        // since no finer change is reported; a null argument throws from addAll.
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void addData(List<FeedBackEntity> mData) {
        // Appends after the existing rows, so 10 rows plus 10 more gives a getItemCount of 20.
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyFeedBackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.user_my_feedback_item,parent,false);
        return new MyFeedBackHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyFeedBackHolder holder, int position) {
        holder.update(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyFeedBackHolder extends RecyclerView.ViewHolder {
        private TextView mMyQuestionTv, mReplyTv, mLookDetails;
        private LinearLayout llFeeedback;

        public MyFeedBackHolder(@NonNull View itemView) {
            super(itemView);
            mMyQuestionTv = (TextView) itemView.findViewById(R.id.user_myfeedback_item_myquesttion_tv);
            mReplyTv = (TextView) itemView.findViewById(R.id.user_myfeedback_item_reply_tv);
            mLookDetails = (TextView) itemView.findViewById(R.id.tv_look_details);
            llFeeedback = (LinearLayout) itemView.findViewById(R.id.ll_feeedback);
        }

        public void update(final FeedBackEntity data) {
            mMyQuestionTv.setText("反馈：" + data.getQuestion());
            // Unanswered feedback shows a fixed waiting message in place of the answer.
            mReplyTv.setText("最新回复：" + (data.isAnswerd() ? data.getAnswer() : "暂未回复，请耐心等待。"));
            // A fresh listener is set on every bind, so a recycled row opens the entity it
            // currently shows.
            llFeeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserMyFeedbackDetailActivity.start(context, data.getFeedId());
                }
            });
        }
    }
}
