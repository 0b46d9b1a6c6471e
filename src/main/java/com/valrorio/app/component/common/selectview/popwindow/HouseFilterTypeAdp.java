/*
 * Backs one multi-choice grid of filter chips: each tap toggles its FilterEntity in mSelectData
 * and rebinds every row. Selected chips get red text with the selected background, while the
 * others are black with the unselected one. setData loads the items, reset empties the selection,
 * and getSelectData hands the live selection list to the caller.
 */
package com.valrorio.app.component.common.selectview.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.selectview.entity.FilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *(选择每一个)
 * 选择类型 选择大小户型 等
 */

public class HouseFilterTypeAdp extends RecyclerView.Adapter<HouseFilterTypeAdp.HouseFilterHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<FilterEntity> mData;
    private List<FilterEntity> mSelectData;

    public HouseFilterTypeAdp(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        mData = new ArrayList<>();
        mSelectData = new ArrayList<>();
    }

    /**
     * Replaces the items without notifying the RecyclerView; PopFilterManager.setTagList calls
     * notifyDataSetChanged itself after this.
     */
    public void setData(List<FilterEntity> data) {
        this.mData.clear();
        mData.addAll(data);
    }

    @NonNull
    @Override
    public HouseFilterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.house_pop_filter_detail_item, viewGroup, false);
        return new HouseFilterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseFilterHolder houseFilterHolder, final int i) {
        houseFilterHolder.update(mData.get(i));
        houseFilterHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the item up at click time by the position captured at bind time, rather
                // than holding the entity itself.
                addSelectOrRemove(mData.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HouseFilterHolder extends RecyclerView.ViewHolder {
        private TextView mTypeTv;

        public HouseFilterHolder(@NonNull View itemView) {
            super(itemView);
            mTypeTv = itemView.findViewById(R.id.house_pop_filter_item_name_tv);
        }

        public void update(FilterEntity entity) {
            mTypeTv.setText(entity.getName());
            if (isCheck(entity)) {
                mTypeTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_red));
                mTypeTv.setBackgroundResource(R.drawable.house_pop_filter_item_selected);
            } else {
                mTypeTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
                mTypeTv.setBackgroundResource(R.drawable.house_pop_filter_item_unselect);
            }
        }
    }

    /**
     * Uses List.contains, so selection identity follows FilterEntity's equals; the holder calls
     * this on every bind to pick colors and background.
     */
    public boolean isCheck(FilterEntity entity) {
        if (mSelectData.contains(entity)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 选中或取消选中，并刷新视图
     *
     * @param entity 点击的筛选项
     */
    public void addSelectOrRemove(FilterEntity entity) {
        // A tapped chip that is already selected is removed, otherwise it is appended. This path
        // therefore never adds the same entity twice, and selection order is kept.
        if (mSelectData.contains(entity)) {
            mSelectData.remove(entity);
        } else {
            mSelectData.add(entity);
        }
        notifyDataSetChanged();
    }

    public void reset() {
        mSelectData.clear();
        notifyDataSetChanged();
    }

    /**
     * The returned list is the adapter's own; reset or further taps modify it in place.
     */
    public List<FilterEntity> getSelectData() {
        return mSelectData;
    }

}
