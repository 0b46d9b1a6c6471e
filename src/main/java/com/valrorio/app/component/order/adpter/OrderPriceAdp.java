/*
 * Shows a list of key/value price rows in RecyclerView rows, each with an extra text line, where
 * the key and value take a text color named by the entity. setData replaces the rows and addData
 * appends to them, and each call refreshes the whole list. The holders are inner classes that read
 * the adapter's context to resolve colors.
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

public class OrderPriceAdp extends RecyclerView.Adapter<OrderPriceAdp.OrderPriceHolder> {

    /**
     * Filled only by copying from setData and addData, never by keeping the caller's list.
     */
    private List<OrderKeyValueEntity> mData;
    private Context mContext;
    private LayoutInflater inflater;

    public OrderPriceAdp(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }

    /**
     * A null list throws NullPointerException from addAll, after the old rows have already been
     * cleared.
     */
    public void setData(List<OrderKeyValueEntity> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<OrderKeyValueEntity> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderPriceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_detail_price_item, parent, false);
        return new OrderPriceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderPriceHolder holder, int position) {
        OrderKeyValueEntity entity = mData.get(position);
        holder.update(entity);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Non-static so update can reach the adapter's mContext when it resolves colors.
     */
    class OrderPriceHolder extends RecyclerView.ViewHolder {
        private TextView mKeyTv;
        private TextView mValueTv;
        private TextView mExtraTv;

        public OrderPriceHolder(@NonNull View itemView) {
            super(itemView);
            mKeyTv = itemView.findViewById(R.id.order_detail_price_key_tv);
            mValueTv = itemView.findViewById(R.id.order_detail_price_value_tv);
            mExtraTv = itemView.findViewById(R.id.order_detail_price_extra_tv);
        }

        public void update(OrderKeyValueEntity entity) {
            mKeyTv.setText(entity.getKey());
            mValueTv.setText(entity.getValue());
            // getColor is passed a color resource id here, so getColor on the entity must return
            // an id such as R.color.x; a value that is not a resource makes Resources throw
            // NotFoundException.
            mKeyTv.setTextColor(mContext.getResources().getColor(entity.getColor()));
            mValueTv.setTextColor(mContext.getResources().getColor(entity.getColor()));
            // Set on every bind, so a recycled row never keeps the extra text of its previous
            // entry.
            mExtraTv.setText(entity.getExtra());
        }
    }
}
