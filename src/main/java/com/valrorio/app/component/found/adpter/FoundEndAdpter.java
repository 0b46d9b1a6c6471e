/*
 * Shows finished-order rows built from FoundOrderListEntity in a RecyclerView. Each row has a
 * labelled order number, a state text, a Glide-loaded cover, and title, place, distance and time
 * text. setData replaces the list and addData appends to it, and both rebind every row. Row taps
 * go to the FoundEndListener set through setFoundEndListener, and nothing happens while it is
 * null.
 */
package com.valrorio.app.component.found.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.entity.FoundOrderListEntity;

import java.util.ArrayList;
import java.util.List;

public class FoundEndAdpter extends RecyclerView.Adapter<FoundEndAdpter.FoundEndHolder> {

    /**
     * Backing list that the adapter owns. Entries are copied in by reference, so the caller's list
     * can change freely afterwards.
     */
    private List<FoundOrderListEntity> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    public FoundEndAdpter(Context context){
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears first, so an empty list leaves no rows. A null argument throws inside addAll.
     */
    public void setData(List<FoundOrderListEntity> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so paging in 5 orders after 10 gives 15 rows, and all of them are
     * redrawn.
     */
    public void addData(List<FoundOrderListEntity> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FoundEndHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row layout includes the order-number and state views in addition to the card views
        // that the holder looks up by the same ids as the card rows.
        View v = inflater.inflate(R.layout.found_card_order_list_end_item, viewGroup, false);
        FoundEndHolder holder = new FoundEndHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FoundEndHolder viewHolder, int i) {
        FoundOrderListEntity entity = mData.get(i);
        viewHolder.update(entity);


        // The click listener is rebound on every bind so a recycled row reports its current
        // entity. The listener field is read only when the tap happens.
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

    /**
     * Each view is looked up once per inflated row in the constructor. update then only sets
     * content, which RecyclerView calls for every position the holder is reused for.
     */
    class FoundEndHolder extends RecyclerView.ViewHolder{

        private TextView mOrderNumTv;
        private TextView mStateTv;
        private ImageView mIconIm;
        private TextView mTitleTv;
        /**
         * 地址
         */
        private TextView mPlaceTv;
        /**
         * 距离
         */
        private TextView mDistanceTv;
        /**
         * 时间
         */
        private TextView mTimeTv;

        public FoundEndHolder(@NonNull View itemView) {
            super(itemView);
            mOrderNumTv = itemView.findViewById(R.id.card_order_list_ordernum_tv);
            mStateTv = itemView.findViewById(R.id.card_order_list_state_tv);
            mIconIm = itemView.findViewById(R.id.found_card_im);
            mTitleTv = itemView.findViewById(R.id.found_card_title_tv);
            mPlaceTv = itemView.findViewById(R.id.found_card_place_tv);
            mDistanceTv = itemView.findViewById(R.id.found_card_distance_tv);
            mTimeTv = itemView.findViewById(R.id.found_card_time_tv);
        }

        public void update(FoundOrderListEntity entity){
            // A fixed label is prepended to the order number. String concatenation turns a null
            // order number into the text "null".
            mOrderNumTv.setText("订单编号：" + entity.getOrdernum());
            mStateTv.setText(entity.getState());

            // Applies the shared request options from Constants.defaultOptions, unlike the plain
            // card list, before loading the cover into the icon view.
            Glide.with(mContext).load(entity.getCover()).apply(Constants.defaultOptions()).into(mIconIm);
            mTitleTv.setText(entity.getTitle());
            mPlaceTv.setText(entity.getPlace());
            mDistanceTv.setText(entity.getDistance());
            mTimeTv.setText(entity.getTime());
        }
    }

    //接口回调
    private FoundEndListener listener;
    /**
     * Can be set or replaced at any time, because onClick reads the field when the tap happens.
     */
    public void setFoundEndListener(FoundEndListener listener){
        this.listener = listener;
    }
    public interface FoundEndListener{
        void onItemClick(FoundOrderListEntity entity);
    }
    //接口回调 --end
}
