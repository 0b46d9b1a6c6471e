/*
 * Shows order-detail key/value rows from FoundOrderDetailEntity, each with an optional value color
 * override. setData replaces the list and addData appends to it, and both redraw all rows. A tap
 * is forwarded to the FoundOrderDetailListener only for rows whose typestate is "CHECK"; taps on
 * other rows do nothing.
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
import com.valrorio.app.component.found.entity.FoundOrderDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class FoundOrderDetailAdpter extends RecyclerView.Adapter<FoundOrderDetailAdpter.FoundOrderDetailHolder> {

    /**
     * The adapter owns this list, and entries are copied in by reference.
     */
    private List<FoundOrderDetailEntity> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    public FoundOrderDetailAdpter(Context context){
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears then copies, so the view shows exactly the given rows. A null list throws in addAll.
     */
    public void setData(List<FoundOrderDetailEntity> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<FoundOrderDetailEntity> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FoundOrderDetailHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.found_card_order_detail_info_item, viewGroup, false);
        FoundOrderDetailHolder holder = new FoundOrderDetailHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FoundOrderDetailHolder viewHolder, int i) {
        FoundOrderDetailEntity entity = mData.get(i);
        viewHolder.update(entity);
        // The listener is attached on every bind so a reused row tests and reports its current
        // entity.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Putting the constant first makes a null typestate compare false instead of
                // throwing. Only the exact text "CHECK" passes, so "check" does not.
                if ("CHECK".equals(entity.getTypestate())){
                    listener.onItemClick(entity);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class FoundOrderDetailHolder extends RecyclerView.ViewHolder{

        private TextView mKeyTv;
        private TextView mValuesTv;
        private ColorStateList mDefaultValueColors;

        public FoundOrderDetailHolder(@NonNull View itemView) {
            super(itemView);
            mKeyTv = itemView.findViewById(R.id.card_order_detail_info_key_tv);
            mValuesTv = itemView.findViewById(R.id.card_order_detail_info_value_tv);
            // The layout's value colors are captured before any override, so a recycled row can be
            // restored.
            mDefaultValueColors = mValuesTv.getTextColors();
        }

        public void update(FoundOrderDetailEntity entity){
            // -1 restores the captured defaults. Any other value is resolved as a color resource
            // id. The reset keeps a recycled row from keeping a previous row's override.
            if (entity.getTextColor() != -1){
                mValuesTv.setTextColor(mContext.getResources().getColor(entity.getTextColor()));
            } else {
                mValuesTv.setTextColor(mDefaultValueColors);
            }
            mKeyTv.setText(entity.getKey());
            mValuesTv.setText(entity.getValue());
        }
    }

    //接口回调
    private FoundOrderDetailListener listener;
    /**
     * The listener is read at click time, so it can be set after the rows are bound.
     */
    public void setFoundOrderDetailListener(FoundOrderDetailListener listener){
        this.listener = listener;
    }
    public interface FoundOrderDetailListener{
        void onItemClick(FoundOrderDetailEntity entity);
    }
    //接口回调 --end
}
