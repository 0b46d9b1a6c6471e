/*
 * Shows the basic information of a listing as key and value text pairs, one row per entity.
 * setData replaces the adapter's own list and addData appends to it. Both rebind every row.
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
import com.valrorio.app.component.house.entity.BaseKeyValueEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情-基础信息列表适配器
 */
public class HomeDetailBaseInfoAdp extends RecyclerView.Adapter<HomeDetailBaseInfoAdp.HomeDetailBaseInfoHolder> {

    /**
     * The adapter's own list; the caller's list is copied into it by reference to its elements.
     */
    private List<BaseKeyValueEntity> mData;
    private Context mContext;
    private LayoutInflater inflater;

    public HomeDetailBaseInfoAdp(Context context){
        mContext = context;
        mData = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<BaseKeyValueEntity> data){
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<BaseKeyValueEntity> moreData){
        mData.addAll(moreData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeDetailBaseInfoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.house_detail_baseinfo_item,viewGroup,false);
        return new HomeDetailBaseInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeDetailBaseInfoHolder holder, int i) {
        // The position is passed along to update, but the row text depends only on the entity's
        // key and value.
        holder.update(mData.get(i),i);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeDetailBaseInfoHolder extends RecyclerView.ViewHolder{

        private TextView mKeyTv;
        private TextView mValueTv;

        public HomeDetailBaseInfoHolder(@NonNull View itemView) {
            super(itemView);
            mKeyTv = itemView.findViewById(R.id.item_key_tv);
            mValueTv = itemView.findViewById(R.id.item_value_tv);
        }

        /**
         * Sets both text views on every bind, so a recycled row never keeps the previous entry's
         * text.
         */
        public void update(BaseKeyValueEntity entity,int position){
            mKeyTv.setText(entity.getKey());
            mValueTv.setText(entity.getValue());
        }
    }
}
