/*
 * Shows search-history keywords as plain text rows. setData replaces and addData appends to the
 * adapter's own string list, and both redraw every row. A click on a row passes its keyword to the
 * SearchHisListener given to setSearchHistListener, and clicks are ignored while none is set.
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

import java.util.ArrayList;
import java.util.List;

public class SearchHisAdp extends RecyclerView.Adapter<SearchHisAdp.SearchHisHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mData;
    private SearchHisListener listener;


    public SearchHisAdp(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Clearing first means an empty list empties the history view, while a null list makes addAll
     * throw.
     */
    public void setData(List<String> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Keeps existing keywords and appends, duplicates included.
     */
    public void addData(List<String> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchHisHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.search_his_item, viewGroup, false);
        return new SearchHisHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHisHolder searchHisHolder, final int i) {

        searchHisHolder.update(mData.get(i));

        searchHisHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // listener is read at click time, so a listener set after binding is still
                    // used.
                    listener.onItemClick(mData.get(i));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setSearchHistListener(SearchHisListener listener) {
        this.listener = listener;
    }

    class SearchHisHolder extends RecyclerView.ViewHolder {

        private TextView mHisTv;

        public SearchHisHolder(@NonNull View itemView) {
            super(itemView);
            mHisTv = itemView.findViewById(R.id.search_his_item_tv);

        }

        public void update(String name) {
            mHisTv.setText(name);
        }
    }

    public interface SearchHisListener {
        void onItemClick(String keyWord);
    }
}
