/*
 * RecyclerView adapter that shows entities as text rows with single selection. Clicking a row
 * makes it the only selected item, redraws the list so that row turns red while the others stay
 * black, and reports it to an optional listener. setData replaces the shown rows. getSelectData
 * and reset read or clear the selection, which is kept apart from the rows and is not cleared by
 * setData.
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
import com.valrorio.app.component.found.entity.SimpleEntity;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdpter extends RecyclerView.Adapter<SimpleAdpter.SimpleHolder> {

    private List<SimpleEntity> mData;
    /**
     * Holds at most one entity, and isCheck matches rows against it with equals.
     */
    private List<SimpleEntity> mSelectData;
    private LayoutInflater inflater;
    private Context mContext;
    private SimpleAdpterListener listener;

    public SimpleAdpter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
        mSelectData = new ArrayList<>();
    }

    /**
     * 设置数据
     */
    public void setData(List<SimpleEntity> list) {
        mData.clear();
        // Copies the caller's elements, so later changes to the caller's list only show after
        // another setData. A null list throws NullPointerException.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleAdpter.SimpleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.found_simple_item, parent, false);
        return new SimpleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleAdpter.SimpleHolder holder, final int position) {
        final SimpleEntity entity = mData.get(position);
        holder.update(entity);
        // The click listener is replaced on every bind. It captures the entity bound at this
        // position, not the holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so getSelectData already
                // holds the clicked entity inside onItemClick.
                selectData(entity);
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

    /**
     * 单选
     */
    private void selectData(SimpleEntity data) {
        mSelectData.clear();
        mSelectData.add(data);
        // A full refresh is needed so the previously selected row is also redrawn black.
        notifyDataSetChanged();
    }

    /**
     * 获取选中数据
     */
    public List<SimpleEntity> getSelectData() {
        // Returns the internal list itself, not a copy, so later clicks or reset change what the
        // caller holds.
        return mSelectData;
    }

    public void reset() {
        mSelectData.clear();
        notifyDataSetChanged();
    }

    /**
     * 判断当前数据是否为选中项
     */
    private boolean isCheck(SimpleEntity data) {
        return mSelectData.contains(data);
    }

    public void setSimpleAdpterListener(SimpleAdpterListener l) {
        listener = l;
    }

    class SimpleHolder extends RecyclerView.ViewHolder {

        private TextView mTv;

        public SimpleHolder(@NonNull View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.item_simple_tv);
        }

        public void update(SimpleEntity data) {
            mTv.setText(data.getName());
            if (isCheck(data)) {
                mTv.setTextColor(mContext.getResources()
                        .getColor(com.valrorio.app.component.common.R.color.core_normal_red));
            } else {
                mTv.setTextColor(mContext.getResources()
                        .getColor(com.valrorio.app.component.common.R.color.text_normal_black));
            }
        }
    }

    public interface SimpleAdpterListener {

        void onItemClick(SimpleEntity data);
    }
}
