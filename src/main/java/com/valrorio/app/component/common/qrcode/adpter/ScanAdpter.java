/*
 * Shows a list of ScanOrderEntity rows in a RecyclerView. setData replaces the adapter's own copy
 * of the rows and redraws them. onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder fills that holder from the entity at its position and wires the row's tap. A
 * tap hands the row's entity to the ScanAdpListener set through setScanAdpListener; with none set,
 * taps do nothing. The listener is read when the tap happens, so it may be set before or after the
 * data.
 */
package com.valrorio.app.component.common.qrcode.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.qrcode.entity.ScanOrderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of scanned orders; a tap on a row goes to ScanAdpListener.
 */
public class ScanAdpter extends RecyclerView.Adapter<ScanAdpter.ScanHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The adapter owns this list: setData copies rows into it, so later changes to the caller's
     * list don't show until setData is called again.
     */
    private List<ScanOrderEntity> mData = new ArrayList<>();
    private ScanAdpListener listener;

    public ScanAdpter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * data must not be null: addAll would throw after the old rows were already cleared.
     */
    public void setData(List<ScanOrderEntity> data) {
        mData.clear();
        mData.addAll(data);
        // Every row is redrawn, since the whole list may differ from the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScanHolder(inflater.inflate(R.layout.scan_order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScanHolder holder, int position) {
        final ScanOrderEntity entity = mData.get(position);
        holder.update(entity);
        // A fresh click listener is set on each bind because holders are recycled; the captured
        // entity is the one bound at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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

    public void setScanAdpListener(ScanAdpListener listener) {
        this.listener = listener;
    }

    public interface ScanAdpListener {
        void onItemClick(ScanOrderEntity entity);
    }

    /**
     * Inner, non-static class so update can reach the adapter's mContext for Glide.
     */
    class ScanHolder extends RecyclerView.ViewHolder {
        private TextView mOrderNumTv;
        private TextView mStateTv;
        private ImageView mIconIm;
        private TextView mTitleTv;
        private TextView mAddressTv;
        private TextView mDistanceTv;
        private TextView mPointsTv;
        private TextView mTimeTv;

        ScanHolder(@NonNull View itemView) {
            super(itemView);
            mOrderNumTv = itemView.findViewById(R.id.card_order_list_ordernum_tv);
            mStateTv = itemView.findViewById(R.id.card_order_list_state_tv);
            mIconIm = itemView.findViewById(R.id.found_card_im);
            mTitleTv = itemView.findViewById(R.id.found_card_title_tv);
            mAddressTv = itemView.findViewById(R.id.found_card_place_tv);
            mDistanceTv = itemView.findViewById(R.id.found_card_distance_tv);
            mPointsTv = itemView.findViewById(R.id.found_card_point_tv);
            mTimeTv = itemView.findViewById(R.id.found_card_time_tv);
        }

        void update(ScanOrderEntity entity) {
            // Glide loads the row's url into the icon, tied to the adapter's context.
            Glide.with(mContext).load(entity.getUrl()).into(mIconIm);
            // The order number follows a fixed label; a null number shows as the text "null".
            mOrderNumTv.setText("订单编号：" + entity.getOrderNum());
            mStateTv.setText(entity.getState());
            mTitleTv.setText(entity.getTitle());
            mAddressTv.setText(entity.getAddress());
            // Distance, points and time are strings and are shown exactly as given, with no
            // formatting here.
            mDistanceTv.setText(entity.getDistance());
            mPointsTv.setText(entity.getPoints());
            mTimeTv.setText(entity.getTime());
        }
    }
}
