/*
 * Shows house search results as rows with an icon, description, price, room types joined by "/",
 * and a nested horizontal list of special tags driven by its own SearchListSpecialAdp. setData
 * replaces and addData appends to mData, and both redraw every row. Binding fills the holder
 * through update and routes a row click to the SearchHouseListener. update also copies the row's
 * layout width into the icon's height and alternates the row's right margin by position.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.lib.core.utils.DpUtils;
import com.valrorio.app.component.search.R;
import com.valrorio.app.component.search.entity.SearchHouseEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchHouseAdp extends RecyclerView.Adapter<SearchHouseAdp.SearchHouseHolder> {

    /**
     * Adapter-owned list, filled by copying the callers' elements, so a caller can reuse its own
     * list.
     */
    private List<SearchHouseEntity> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private SearchHouseListener listener;

    public SearchHouseAdp(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<SearchHouseEntity> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(List<SearchHouseEntity> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchHouseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = inflater.inflate(R.layout.search_house_item, viewGroup, false);
        return new SearchHouseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHouseHolder searchHouseHolder, int i) {

        final SearchHouseEntity entity = mData.get(i);
        searchHouseHolder.update(entity, i);

        // Set again on every bind because holders are recycled, with entity captured so the click
        // reports the bound item. While no listener is set, clicks are ignored.
        searchHouseHolder.itemView.setOnClickListener(new View.OnClickListener() {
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

    public void setSearchHouseListener(SearchHouseListener listener) {
        this.listener = listener;
    }

    public interface SearchHouseListener {
        void onItemClick(SearchHouseEntity entity);
    }

    class SearchHouseHolder extends RecyclerView.ViewHolder {

        private ImageView mIconIm;
        private TextView mNameTv;
        private TextView mPriceTv;
        private TextView mTypeTv;
        private RecyclerView mSpecialRecy;
        /**
         * Each holder builds one nested adapter once and refills it through setData on every bind,
         * so a recycled row shows only the new item's specials.
         */
        private SearchListSpecialAdp specialAdp;
        /**
         * The right margin the row was inflated with, saved before update changes it so that odd
         * positions can restore it.
         */
        private int mDefaultRightMargin;

        public SearchHouseHolder(@NonNull View itemView) {
            super(itemView);
            // itemView already has margin layout params here because inflate was given the parent,
            // which generates params even though the view is not attached.
            mDefaultRightMargin = ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).rightMargin;
            mIconIm = itemView.findViewById(R.id.search_house_item_im);
            mNameTv = itemView.findViewById(R.id.search_house_item_title_tv);
            mPriceTv = itemView.findViewById(R.id.search_house_item_price_tv);
            mTypeTv = itemView.findViewById(R.id.search_house_item_type_tv);
            mSpecialRecy = itemView.findViewById(R.id.search_house_item_special_recy);
            // A horizontal layout manager places the specials side by side inside the row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mSpecialRecy.setLayoutManager(layoutManager);

            specialAdp = new SearchListSpecialAdp(mContext);
            mSpecialRecy.setAdapter(specialAdp);
        }

        public void update(SearchHouseEntity entity, int position) {
            Glide.with(mContext)
                    .load(entity.getIconUrl())
                    .apply(Constants.defaultOptions())
                    .into(mIconIm);

            // The row's own params object is edited in place and set back, and setLayoutParams
            // makes the changed margin take effect.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            LinearLayout.LayoutParams ims = (LinearLayout.LayoutParams) mIconIm.getLayoutParams();
            // The icon's height is taken from the row's declared layout width, not from its
            // measured width.
            ims.height = layoutParams.width;
            mIconIm.setLayoutParams(ims);

            // Even positions (0, 2, 4 …) get the 6dp right margin. Odd positions get back the
            // margin the row was inflated with.
            if (position % 2 == 0) {
                layoutParams.rightMargin = DpUtils.dp2px(6);
                itemView.setLayoutParams(layoutParams);
            } else {
                // Without this reset, a holder first bound at an even position and then reused at
                // an odd one would keep the 6dp margin.
                layoutParams.rightMargin = mDefaultRightMargin;
                itemView.setLayoutParams(layoutParams);
            }

            // setData clears the nested list first, so an item with no specials shows none, while
            // a null list makes addAll throw.
            specialAdp.setData(entity.getSpecials());
            mNameTv.setText(entity.getDes());
            mPriceTv.setText(entity.getPrice());
            //用 "/" 拼接房型
            String type = "";
            // Joins without a leading or trailing slash. For example, ["A","B","C"] builds "A",
            // then "A/B", then "A/B/C", and an empty list leaves "".
            for (int i = 0; i < entity.getTypes().size(); i++) {
                if (i == 0) {
                    type = entity.getTypes().get(i);
                } else {
                    type += "/" + entity.getTypes().get(i);
                }
            }
            mTypeTv.setText(type);
        }
    }
}
