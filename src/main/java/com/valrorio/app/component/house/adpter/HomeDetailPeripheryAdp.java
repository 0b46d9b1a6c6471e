/*
 * Shows a list of plain description strings about a listing's surroundings, one text row per
 * string. setData replaces the adapter's own list and addData appends to it; both refresh every
 * row.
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

import java.util.ArrayList;
import java.util.List;

public class HomeDetailPeripheryAdp extends RecyclerView.Adapter<HomeDetailPeripheryAdp.PeripheryInfoHolder> {

    /**
     * Holds the adapter's own copies of the strings' references.
     */
    private List<String> mData;
    private Context mContext;
    private LayoutInflater inflater;

    public HomeDetailPeripheryAdp(Context context){
        mContext = context;
        mData = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<String> data){
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<String> moreData){
        mData.addAll(moreData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PeripheryInfoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.house_detail_periphery_info_item,viewGroup,false);
        return new PeripheryInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeripheryInfoHolder holder, int i) {
        // No click handling is attached to these rows.
        holder.update(mData.get(i));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class PeripheryInfoHolder extends RecyclerView.ViewHolder {

        private TextView mDesTv;

        public PeripheryInfoHolder(@NonNull View itemView) {
            super(itemView);
            mDesTv = itemView.findViewById(R.id.periphery_info_item_tv);
        }

        public void update(String des){
            // A null string in the list is passed straight to setText.
            mDesTv.setText(des);
        }
    }
}
