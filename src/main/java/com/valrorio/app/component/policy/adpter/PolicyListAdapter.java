/*
 * Shows PolicyEntity items in a list, each inflated from a single layout and bound by
 * BigImageHolder with time, title and an image that Glide loads from BaseUrl.getFileAction()
 * joined with the entity's icon path. setData replaces the adapter's own list contents, and
 * addData appends to them; both refresh every row. A tap passes the row's entity to the listener
 * given to setPolicyListListener, if one is set.
 */
package com.valrorio.app.component.policy.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.utils.BaseUrl;
import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.entity.PolicyEntity;

import java.util.ArrayList;
import java.util.List;

public class PolicyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list and copies entries into it, so later changes to the caller's list
     * don't affect it. A null argument makes addAll throw.
     */
    private List<PolicyEntity> mData = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private PolicyListListener listener;

    public void setData(List<PolicyEntity> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<PolicyEntity> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public PolicyListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The view type is ignored here: every row uses the big-image layout and holder.
        View v = inflater.inflate(R.layout.policy_list_item_2, viewGroup, false);
        return new PolicyListAdapter.BigImageHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final PolicyEntity entity =  mData.get(position);
        // A fresh listener is made on each bind to capture this row's entity; the listener field
        // is read at click time, so one set after binding still receives taps.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity);
                }
            }
        });
        if (viewHolder instanceof  BigImageHolder) {
            ((BigImageHolder) viewHolder).update(entity);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's type only sets the pooling key, because onCreateViewHolder creates the same
        // holder for every type.
        return mData.get(position).getType();
    }

    class SmallImageHolder extends RecyclerView.ViewHolder {
        // 小图
        private ImageView mIconIm;
        private TextView mTitleTv;
        private TextView mTimeTv;

        public SmallImageHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.policy_item_news_title_1);
            mTimeTv = itemView.findViewById(R.id.policy_item_news_time_1);
            mIconIm = itemView.findViewById(R.id.policy_item_im_1);
        }

        public void update(PolicyEntity entity) {
            mTimeTv.setText(entity.getTime());
            mTitleTv.setText(entity.getTitle());
            Glide.with(mContext).load(BaseUrl.getFileAction() + entity.getIconurl()).into(mIconIm);
        }
    }

    /**
     * Binds the views with the "_2" ids from policy_list_item_2.
     */
    class BigImageHolder extends RecyclerView.ViewHolder {
        // 大图
        private ImageView mIconIm;
        private TextView mTitleTv;
        private TextView mTimeTv;

        public BigImageHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.policy_item_news_title_2);
            mTimeTv = itemView.findViewById(R.id.policy_item_news_time_2);
            mIconIm = itemView.findViewById(R.id.policy_item_im_2);
        }

        public void update(PolicyEntity entity) {
            mTimeTv.setText(entity.getTime());
            mTitleTv.setText(entity.getTitle());
            // The image URL is plain string concatenation of the file-action prefix and the icon
            // path; Glide ties the request to mContext.
            Glide.with(mContext).load(BaseUrl.getFileAction() + entity.getIconurl()).into(mIconIm);
        }
    }

    /**
     * Passing null stops click delivery, because onClick checks for null.
     */
    public void setPolicyListListener(PolicyListListener listener) {
        this.listener = listener;
    }
    public interface PolicyListListener {
        void onItemClick(PolicyEntity entity);
    }
}
