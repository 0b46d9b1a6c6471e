/*
 * Fills one inner grid of the index list with IndexSubEntity items, each showing a title and an
 * icon. The icon comes from a remote address when one is given, or from a local resource
 * otherwise. The list is replaced with setData or extended with addData, and both rebind all
 * items. Item taps go to the FoundIndexSubListener, which the outer index adapter installs to
 * forward them upward.
 */
package com.valrorio.app.component.found.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.entity.IndexSubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 内嵌条目列表
 */
public class FoundIndexSubAdpter extends RecyclerView.Adapter<FoundIndexSubAdpter.FoundIndexSubHolder> {

    private List<IndexSubEntity> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    public FoundIndexSubAdpter(Context context){
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears and then copies, so rebinding a recycled outer row fully swaps this grid's items. A
     * null list throws in addAll.
     */
    public void setData(List<IndexSubEntity> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items and redraws the whole grid.
     */
    public void addData(List<IndexSubEntity> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FoundIndexSubHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.found_index_adpter_sub_item, viewGroup, false);
        FoundIndexSubHolder holder = new FoundIndexSubHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FoundIndexSubHolder viewHolder, int i) {
        IndexSubEntity entity = mData.get(i);
        viewHolder.update(entity);

        // The listener is rebound on each bind so a reused cell reports its current entity. Taps
        // do nothing until a listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class FoundIndexSubHolder extends RecyclerView.ViewHolder{

        private TextView mTitleTv;
        private ImageView mIconIm;

        /**
         * Both views are looked up once per inflated cell, and update only assigns content.
         */
        public FoundIndexSubHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.found_index_sub_item_tv);
            mIconIm = itemView.findViewById(R.id.found_index_sub_item_im);
        }

        /**
         * The title is set unconditionally. The icon source depends on whether a remote icon
         * string is present.
         */
        public void update(IndexSubEntity entity){
            mTitleTv.setText(entity.getTitle());
            // TextUtils.isEmpty treats both null and "" as absent. A non-empty icon is loaded
            // remotely with the shared default options. Otherwise getPic is passed through
            // Integer.valueOf, and Glide loads an Integer as a drawable resource id.
            if (!TextUtils.isEmpty(entity.getIcon())){
                Glide.with(mContext).load(entity.getIcon()).apply(Constants.defaultOptions()).into(mIconIm);
            } else {
                // 无网络图标时使用本地资源图
                Glide.with(mContext).load(Integer.valueOf(entity.getPic())).into(mIconIm);
            }
        }
    }

    //接口回调
    private FoundIndexSubListener listener;
    public void setFoundIndexSubListener(FoundIndexSubListener listener){
        this.listener = listener;
    }
    public interface FoundIndexSubListener{
        void onItemClick(IndexSubEntity entity);
    }
    //接口回调 --end
}
