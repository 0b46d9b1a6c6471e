/*
 * Shows a list of addresses, one text row per entry showing the entity's name. The adapter keeps
 * its own list: setData replaces its contents and addData appends to them. Both refresh every row.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.common.entitiy.AddressEntity;
import com.valrorio.app.component.house.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表适配器
 */
public class HomeAddressAdp extends RecyclerView.Adapter<HomeAddressAdp.HomeAddressHolder> {

    /**
     * Owned by the adapter. setData and addData copy the caller's elements into it, so later
     * changes to the caller's list are not seen until the next call.
     */
    private List<AddressEntity> mData;
    private Context mContext;
    private LayoutInflater inflater;

    public HomeAddressAdp(Context context){
        mContext = context;
        mData = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<AddressEntity> data){
        // Clears before adding, so the list shows exactly the new data; an empty list empties the
        // view.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<AddressEntity> moreData){
        mData.addAll(moreData);
        // notifyDataSetChanged rebinds all rows, not only the appended ones.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeAddressHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.house_home_address_item,viewGroup,false);
        return new HomeAddressHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeAddressHolder holder, int i) {
        // The row text comes from getName only; no click handling is attached.
        holder.update(mData.get(i));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeAddressHolder extends RecyclerView.ViewHolder{

        private TextView mAddressTv;

        public HomeAddressHolder(@NonNull View itemView) {
            super(itemView);
            mAddressTv = itemView.findViewById(R.id.address_item_tv);
        }

        public void update(AddressEntity entity){
            mAddressTv.setText(entity.getName());
        }
    }
}
