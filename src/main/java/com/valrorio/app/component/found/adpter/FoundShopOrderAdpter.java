/*
 * Binds shop order entities into list rows through the BaseQuickAdapter base class and reports row
 * taps to an optional listener. The base class inflates the item layout given in the constructor
 * and calls convert for each row. convert hands the entity to ScanHolder.update for the text and
 * image, then attaches a click handler. The listener is held in one field and read only at click
 * time, so it can be set or replaced after rows are shown.
 */
package com.valrorio.app.component.found.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.entity.FoundShopOrderEntity;

public class FoundShopOrderAdpter extends BaseQuickAdapter<FoundShopOrderEntity, FoundShopOrderAdpter.ScanHolder> {
    /**
     * Stays null until setScanAdpListener is called, and taps made before that do nothing.
     */
    private ScanAdpListener listener;

    public FoundShopOrderAdpter() {
        super(R.layout.found_shop_order_list_item);
    }

    @Override
    protected void convert(ScanHolder helper, FoundShopOrderEntity item) {
        helper.update(item);
        // A new handler is attached on every bind and replaces the one from the row's earlier
        // item, so a recycled row reports the entity it shows now.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the size of the data list alone, so three entities give exactly three rows.
        return mData.size();
    }

    public interface ScanAdpListener {
        void onItemClick(FoundShopOrderEntity entity);
    }

    public void setScanAdpListener(ScanAdpListener listener) {
        this.listener = listener;
    }

    class ScanHolder extends BaseViewHolder {
        private TextView mOrderNumTv;
        private TextView mStateTv;
        private ImageView mIconIm;
        private TextView mTitleTv;
        private TextView mAddressTv;//地址
        private TextView mDistanceTv;//距离
        private TextView mTimeTv;//使用时间
        private TextView mPointsTv;//积分

        public ScanHolder(@NonNull View itemView) {
            super(itemView);
            mOrderNumTv = itemView.findViewById(R.id.card_order_list_ordernum_tv);
            mStateTv = itemView.findViewById(R.id.card_order_list_state_tv);
            mIconIm = itemView.findViewById(R.id.found_card_im);
            mTitleTv = itemView.findViewById(R.id.found_card_title_tv);
            mAddressTv = itemView.findViewById(R.id.found_card_place_tv);
            mDistanceTv = itemView.findViewById(R.id.found_card_distance_tv);
            mTimeTv = itemView.findViewById(R.id.found_card_time_tv);
            mPointsTv = itemView.findViewById(R.id.found_card_point_tv);

        }

        public void update(FoundShopOrderEntity entity) {
            Glide.with((Context) mContext).load(entity.getUrl()).into(mIconIm);
            // The order number, points and time are joined with fixed label text; for example,
            // points of 50 display as "50积分".
            mOrderNumTv.setText("订单编号：" + entity.getOrderNum());
            mStateTv.setText(entity.getState());
            mTitleTv.setText(entity.getTitle());
            mAddressTv.setText(entity.getAddress());
            mDistanceTv.setText(entity.getDistance());
            mPointsTv.setText(entity.getPoints() + "积分");
            mTimeTv.setText(entity.getTime() + "使用");
        }
    }
}
