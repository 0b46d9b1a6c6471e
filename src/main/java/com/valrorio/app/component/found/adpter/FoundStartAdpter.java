/*
 * Shows card orders as rows with an image, order details and two tappable fields, and forwards
 * taps to one optional listener. setData replaces the list and addData appends to it, and each is
 * followed by a full redraw. onBindViewHolder fills the row through FoundStartHolder.update and
 * then attaches three handlers. The whole row and the code field pass the bound entity, while the
 * phone field calls onPhoneClick with no argument.
 */
package com.valrorio.app.component.found.adpter;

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
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.entity.FoundOrderListEntity;

import java.util.ArrayList;
import java.util.List;

public class FoundStartAdpter extends RecyclerView.Adapter<FoundStartAdpter.FoundStartHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Created once in the constructor and afterwards only cleared or extended, never replaced.
     */
    private List<FoundOrderListEntity> mData;

    private FoundStartListener listener;

    public FoundStartAdpter(Context mContext) {
        this.mData = new ArrayList<>();
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<FoundOrderListEntity> data) {
        // Clears before copying the given entries, so passing an empty list empties the rows.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<FoundOrderListEntity> data) {
        // Appends after the existing rows without clearing; for example, ten rows shown plus ten
        // added gives twenty rows.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FoundStartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.found_card_order_list_item, parent, false);
        FoundStartHolder holder = new FoundStartHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FoundStartHolder holder, int position) {
        // The entity is captured on each bind and every handler is attached again here, so a
        // recycled row reports the order it shows now.
        final FoundOrderListEntity entity = mData.get(position);
        holder.update(entity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(entity);
                }
            }
        });
        // The phone handler passes no entity, so this call alone does not tell the listener which
        // row was tapped.
        holder.mPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onPhoneClick();
                }
            }
        });

        holder.mCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCodeClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setFoundStartListener(FoundStartListener listener) {
        this.listener = listener;
    }

    /**
     * An inner class so update can use the adapter's context; onBindViewHolder reads its view
     * fields directly to attach the phone and code handlers.
     */
    class FoundStartHolder extends RecyclerView.ViewHolder {
        private TextView mOrderNumTv;//订单编号
        private TextView mStateTv;//订单状态
        private ImageView mIconIm;
        private TextView mTitleTv;
        private TextView mPlaceTv;//地址
        private TextView mDistanceTv;//距离
        private TextView mTimeTv;//使用时间
        private TextView mPhoneTv;//电话
        private TextView mCodeTv;//核销

        public FoundStartHolder(@NonNull View itemView) {
            super(itemView);
            mOrderNumTv = itemView.findViewById(R.id.card_order_list_ordernum_tv);
            mStateTv = itemView.findViewById(R.id.card_order_list_state_tv);
            mIconIm = itemView.findViewById(R.id.found_card_im);
            mTitleTv = itemView.findViewById(R.id.found_card_title_tv);
            mPlaceTv = itemView.findViewById(R.id.found_card_place_tv);
            mDistanceTv = itemView.findViewById(R.id.found_card_distance_tv);
            mTimeTv = itemView.findViewById(R.id.found_card_time_tv);
            mPhoneTv = itemView.findViewById(R.id.card_order_list_phone_tv);
            mCodeTv = itemView.findViewById(R.id.card_order_list_code_tv);
        }

        public void update(FoundOrderListEntity entity) {
            mOrderNumTv.setText("订单编号：" + entity.getOrdernum());
            mStateTv.setText(entity.getState());
            // Loads the cover with the shared request options from Constants, while the other
            // fields show the entity's text as given, apart from the order number label.
            Glide.with(mContext).load(entity.getCover()).apply(Constants.defaultOptions())
                    .into(mIconIm);
            mTitleTv.setText(entity.getTitle());
            mPlaceTv.setText(entity.getPlace());
            mDistanceTv.setText(entity.getDistance());
            mTimeTv.setText(entity.getTime());
        }
    }


    /**
     * Implemented by the screen that owns the list, to react to row, phone and code taps.
     */
    public interface FoundStartListener {
        void onItemClick(FoundOrderListEntity entity);

        void onPhoneClick();

        void onCodeClick(FoundOrderListEntity entity);
    }
}
