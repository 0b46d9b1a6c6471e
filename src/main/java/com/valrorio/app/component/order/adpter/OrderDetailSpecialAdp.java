/*
 * Shows a plain list of strings, one per row, in the order_detail_special_item layout. setData
 * replaces the adapter's own copy of the strings and addData appends to it. Either call redraws
 * the whole list, and each bind simply writes the row's string into its single TextView.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：订单详情 特约服务
 */

public class OrderDetailSpecialAdp extends RecyclerView.Adapter<OrderDetailSpecialAdp.OrderDetailSpecialHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Filled only by copying elements from the caller's list, so the caller's list can change
     * afterwards without affecting the rows until the next setData or addData.
     */
    private List<String> mData;

    public OrderDetailSpecialAdp(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
    }

    public void setData(List<String> datas){
        mData.clear();
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    /**
     * Duplicates are not filtered; the same strings passed twice appear twice.
     */
    public void addData(List<String> datas){
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderDetailSpecialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_detail_special_item, parent, false);
        return new OrderDetailSpecialHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailSpecialHolder holder, int position) {
        holder.update(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class OrderDetailSpecialHolder extends RecyclerView.ViewHolder {

        private TextView mSpecialTv;

        public OrderDetailSpecialHolder(@NonNull View itemView) {
            super(itemView);
            mSpecialTv = itemView.findViewById(R.id.special_tv);
        }

        public void update(String s) {
            mSpecialTv.setText(s);
        }
    }
}
