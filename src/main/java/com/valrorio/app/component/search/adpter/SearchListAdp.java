/*
 * Shows search-result rows with name, price, room types and a nested horizontal list of specials,
 * with no click handling. setData replaces and addData appends to mData, and both redraw every
 * row. onBindViewHolder passes the item to the holder's update, which fills the texts, joins the
 * types through getTypeString and refills the holder's own SearchListSpecialAdp.
 */
package com.valrorio.app.component.search.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.search.R;
import com.valrorio.app.component.search.entity.SearchListEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdp extends RecyclerView.Adapter<SearchListAdp.SearchListHolder> {

    /**
     * Owned by the adapter, with the callers' elements copied in rather than their lists kept.
     */
    private List<SearchListEntity> mData;
    private Context mContext;
    private LayoutInflater inflater;

    public SearchListAdp(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<SearchListEntity> datas) {
        // An empty list clears the view, and a null list makes addAll throw.
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(List<SearchListEntity> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.search_list_item, viewGroup, false);
        return new SearchListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchListHolder searchListHolder, int i) {

        searchListHolder.update(mData.get(i));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SearchListHolder extends RecyclerView.ViewHolder {

        private ImageView mIconIm;
        private TextView mNameTv;
        private TextView mPriceTv;
        private TextView mTypeTv;
        private RecyclerView mSpecialRecy;

        private SearchListSpecialAdp specialAdp;

        public SearchListHolder(@NonNull View itemView) {
            super(itemView);
            mIconIm = itemView.findViewById(R.id.search_list_item_im);
            mNameTv = itemView.findViewById(R.id.search_list_item_title_tv);
            mPriceTv = itemView.findViewById(R.id.search_list_item_price_tv);
            mTypeTv = itemView.findViewById(R.id.search_list_item_type_tv);
            mSpecialRecy = itemView.findViewById(R.id.search_list_item_special_recy);

            // One nested adapter per holder, built once here and refilled on each bind so a
            // recycled row drops the previous item's specials.
            specialAdp = new SearchListSpecialAdp(mContext);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // A horizontal layout manager lines the specials up side by side inside the row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mSpecialRecy.setLayoutManager(layoutManager);
            mSpecialRecy.setAdapter(specialAdp);

        }

        public void update(SearchListEntity entity) {
            mNameTv.setText(entity.getName());
            mPriceTv.setText(entity.getPrice());
            mTypeTv.setText(getTypeString(entity.getTypes()));
            // Because setData clears first, an item with no specials shows an empty tag row.
            specialAdp.setData(entity.getSpecialdatas());
        }


    }

    /**
     * Joins with "/" and no separator at either end. For example, ["A","B"] gives "A" after the
     * first pass and "A/B" after the second. An empty list returns "", and a null list throws. It
     * uses no adapter state, so it works whether or not any data is bound.
     */
    public String getTypeString(List<String> types) {
        String result = "";
        for (int i = 0; i < types.size(); i++) {
            if (i == 0) {
                result = types.get(i);
            } else {
                result += "/" + types.get(i);
            }
        }
        return result;
    }

}
