/*
 * Binds a list of OrderKeyValueEntity rows into the same order_detail_bill_item layout as
 * OrderBillAdp, but tints only the value text. Data enters through setData, which clears and
 * refills the adapter's own list, or addData, which appends. Each call triggers a full redraw, and
 * onBindViewHolder hands the row's entity to its holder.
 */
package com.valrorio.app.component.order.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：账单 条目 Adp
 */

public class OrderBillCommonDetailAdp extends RecyclerView.Adapter<OrderBillCommonDetailAdp.OrderBillCommonDetailHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<OrderKeyValueEntity> mData;

    public OrderBillCommonDetailAdp(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
    }

    public void setData(List<OrderKeyValueEntity> datas){
        mData.clear();
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so calling it twice with the same list shows those rows twice.
     */
    public void addData(List<OrderKeyValueEntity> datas){
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderBillCommonDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_detail_bill_item, parent, false);
        return new OrderBillCommonDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderBillCommonDetailHolder holder, int position) {
        holder.update(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * An inner class, so it can read the adapter's mContext.
     */
    class OrderBillCommonDetailHolder extends RecyclerView.ViewHolder{
        private TextView mKeyTv;
        private TextView mValueTv;

        public OrderBillCommonDetailHolder(@NonNull View itemView) {
            super(itemView);
            mKeyTv = itemView.findViewById(R.id.order_detail_bill_key_tv);
            mValueTv = itemView.findViewById(R.id.order_detail_bill_value_tv);
        }

        /**
         * The key keeps whatever colour the layout gives it. Only the value is coloured, from the
         * entity's colour resource id, unlike OrderBillAdp, which colours both.
         */
        public void update(OrderKeyValueEntity entity){
            mKeyTv.setText(entity.getKey());
            mValueTv.setText(entity.getValue());
            mValueTv.setTextColor(mContext.getResources().getColor(entity.getColor()));
        }
    }
}
