/*
 * Shows the key/value entries of one renewal option, one text pair per row, inside an outer row of
 * OrderRenwalRentAdp. Clicking any row reports the whole entry list rather than the single row
 * that was tapped, so the outer adapter can select the option as a unit. setData replaces the
 * entries and addData appends to them, and each call refreshes every row.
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

public class OrderRenwalRentPriceAdp extends RecyclerView.Adapter<OrderRenwalRentPriceAdp.OrderRenwalRentPriceHolder> {

    private List<OrderKeyValueEntity> mData;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Stays null until setOrderRenwalRentPriceListener is called; clicks are ignored until then.
     */
    private OrderRenwalRentPriceListener listener;


    public OrderRenwalRentPriceAdp(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }


    /**
     * The outer holder calls this on each bind, so entries left over from the option a recycled
     * row showed before are cleared first.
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
    public OrderRenwalRentPriceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_renwalrent_price_item, parent, false);
        return new OrderRenwalRentPriceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderRenwalRentPriceHolder holder, int position) {
        // The tapped entry is only displayed; it is not part of what the click reports.
        OrderKeyValueEntity entity = mData.get(position);
        holder.update(entity);
        // Every row gets a click handler that reports the same thing, so tapping any row of an
        // option selects that option as a whole.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes a snapshot of this adapter's list, so later setData calls for this
                    // holder do not change it.
                    listener.onItemClick(new ArrayList<>(mData));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class OrderRenwalRentPriceHolder extends RecyclerView.ViewHolder {
        private TextView mKeyTv;
        private TextView mValueTv;

        public OrderRenwalRentPriceHolder(@NonNull View itemView) {
            super(itemView);
            mKeyTv = itemView.findViewById(R.id.renwalrent_price_item_key);
            mValueTv = itemView.findViewById(R.id.renwalrent_price_item_value);
        }

        /**
         * Only key and value are shown; any other data on the entity is ignored here.
         */
        public void update(OrderKeyValueEntity entity) {
            mKeyTv.setText(entity.getKey());
            mValueTv.setText(entity.getValue());

        }
    }

    /**
     * A later call replaces the listener; the outer holder sets it once when it is created.
     */
    public void setOrderRenwalRentPriceListener(OrderRenwalRentPriceListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the whole entry list of the option that was clicked, not the single entry.
     */
    public interface OrderRenwalRentPriceListener {
        void onItemClick(List<OrderKeyValueEntity> data);
    }
}
