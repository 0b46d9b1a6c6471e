/*
 * Shows policy news items in one list with two row layouts chosen per item. getItemViewType
 * returns each entity's type, and onCreateViewHolder inflates the big-image layout for 114 and the
 * small-image layout for any other value. onBindViewHolder sets the click listener and hands the
 * entity to whichever holder class it received. setData replaces and addData appends to mData,
 * both redrawing all rows, and clicks reach the PolicyListListener when one is set.
 */
package com.valrorio.app.component.search.adpter;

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
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.search.R;
import com.valrorio.app.component.search.entity.SearchPolicyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed with the base ViewHolder because one list mixes two holder classes.
 */
public class SearchPolicyAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned copy of the callers' elements, and because getItemViewType reads it, its order
     * decides which layout each position gets.
     */
    private List<SearchPolicyEntity> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private PolicyListListener listener;

    public SearchPolicyAdp(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Replacing can change the type at a position, and notifyDataSetChanged makes RecyclerView ask
     * for types again.
     */
    public void setData(List<SearchPolicyEntity> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(List<SearchPolicyEntity> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 114: item type with the big image
        if (i == 114) {
            View view = inflater.inflate(R.layout.search_policy_item_2, viewGroup, false);
            return new BigImageHolder(view);
        } else {
            // Any type other than 114, including unknown values, falls to the small-image layout.
            View view = inflater.inflate(R.layout.search_policy_item_1, viewGroup, false);
            return new SmallImageHolder(view);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder searchPolicyHolder, int i) {
        final SearchPolicyEntity entity = mData.get(i);
        // Rebuilt on every bind because holders are recycled, with entity captured so the click
        // reports the item this row shows.
        searchPolicyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity);
                }
            }
        });

        // Exactly one of the two checks matches, since onCreateViewHolder builds only
        // BigImageHolder or SmallImageHolder.
        if (searchPolicyHolder instanceof BigImageHolder) {

            ((BigImageHolder) searchPolicyHolder).update(entity);
        }
        if (searchPolicyHolder instanceof SmallImageHolder) {
            ((SmallImageHolder) searchPolicyHolder).update(entity);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses a holder only for positions of the same type, so a big-image holder
        // is never bound to an item of another type.
        return mData.get(position).getType();
    }

    class BigImageHolder extends RecyclerView.ViewHolder {

        private TextView mTitleTv;
        private TextView mTimeTv;
        private ImageView mIconIm;

        public BigImageHolder(@NonNull View itemView) {
            super(itemView);

            mTitleTv = itemView.findViewById(R.id.search_policy_item_news_title_2);
            mTimeTv = itemView.findViewById(R.id.search_policy_item_news_time_2);
            mIconIm = itemView.findViewById(R.id.search_policy_item_im_2);
        }

        /**
         * Loads getIconurl exactly as given, with the shared default request options.
         */
        public void update(SearchPolicyEntity entity) {
            mTimeTv.setText(entity.getTime());
            mTitleTv.setText(entity.getTitle());
            Glide.with(mContext)
                    .load(entity.getIconurl())
                    .apply(Constants.defaultOptions())
                    .into(mIconIm);
        }

    }

    class SmallImageHolder extends RecyclerView.ViewHolder {

        private TextView mTitleTv;
        private TextView mTimeTv;
        private ImageView mIconIm;

        public SmallImageHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.search_policy_item_news_title_1);
            mTimeTv = itemView.findViewById(R.id.search_policy_item_news_time_1);
            mIconIm = itemView.findViewById(R.id.search_policy_item_im_1);
        }

        /**
         * Unlike the big-image row, this row appends getIconurl to BaseUrl.getFileAction() and
         * applies no request options.
         */
        public void update(SearchPolicyEntity entity) {
            mTimeTv.setText(entity.getTime());
            mTitleTv.setText(entity.getTitle());
            Glide.with(mContext)
                    .load(BaseUrl.getFileAction() + entity.getIconurl())
                    .into(mIconIm);
        }
    }

    /**
     * The field is read when a row is clicked, so setting it after rows are bound still takes
     * effect, and null turns clicks off.
     */
    public void setPolicyListListener(PolicyListListener listener) {
        this.listener = listener;
    }

    public interface PolicyListListener {
        void onItemClick(SearchPolicyEntity entity);
    }
}
