/*
 * Shows a short list of text tags, one text view per tag, and is used as the nested tag list
 * inside each recommended-house card. setData replaces and addData appends to the adapter's own
 * copy of the strings, each followed by a full redraw. At most the first three tags are ever
 * displayed, and rows have no click handling.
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

public class HomeRecommondSpecaialAdp extends RecyclerView.Adapter<HomeRecommondSpecaialAdp.SpecialHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Owned copy of the tag strings; entries beyond the third are kept but never bound.
     */
    private List<String> mData;
    public HomeRecommondSpecaialAdp(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mData = new ArrayList<String>();
    }

    public void setData(List<String> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<String> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public SpecialHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.house_home_special_item,parent,false);
        return new SpecialHolder(itemView);
    }

    @Override
    public void onBindViewHolder( @NonNull SpecialHolder holder, int position) {
        // Positions only run below the capped count, so this never indexes past the third tag.
        holder.update(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three; e.g. five tags show the first three, two tags show both,
        // and an empty list shows none.
        if(mData.size() > 3) {
            return 3;
        }else {
            return mData.size();
        }
    }

    class SpecialHolder extends RecyclerView.ViewHolder{

        private TextView mSpecialTv;
        public SpecialHolder(@NonNull View itemView) {
            super(itemView);
            mSpecialTv = itemView.findViewById(R.id.special_tv);
        }

        /**
         * Writes the tag text directly with no formatting.
         */
        public void update(String s) {
            mSpecialTv.setText(s);
        }
    }
}
