/*
 * Shows SimpleEntity key/value rows in a RecyclerView. setData replaces the adapter's copy of the
 * rows and redraws them, and each holder sets the key text, the value text and the value's color.
 * The value color comes from the row's color resource id or, when that is -1, from the colors the
 * layout gave the value view. Because of this, a recycled holder never keeps a color from an
 * earlier row.
 */
package com.valrorio.app.component.common.qrcode.adpter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.qrcode.entity.SimpleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Key/value rows of an order detail. A row's textColor, unless -1, colors its value.
 */
public class SimpleAdpter extends RecyclerView.Adapter<SimpleAdpter.SimpleHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<SimpleEntity> mData = new ArrayList<>();

    public SimpleAdpter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SimpleEntity> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleHolder(inflater.inflate(R.layout.scan_simple_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleHolder holder, int position) {
        holder.update(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SimpleHolder extends RecyclerView.ViewHolder {
        private TextView mKeyTv;
        private TextView mValueTv;
        /**
         * The value view's colors as inflated, captured once per holder before any row recolors
         * it.
         */
        private ColorStateList mDefaultValueColors;

        SimpleHolder(@NonNull View itemView) {
            super(itemView);
            mKeyTv = itemView.findViewById(R.id.card_order_detail_info_key_tv);
            mValueTv = itemView.findViewById(R.id.card_order_detail_info_value_tv);
            // Read here, before update ever runs, so it holds the layout's colors and not some
            // row's color.
            mDefaultValueColors = mValueTv.getTextColors();
        }

        void update(SimpleEntity entity) {
            // -1 is SimpleEntity's default and means no color was set.
            if (entity.getTextColor() != -1) {
                // Any other value is taken as a color resource id and resolved through the
                // adapter's context.
                mValueTv.setTextColor(mContext.getResources().getColor(entity.getTextColor()));
            } else {
                // The reset is needed because holders are reused: without it, a row with -1 would
                // keep the previous row's color.
                mValueTv.setTextColor(mDefaultValueColors);
            }
            mKeyTv.setText(entity.getKey());
            mValueTv.setText(entity.getValue());
        }
    }
}
