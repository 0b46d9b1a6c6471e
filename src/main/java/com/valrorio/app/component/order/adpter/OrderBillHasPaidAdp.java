/*
 * Shows a list of groups, each group a list of OrderKeyValueEntity rows drawn by its own nested
 * RecyclerView. The outer list holds one inner list per row. On bind, the holder passes that inner
 * list to an OrderPriceAdp it created once, so the inner adapter and layout manager are reused as
 * holders are recycled rather than rebuilt on each bind.
 */
package com.valrorio.app.component.order.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：已核算的账单 Adp
 */

public class OrderBillHasPaidAdp extends RecyclerView.Adapter<OrderBillHasPaidAdp.OrderBillHasPaidHolder> {
    private LayoutInflater inflater;

    /**
     * Each element is one outer row; an empty inner list still takes up a row.
     */
    private List<List<OrderKeyValueEntity>> mData;
    private Context mContext;

    public OrderBillHasPaidAdp(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
    }

    public void setData(List<List<OrderKeyValueEntity>> datas){
        mData.clear();
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void addData(List<List<OrderKeyValueEntity>> datas){
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderBillHasPaidHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_bill_has_paid_item, parent, false);
        return new OrderBillHasPaidHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderBillHasPaidHolder holder, int position) {
        holder.update(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class OrderBillHasPaidHolder extends RecyclerView.ViewHolder{

        private RecyclerView mBillhasPaidRecy;
        private OrderPriceAdp mBillHasPaidAdp;

        /**
         * The inner adapter and a vertical LinearLayoutManager are set up here, once per inflated
         * view, which is why update only needs to swap the data.
         */
        public OrderBillHasPaidHolder(@NonNull View itemView) {
            super(itemView);
            mBillHasPaidAdp = new OrderPriceAdp(mContext);
            mBillhasPaidRecy = itemView.findViewById(R.id.order_bill_has_paid_recy);
            mBillhasPaidRecy.setLayoutManager(new LinearLayoutManager(mContext));
            mBillhasPaidRecy.setAdapter(mBillHasPaidAdp);
        }

        /**
         * Hands the whole group to the inner adapter's setData. The outer adapter keeps no per-row
         * state.
         */
        public void update(List<OrderKeyValueEntity> data) {
            mBillHasPaidAdp.setData(data);
        }
    }
}
