/*
 * Shows key/value rows of FoundOrderDetailItemEntity in a RecyclerView. Each row can override the
 * value text color. setData replaces the list and addData appends to it, with every row rebound
 * each time. Rows have no click handling.
 */
package com.valrorio.app.component.found.adpter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.entity.FoundOrderDetailItemEntity;

import java.util.ArrayList;
import java.util.List;

public class FoundOrderAdpter extends RecyclerView.Adapter<FoundOrderAdpter.SimpleHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Created empty in the constructor and owned by the adapter. Entries are copied in by
     * reference.
     */
    private List<FoundOrderDetailItemEntity> mData;

    public FoundOrderAdpter(Context mContext){
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        mData = new ArrayList<>();
    }

    /**
     * Clears before copying, so an empty list clears the view. A null list throws in addAll.
     */
    public void setData(List<FoundOrderDetailItemEntity> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<FoundOrderDetailItemEntity> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.found_order_detail_item, viewGroup, false);
        SimpleHolder holder = new SimpleHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleHolder viewHolder, int i) {
        FoundOrderDetailItemEntity entity = mData.get(i);
        viewHolder.update(entity);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches both text views and the value view's original colors, once per inflated row.
     */
    class SimpleHolder extends RecyclerView.ViewHolder{
        private TextView mKeyTv;
        private TextView mValuesTv;
        private ColorStateList mDefaultValueColors;

        public SimpleHolder(@NonNull View itemView) {
            super(itemView);
            mKeyTv = itemView.findViewById(R.id.card_order_detail_info_key_tv);
            mValuesTv = itemView.findViewById(R.id.card_order_detail_info_value_tv);
            // The layout's colors are captured before any update changes them, so a row can be
            // restored when it is reused.
            mDefaultValueColors = mValuesTv.getTextColors();
        }

        public void update(FoundOrderDetailItemEntity entity){
            // -1 means no override, so the captured default colors are restored. Any other value
            // is resolved as a color resource id. Without the else branch, a row recycled from a
            // red-valued entry to a plain one would keep the red.
            if (entity.getTextColor() != -1){
                mValuesTv.setTextColor(mContext.getResources().getColor(entity.getTextColor()));
            } else {
                mValuesTv.setTextColor(mDefaultValueColors);
            }
            mKeyTv.setText(entity.getKey());
            mValuesTv.setText(entity.getValue());
        }
    }
}
