/*
 * Builds a two-level list. Each outer row shows an IndexEntity title above its own 4-column grid
 * of IndexSubEntity items, driven by a FoundIndexSubAdpter that each holder creates. Data enters
 * through setData or addData on the outer list, and update passes each entity's sub-list to the
 * holder's inner adapter. Taps on inner items are forwarded through the outer FoundIndexListener,
 * so a caller registers a single listener for all grids. When the isLimit constructor flag is set,
 * at most 8 outer rows are shown.
 */
package com.valrorio.app.component.found.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.entity.IndexEntity;
import com.valrorio.app.component.found.entity.IndexSubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级列表，每个条目内嵌一个子列表
 */
public class FoundIndexAdpter extends RecyclerView.Adapter<FoundIndexAdpter.FoundIndexHolder> {

    private List<IndexEntity> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * 是否限制条目个数
     */
    private boolean isLimit = false;

    public FoundIndexAdpter(Context context){
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Passing true caps the visible outer rows at 8. The one-argument constructor leaves the list
     * uncapped.
     */
    public FoundIndexAdpter(Context context,boolean isLimit){
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.isLimit = isLimit;
    }

    public void setData(List<IndexEntity> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<IndexEntity> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. It includes entries beyond the 8-row cap.
     */
    public List<IndexEntity> getData(){
        return mData;
    }

    @NonNull
    @Override
    public FoundIndexHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.found_index_adpter_item, viewGroup, false);
        FoundIndexHolder holder = new FoundIndexHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FoundIndexHolder viewHolder, int i) {
        IndexEntity entity = mData.get(i);
        viewHolder.update(entity);
    }

    @Override
    public int getItemCount() {
        // With the cap on, 20 entities show 8 rows and 5 entities show all 5. Without it, every
        // entity gets a row.
        if (isLimit){
            if (mData.size() > 8){
                return 8;
            } else {
                return mData.size();
            }
        } else {
            return mData.size();
        }
    }

    class FoundIndexHolder extends RecyclerView.ViewHolder{

        private TextView mTitleTv;
        private RecyclerView mRecy;
        private FoundIndexSubAdpter mAdp;

        public FoundIndexHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.found_index_item_tv);
            mRecy = itemView.findViewById(R.id.found_index_item_recy);
            // Each inner grid has 4 columns, so 10 sub-items lay out in rows of 4, 4 and 2.
            mRecy.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Each holder gets one inner adapter, created once and reused whenever the holder is
            // rebound to another outer entity.
            mAdp = new FoundIndexSubAdpter(mContext);
            mRecy.setAdapter(mAdp);
            // Inner taps bubble up to the outer listener field, which is read at click time.
            // Setting the listener after holders exist still works.
            mAdp.setFoundIndexSubListener(new FoundIndexSubAdpter.FoundIndexSubListener() {
                @Override
                public void onItemClick(IndexSubEntity entity) {
                    if (listener != null) {
                        listener.onItemClick(entity);
                    }
                }
            });
        }

        public void update(IndexEntity entity){
            mTitleTv.setText(entity.getTitle());
            // When the sub-list is null, setData is skipped and the inner adapter keeps its
            // current contents.
            if (entity.getmList() != null){
                mAdp.setData(entity.getmList());
            }
        }
    }

    //接口回调
    private FoundIndexListener listener;
    public void setFoundIndexListener(FoundIndexListener listener){
        this.listener = listener;
    }
    public interface FoundIndexListener{
        void onItemClick(IndexSubEntity entity);
    }
    //接口回调 --end

}
