/*
 * Shows price ranges as a single-choice list in a RecyclerView. setData or addData fill mData, and
 * each bound row gets a click handler. The handler makes that row's entity the only entry of
 * mSelectData and redraws every row, so the chosen one turns red and the rest black. It then
 * reports the entity's min and max price strings to the optional HomePriceListener. reset clears
 * the choice, and getSelectData exposes it.
 */
package com.valrorio.app.component.common.selectview.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.selectview.entity.PriceEntity;

import java.util.ArrayList;
import java.util.List;

public class HomePriceAdp extends RecyclerView.Adapter<com.valrorio.app.component.common.selectview.popwindow.HomePriceAdp.HomePriceHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<PriceEntity> mData;
    /**
     * Holds at most one entity, because selectData clears before adding; membership is tested with
     * List.contains, so it depends on PriceEntity's equals.
     */
    private List<PriceEntity> mSelectData;
    private HomePriceAdp.HomePriceListener listener;

    public HomePriceAdp(Context mContext) {
        this.mContext = mContext;
        this.mData = new ArrayList<>();
        this.inflater = LayoutInflater.from(mContext);
        this.mSelectData = new ArrayList<>();
    }

    /**
     * Passing null throws a NullPointerException from addAll after the old items have already been
     * cleared and before any refresh.
     */
    public void setData(List<PriceEntity> bodys) {
        mData.clear();
        mData.addAll(bodys);
        this.notifyDataSetChanged();
    }

    public void addData(List<PriceEntity> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public com.valrorio.app.component.common.selectview.popwindow.HomePriceAdp.HomePriceHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_pop_view, viewGroup, false);
        return new com.valrorio.app.component.common.selectview.popwindow.HomePriceAdp.HomePriceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull com.valrorio.app.component.common.selectview.popwindow.HomePriceAdp.HomePriceHolder homePriceHolder, int i) {
        // The entity is captured per binding, so each bind replaces a recycled holder's click
        // handler with one for its new position.
        final PriceEntity entity = mData.get(i);
        homePriceHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the callback, so a listener that reads getSelectData
                // already sees the clicked entity.
                selectData(entity);
                if (listener != null)
                    listener.onItemClick(entity.getMinPrice(), entity.getMaxPrice());
            }
        });

        homePriceHolder.update(entity);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomePriceHolder extends RecyclerView.ViewHolder {

        private TextView mTv;
        public HomePriceHolder(@NonNull View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.item_pop_tv);
        }

        /**
         * Checks run in order and later matches overwrite the text. With min 1000 and max 2000 it
         * shows "1000-2000元". An empty max gives min plus 以下, and an empty min gives max plus 以上,
         * which also wins when both are empty. A min of 不限 overrides everything with 不限.
         */
        public void update(PriceEntity entity) {
            if (isCheck(entity)) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.core_normal_red));
            } else {
                mTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
            }
            if (TextUtils.isEmpty(entity.getMaxPrice())) {
                mTv.setText(entity.getMinPrice() + "以下");
            }
            if (TextUtils.isEmpty(entity.getMinPrice())) {
                mTv.setText(entity.getMaxPrice() + "以上");
            }
            if (!TextUtils.isEmpty(entity.getMinPrice()) && !TextUtils.isEmpty(entity.getMaxPrice())) {
                mTv.setText(entity.getMinPrice() + "-" + entity.getMaxPrice() + "元");
            }
            if ("不限".equals(entity.getMinPrice())) {
                mTv.setText("不限");
            }
        }
    }

    /**
     * Clearing first keeps a single choice, and the full rebind removes the previous row's
     * highlight.
     */
    private void selectData(PriceEntity entity) {
        mSelectData.clear();
        mSelectData.add(entity);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so a later click or reset changes what the
     * caller holds.
     */
    public List<PriceEntity> getSelectData() {
        return mSelectData;
    }

    public void reset() {
        mSelectData.clear();
        notifyDataSetChanged();
    }
    private boolean isCheck(PriceEntity entity) {
        if (mSelectData.contains(entity)) {
            return true;
        } else {
            return false;
        }
    }

    public void setHomePriceListener(HomePriceAdp.HomePriceListener listener) {
        this.listener = listener;
    }

    public interface HomePriceListener {
        void onItemClick(String minPrice, String maxPrice);
    }
}
