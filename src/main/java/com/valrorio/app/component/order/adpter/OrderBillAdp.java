/*
 * Shows a list of key/value rows, one per OrderKeyValueEntity, in the order_detail_bill_item
 * layout, with both texts tinted by the entity's colour. Callers fill the adapter through setData,
 * which replaces the rows, or addData, which appends to them. Both calls redraw the whole list.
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

public class OrderBillAdp extends RecyclerView.Adapter<OrderBillAdp.OrderBillHolder> {
    private LayoutInflater inflater;

    private Context mContext;
    /**
     * Owned by the adapter. The caller's elements are copied in with addAll, so later changes to
     * the passed list do not show until setData or addData runs again.
     */
    private List<OrderKeyValueEntity> mData;

    public OrderBillAdp(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
    }

    public void setData(List<OrderKeyValueEntity> datas){
        mData.clear();
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void addData(List<OrderKeyValueEntity> datas){
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderBillHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_detail_bill_item, parent, false);
        return new OrderBillHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderBillHolder holder, int position) {
        holder.update(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * An inner (non-static) class, so update can reach the adapter's mContext for resources.
     */
    class OrderBillHolder extends RecyclerView.ViewHolder{

        private TextView mKeyTv;
        private TextView mValueTv;

        public OrderBillHolder(@NonNull View itemView) {
            super(itemView);
            mKeyTv = itemView.findViewById(R.id.order_detail_bill_key_tv);
            mValueTv = itemView.findViewById(R.id.order_detail_bill_value_tv);
        }

        public void update(OrderKeyValueEntity entity) {
            mKeyTv.setText(entity.getKey());
            mValueTv.setText(entity.getValue());
            // entity.getColor() is used as a colour resource id and resolved through the Context's
            // resources. The key and the value get the same colour.
            mKeyTv.setTextColor(mContext.getResources().getColor(entity.getColor()));
            mValueTv.setTextColor(mContext.getResources().getColor(entity.getColor()));
        }
    }
}
