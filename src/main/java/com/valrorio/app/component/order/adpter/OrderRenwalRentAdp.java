/*
 * Shows renewal options as RecyclerView rows, where each option is a list of key/value entries
 * drawn by its own nested OrderRenwalRentPriceAdp. Exactly one option at a time is marked as
 * checked, through mSelectData. A click on any entry inside a nested list reaches checkData
 * through the holder's listener, which replaces the selection and rebinds every row, and update
 * then draws the red stroke and check icon only on the option that isCheck finds.
 */
package com.valrorio.app.component.order.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderRenwalRentAdp extends RecyclerView.Adapter<OrderRenwalRentAdp.OrderRenwalRentHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Each element is a whole option, that is, one row of this adapter.
     */
    private List<List<OrderKeyValueEntity>> mData;

    /**
     * Holds at most one list: setData adds at most one and checkData clears before adding.
     */
    private List<List<OrderKeyValueEntity>> mSelectData;

    public OrderRenwalRentAdp(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
        mSelectData = new ArrayList<>();
    }


    /**
     * After replacing the options, the first one becomes the default selection; with an empty list
     * nothing is selected and every row draws unchecked.
     */
    public void setData(List<List<OrderKeyValueEntity>> list) {
        mData.clear();
        mSelectData.clear();
        mData.addAll(list);
        if (mData.size() >= 1) {
            mSelectData.add(mData.get(0));
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves the selection as it is, so appended options start out unchecked.
     */
    public void addData(List<List<OrderKeyValueEntity>> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderRenwalRentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_renwalrent_item, parent, false);
        return new OrderRenwalRentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderRenwalRentHolder holder, int position) {
        List<OrderKeyValueEntity> list = mData.get(position);
        holder.update(list);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class OrderRenwalRentHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mCheckRel;
        private ImageView mCheckIm;
        private RecyclerView mRecy;
        /**
         * Each holder owns its nested adapter, created once here and fed a new list on every bind.
         */
        private OrderRenwalRentPriceAdp mAdp;

        public OrderRenwalRentHolder(@NonNull View itemView) {
            super(itemView);
            mCheckRel = itemView.findViewById(R.id.renwalrent_item_check_rel);
            mCheckIm = itemView.findViewById(R.id.renwalrent_item_check_im);
            mAdp = new OrderRenwalRentPriceAdp(mContext);
            // Clicks inside the nested list pass a copy of that option's entries, which checkData
            // stores as the new selection.
            mAdp.setOrderRenwalRentPriceListener(new OrderRenwalRentPriceAdp.OrderRenwalRentPriceListener() {
                @Override
                public void onItemClick(List<OrderKeyValueEntity> list) {
                    checkData(list);
                }
            });
            mRecy = itemView.findViewById(R.id.renwalrent_item_recy);
            // Turns off nested scrolling so the inner list does not scroll on its own inside the
            // outer list.
            mRecy.setNestedScrollingEnabled(false);
            mRecy.setLayoutManager(new LinearLayoutManager(mContext));
            mRecy.setAdapter(mAdp);
        }

        public void update(List<OrderKeyValueEntity> data) {
            // The selection is decided before the nested adapter is refilled, and both happen on
            // every bind, so a recycled row never keeps the previous option's checked look.
            if (isCheck(data)) {
                mCheckRel.setBackgroundResource(R.drawable.shape_storke_red);
                mCheckIm.setVisibility(View.VISIBLE);
            } else {
                mCheckRel.setBackgroundResource(R.color.white);
                mCheckIm.setVisibility(View.INVISIBLE);
            }
            mAdp.setData(data);
        }

    }

    /**
     * contains uses List.equals, which compares entries one by one, so a copy of an option still
     * matches that option; two options with equal entries would both draw as checked.
     */
    public boolean isCheck(List<OrderKeyValueEntity> entity) {
        return mSelectData.contains(entity);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old selection is drawn unchecked and the new
     * one checked in the same pass.
     */
    public void checkData(List<OrderKeyValueEntity> entity) {
        mSelectData.clear();
        mSelectData.add(entity);
        notifyDataSetChanged();
    }
}
