/*
 * Shows a list of named entries in which a tap selects exactly one entry, highlights it and
 * notifies an optional listener. A tap calls selectData, which replaces the selection and redraws
 * every row. Each row's update then asks isCheck whether its entity is selected and picks red or
 * black text. The selection list is separate from the data list: setData does not clear it, and
 * only a tap or reset changes it.
 */
package com.valrorio.app.component.found.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.entity.FoundCardSimpleEntity;

import java.util.ArrayList;
import java.util.List;

public class FoundSortAdpter extends RecyclerView.Adapter<FoundSortAdpter.SimpleHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    private List<FoundCardSimpleEntity> mData;
    /**
     * This class's own methods keep it at zero or one entity, because selectData clears before
     * adding and reset only clears.
     */
    private List<FoundCardSimpleEntity> mSelectData;

    private SimpleAdpterListener listener;

    public FoundSortAdpter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        mData = new ArrayList<>();
        mSelectData = new ArrayList<>();
    }

    public void setData(List<FoundCardSimpleEntity> data) {
        mData.clear();
        // Copies the entries into the adapter's own list, so later changes to the passed list are
        // not shown until setData is called again.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.found_simple_item, parent, false);
        SimpleHolder holder = new SimpleHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleHolder holder, int position) {
        FoundCardSimpleEntity entity = mData.get(position);
        holder.update(entity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection runs before the listener, so a listener that calls getSelectData
                // already sees the tapped entity.
                selectData(entity);
                if (null != listener) {
                    listener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private void selectData(FoundCardSimpleEntity entity) {
        mSelectData.clear();
        mSelectData.add(entity);
        // A full redraw is needed because the row that was selected before must also switch back
        // to black.
        notifyDataSetChanged();
    }

    /**
     * 获取选中的数据
     */
    public List<FoundCardSimpleEntity> getSelectData() {
        // Returns the adapter's own list, not a copy.
        return mSelectData;
    }

    /**
     * 重置状态
     */
    public void reset() {
        mSelectData.clear();
        notifyDataSetChanged();
    }

    /**
     * 判断是否选择
     */
    private boolean isCheck(FoundCardSimpleEntity entity) {
        // Matching uses the entity's equals, so an equal entity from a new setData list still
        // shows as selected.
        return mSelectData.contains(entity);
    }

    public void setSimpleAdpterListener(SimpleAdpterListener listener) {
        this.listener = listener;
    }

    public interface SimpleAdpterListener {
        void onItemClick(FoundCardSimpleEntity entity);
    }

    class SimpleHolder extends RecyclerView.ViewHolder {
        private TextView mTv;

        public SimpleHolder(@NonNull View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.item_simple_tv);
        }

        public void update(FoundCardSimpleEntity entity) {
            mTv.setText(entity.getName());
            if (isCheck(entity)) {
                mTv.setTextColor(mContext.getResources().getColor(com.valrorio.app.component.common.R.color.core_normal_red));
            } else {
                mTv.setTextColor(mContext.getResources().getColor(com.valrorio.app.component.common.R.color.text_normal_black));
            }
        }
    }
}
