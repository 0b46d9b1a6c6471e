/*
 * Shows filter options as tappable chips and keeps a separate list of the selected ones, which
 * tapping toggles. mData holds every option and mSelectData the chosen ones. Each bind colours a
 * chip red or black by checking whether it is in the selection, so every change to the selection
 * is followed by notifyDataSetChanged to restyle all rows. Callers load options with setData,
 * which does not refresh, read the choice with getSelectData and clear it with reset.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.common.selectview.entity.FilterEntity;
import com.valrorio.app.component.house.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 公共资源 -过滤条件 显示适配器
 */

public class HouseFilterTypeAdp extends RecyclerView.Adapter<HouseFilterTypeAdp.HouseFilterHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<FilterEntity> mData; // 所有的数据
    private List<FilterEntity> mSelectData;//选中的数据


    public HouseFilterTypeAdp(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        mData = new ArrayList<>();
        mSelectData = new ArrayList<>();
    }

    /**
     * 设置数据（不刷新列表）
     *
     * @param list
     */
    public void setData(List<FilterEntity> list) {
        // Copies the entries into the adapter's own list, so later adding or removing in the
        // caller's list has no effect here. The caller must trigger a refresh afterwards for the
        // rows to appear.
        mData.clear();
        mData.addAll(list);
    }


    @NonNull
    @Override
    public HouseFilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.house_pop_filter_detail_item, parent, false);
        return new HouseFilterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseFilterHolder holder, final int position) {
        holder.update(mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the tapped option; the full refresh inside addSelectOrRemove then
                // restyles it.
                addSelectOrRemove(mData.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * 判断当前数据是否在 选中的数据集中
     *
     * @param checkItem
     * @return
     */
    public boolean isCheck(FilterEntity checkItem) {
        // contains compares with equals, so two FilterEntity objects count as the same option
        // whenever equals says they match.
        if (mSelectData.contains(checkItem)) {
            return true;
        }
        return false;
    }

    /**
     * 点击的时候
     * 判断是否在已选中的数据，如果有，就移除
     * 没有，就添加
     *
     * @param filterEntity
     */
    public void addSelectOrRemove(FilterEntity filterEntity) {
        if (mSelectData.contains(filterEntity)) {
            mSelectData.remove(filterEntity);
        } else {
            mSelectData.add(filterEntity);
        }
        notifyDataSetChanged();
    }

    /**
     * 重置
     */
    public void reset() {
        mSelectData.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取 选中的数据数据
     *
     * @return
     */
    public List<FilterEntity> getSelectData() {
        // Returns the adapter's own list, not a copy, so later taps and reset change what the
        // caller holds.
        return mSelectData;
    }

    class HouseFilterHolder extends RecyclerView.ViewHolder {
        private TextView mTypeTv;

        public HouseFilterHolder(@NonNull View itemView) {
            super(itemView);
            mTypeTv = itemView.findViewById(R.id.house_pop_filter_item_name_tv);
        }

        public void update(FilterEntity entity) {
            mTypeTv.setText(entity.getName());
            if (isCheck(entity)) {//选中
                mTypeTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_red));
                mTypeTv.setBackgroundResource(R.drawable.house_pop_filter_item_selected);
            } else {
                mTypeTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
                mTypeTv.setBackgroundResource(R.drawable.house_pop_filter_item_unselect);
            }
        }
    }
}
