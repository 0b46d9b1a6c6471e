/*
 * Shows cancellation reasons, each with a checkbox, and keeps at most one selected at a time.
 * mSelectData holds the choice: setData resets it to the first reason, and a checkbox tap through
 * checkData replaces it. Each bind reads it back through isCheck to set the box, so the whole list
 * is redrawn after every change.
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
import com.valrorio.app.component.order.entitiy.OrderCancleReasonEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：退单原因 Adp
 */

public class OrderCancleResaonAdp extends RecyclerView.Adapter<OrderCancleResaonAdp.OrderCancleReasonHolder> {
    private LayoutInflater inflater;

    private Context mContext;
    private List<OrderCancleReasonEntity> mData;
    private List<OrderCancleReasonEntity> mSelectData;

    public OrderCancleResaonAdp(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);

        mData = new ArrayList<>();
        mSelectData = new ArrayList<>();
    }

    public void setData(List<OrderCancleReasonEntity> datas){
        mData.clear();
        mSelectData.clear();
        mData.addAll(datas);

        // For example, setData([A, B, C]) leaves [A] selected. An empty list leaves nothing
        // selected, so getSelectDatas returns an empty list.
        if(datas.size() >= 1){ //默认第一项选中
            mSelectData.add(mData.get(0));
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends rows but leaves the current selection unchanged.
     */
    public void addData(List<OrderCancleReasonEntity> datas){
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderCancleReasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_cancle_reson_item, parent, false);
        return new OrderCancleReasonHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderCancleReasonHolder holder, int position) {
        final OrderCancleReasonEntity entity = mData.get(position);
        holder.update(entity);

        // Set on each bind since holders are recycled; the listener captures this row's entity.
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkData(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 获得选择的数据
     */
    public List<OrderCancleReasonEntity> getSelectDatas() {
        // Returns the live list, holding zero or one entity.
        return mSelectData;
    }

    /**
     * 是否已经选择
     *
     * @param entity 要判断的条目
     * @return 是否已经选择
     */
    public boolean isCheck(OrderCancleReasonEntity entity) {
        if (mSelectData.contains(entity)) {
            return true;
        }
        return false;
    }

    /**
     * 选择
     *
     * @param entity 选择的条目
     */
    public void checkData(OrderCancleReasonEntity entity) {
        // Clearing first makes the choice single: with [A] selected, tapping C gives [C]. Tapping
        // the reason that is already selected keeps it selected, so the user cannot clear the
        // choice.
        mSelectData.clear();

        mSelectData.add(entity);
        this.notifyDataSetChanged();
    }

    /**
     * An inner class, so update can call the adapter's isCheck.
     */
    class OrderCancleReasonHolder extends RecyclerView.ViewHolder {

        private TextView mReasonTv;
        private CheckBox mCheckBox;

        public OrderCancleReasonHolder(@NonNull View itemView) {
            super(itemView);
            mReasonTv = itemView.findViewById(R.id.reason_item_name_tv);
            mCheckBox = itemView.findViewById(R.id.reson_item_check);
        }

        public void update(OrderCancleReasonEntity entity) {
            mReasonTv.setText(entity.getReason());
            mCheckBox.setChecked(isCheck(entity));
        }
    }

}
