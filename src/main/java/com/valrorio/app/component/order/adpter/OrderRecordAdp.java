/*
 * Shows order payment records as RecyclerView rows with price, service, reduction, date and
 * payment time text. setData replaces the records and addData appends to them, and each call
 * refreshes the whole list. Each holder finds its five text views once and update rewrites all of
 * them on every bind.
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
import com.valrorio.app.component.order.entitiy.OrderRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordAdp extends RecyclerView.Adapter<OrderRecordAdp.OrderRecordHolder> {
    /**
     * Holds copies of the entries passed in, never the caller's list itself.
     */
    private List<OrderRecordEntity> mData;
    private Context mContext;
    private LayoutInflater inflater;

    public OrderRecordAdp(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }

    /**
     * Clears before adding, so a null list leaves the adapter empty and then throws
     * NullPointerException from addAll.
     */
    public void setData(List<OrderRecordEntity> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the existing records and adds the new ones after them, then rebinds every row.
     */
    public void addData(List<OrderRecordEntity> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public OrderRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.order_record_item, parent, false);
        return new OrderRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderRecordHolder holder, int position) {
        // position is always below mData.size(), because getItemCount reports that size.
        OrderRecordEntity entity = mData.get(position);
        holder.update(entity);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class OrderRecordHolder extends RecyclerView.ViewHolder {
        private TextView mPayTv;
        private TextView mServiceTv;
        private TextView mLessTv;
        private TextView mDateTv;
        private TextView mPayTimeTv;

        /**
         * The ids must exist in order_record_item, or these fields stay null and update throws
         * NullPointerException.
         */
        public OrderRecordHolder(@NonNull View itemView) {
            super(itemView);
            mPayTv = itemView.findViewById(R.id.record_item_pay_tv);
            mServiceTv = itemView.findViewById(R.id.record_item_service_tv);
            mLessTv = itemView.findViewById(R.id.record_item_less_tv);
            mDateTv = itemView.findViewById(R.id.record_item_date_tv);
            mPayTimeTv = itemView.findViewById(R.id.record_item_pay_time_tv);
        }

        /**
         * Every field is written on each bind, so a recycled row never shows text left over from
         * an earlier record.
         */
        public void update(OrderRecordEntity entity) {
            mPayTv.setText(entity.getPrice());
            mServiceTv.setText(entity.getService());
            mLessTv.setText(entity.getLessPrice());
            mDateTv.setText(entity.getDate());
            mPayTimeTv.setText(entity.getmPayTime());
        }
    }
}
