/*
 * Lists unpaid bills, each row showing a time, a price and a checkbox, and lets the user pick any
 * number of them. Picked entities live in mSelectData, separate from the row data. A tap on a
 * row's checkbox toggles its entity there and redraws every row. update then sets each checkbox
 * from isCheck, so the shown state is rebuilt from mSelectData on each bind rather than kept in
 * the view.
 */
package com.valrorio.app.component.order.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.entitiy.OrderBillWaitPayEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：待缴费的账单
 */

public class OrderBillWaitPayAdp extends RecyclerView.Adapter<OrderBillWaitPayAdp.OrderBillWaitPayHolder> {
    private LayoutInflater inflater;

    private Context mContext;
    private List<OrderBillWaitPayEntity> mData;
    /**
     * A multi-select set kept as a list. Membership is tested with contains, so it depends on the
     * entity's equals. setData and addData leave it untouched.
     */
    private List<OrderBillWaitPayEntity> mSelectData;

    public OrderBillWaitPayAdp(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
        this.mSelectData = new ArrayList<>();
    }

    public void setData(List<OrderBillWaitPayEntity> datas){
        mData.clear();
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void addData(List<OrderBillWaitPayEntity> datas){
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderBillWaitPayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_bill_wait_paid_item, parent, false);
        return new OrderBillWaitPayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderBillWaitPayHolder holder, int position) {
        final OrderBillWaitPayEntity entity = mData.get(position);
        holder.update(entity);

        // Set again on every bind because holders are recycled. The listener captures this row's
        // entity and replaces the one from the holder's previous binding.
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkEntity(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class OrderBillWaitPayHolder extends RecyclerView.ViewHolder{

        private CheckBox mCheckBox;
        private TextView mTimeTv;
        private TextView mPriceTv;

        public OrderBillWaitPayHolder(@NonNull View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.wait_pay_bill_check);
            mTimeTv = itemView.findViewById(R.id.wait_pay_bill_time_tv);
            mPriceTv = itemView.findViewById(R.id.wait_pay_bill_price_tv);
        }

        public void update(OrderBillWaitPayEntity entity) {
            mCheckBox.setChecked(isCheck(entity));
            mTimeTv.setText(entity.getTime());
            mPriceTv.setText(entity.getPrice());
        }
    }

    /**
     * 是否选中
     */
    public boolean isCheck(OrderBillWaitPayEntity entity){
        return mSelectData.contains(entity);
    }

    /**
     * 获得选中的数据
     */
    public List<OrderBillWaitPayEntity> getCheckData(){
        // Returns the live list, not a copy, so later toggles change what the caller holds.
        return mSelectData;
    }

    /**
     * 选择 取消选择
     */
    public void checkEntity(OrderBillWaitPayEntity entity){
        if(mSelectData.contains(entity)){
            mSelectData.remove(entity);
        } else {
            mSelectData.add(entity);
        }
        this.notifyDataSetChanged();
    }
}
