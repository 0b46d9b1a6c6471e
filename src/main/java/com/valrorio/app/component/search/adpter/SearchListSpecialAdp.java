/*
 * Shows the special tags of one search result as text rows, each holding an entity's name.
 * SearchHouseAdp and SearchListAdp each give every holder one instance of it inside a horizontal
 * RecyclerView. setData replaces the adapter's own list and addData appends to it, and both redraw
 * every tag; the rows have no click handling.
 */
package com.valrorio.app.component.search.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.search.R;
import com.valrorio.app.component.search.entity.SearchListSpecialEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchListSpecialAdp extends RecyclerView.Adapter<SearchListSpecialAdp.SearchListSpecialHolder> {

    private List<SearchListSpecialEntity> mData;
    private Context mContext;
    private LayoutInflater inflater;

    public SearchListSpecialAdp(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Called on every bind of the parent row, so clearing first keeps a recycled row from showing
     * the previous item's tags. A null list makes addAll throw.
     */
    public void setData(List<SearchListSpecialEntity> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends without dropping duplicates.
     */
    public void addData(List<SearchListSpecialEntity> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchListSpecialHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.search_list_special_item, viewGroup, false);
        return new SearchListSpecialHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchListSpecialHolder searchListSpecialHolder, int i) {

        // The position always comes from RecyclerView and stays below getItemCount.
        searchListSpecialHolder.update(mData.get(i));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SearchListSpecialHolder extends RecyclerView.ViewHolder {

        private TextView mNameTv;

        public SearchListSpecialHolder(@NonNull View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.special_tv);
        }

        public void update(SearchListSpecialEntity entity) {
            mNameTv.setText(entity.getName());
        }
    }
}
