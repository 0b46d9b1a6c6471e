/*
 * Shows search-result apps as rows, each with a Glide-loaded icon and a name. Callers fill it with
 * setData, which replaces the rows, or addData, which appends, and both redraw the whole list.
 * onBindViewHolder fills a row from mData and routes its click to the SearchAppListener given to
 * setSearchAppListener.
 */
package com.valrorio.app.component.search.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.search.R;
import com.valrorio.app.component.search.entity.SearchAppEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchAppAdp extends RecyclerView.Adapter<SearchAppAdp.SearchAppHolder> {

    private Context mContext;
    /**
     * The adapter owns this list and copies the callers' elements into it, so a caller may change
     * its own list afterwards without affecting the rows.
     */
    private List<SearchAppEntity> mData = new ArrayList<>();
    private LayoutInflater inflater;
    private SearchAppListener listener;

    public SearchAppAdp(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Clears before adding, so an empty list empties the view, while a null list makes addAll
     * throw.
     */
    public void setData(List<SearchAppEntity> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends without removing duplicates, and notifyDataSetChanged rebinds every row, not only
     * the new ones.
     */
    public void addData(List<SearchAppEntity> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchAppHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.search_app_item, viewGroup, false);
        return new SearchAppHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull SearchAppHolder searchAppHolder, int i) {
        final SearchAppEntity entity = mData.get(i);

        searchAppHolder.update(entity);

        // A new listener is set on every bind because holders are recycled for other positions,
        // and entity is captured so a click reports the item this row currently shows. The
        // listener field is read at click time, so one set after binding still works, and clicks
        // do nothing while it is null.
        searchAppHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setSearchAppListener(SearchAppListener listener) {
        this.listener = listener;
    }

    class SearchAppHolder extends RecyclerView.ViewHolder {

        private ImageView mSearchIm;
        private TextView mSearchTv;

        public SearchAppHolder(@NonNull View itemView) {
            super(itemView);
            mSearchIm = itemView.findViewById(R.id.search_app_item_icon);
            mSearchTv = itemView.findViewById(R.id.search_app_item_title);
        }

        /**
         * Glide is tied to the adapter's context, and the icon request uses the shared
         * Constants.defaultOptions.
         */
        public void update(SearchAppEntity entity) {
            mSearchTv.setText(entity.getName());

            Glide.with(mContext)
                    .load(entity.getIcon())
                    .apply(Constants.defaultOptions())
                    .into(mSearchIm);
        }
    }

    public interface SearchAppListener {
        void onItemClick(SearchAppEntity appEntity);
    }
}
