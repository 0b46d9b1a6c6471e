/*
 * Shows monthly rent payment options, each row giving a description, rent, service fee and
 * deposit. The adapter keeps its own list. setData replaces the contents and addData appends to
 * them, and both refresh the whole list. After that, each bind copies one PaySelectEntity's four
 * values into its holder's text views.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.PaySelectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 每月租金--适配器
 */

public class HouseSelectPayAdp extends RecyclerView.Adapter<HouseSelectPayAdp.HouseSelectPayViewHolder> {
    private Context mContext;
    private List<PaySelectEntity> mData;//显示的数据
    private LayoutInflater inflater;

    public HouseSelectPayAdp(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    //设置数据
    public void setData(List<PaySelectEntity> data) {
        // Copies the entries, so later adding or removing in the caller's list does not change
        // what is shown.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    //添加数据
    public void addData(List<PaySelectEntity> data) {
        // Appending refreshes every row, not only the new ones.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HouseSelectPayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.house_select_pay_item, parent, false);
        return new HouseSelectPayViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseSelectPayViewHolder holder, final int position) {
        holder.update(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HouseSelectPayViewHolder extends RecyclerView.ViewHolder {
        //文字描述
        private TextView mTipTv;
        //房租
        private TextView mRentPriceTv;
        //服务费金额
        private TextView mServicePriceTv;
        //押金额
        private TextView mDepositTv;

        /**
         * Looks up the four text views once per holder, so binding only has to set text.
         */
        public HouseSelectPayViewHolder(@NonNull View itemView) {
            super(itemView);
            mTipTv = itemView.findViewById(R.id.hosue_pay_tip_tv);
            mRentPriceTv = itemView.findViewById(R.id.house_pay_rent_tv);
            mServicePriceTv = itemView.findViewById(R.id.house_pay_service_tv);
            mDepositTv = itemView.findViewById(R.id.house_pay_deposit_tv);
        }


        /**
         * Each getter's value goes straight to setText without formatting, so the entity's values
         * must already be in display form.
         */
        public void update(PaySelectEntity entity) {
            mTipTv.setText(entity.getPaytip());
            mRentPriceTv.setText(entity.getRentprice());
            mServicePriceTv.setText(entity.getServiceprice());
            mDepositTv.setText(entity.getDeposit());
        }
    }
}
