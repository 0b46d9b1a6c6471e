/*
 * Lists future houses, one row each, with address, purchase date and handover date.
 */
package com.valrorio.app.component.house.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.house.R;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;

import java.util.List;

/**
 * Describe: 将来房列表
 */

public class HouseFutureListAdp extends BaseQuickAdapter<MobileHouseFutureHouseResListDto, BaseViewHolder> {
    public HouseFutureListAdp(@Nullable List<MobileHouseFutureHouseResListDto> data) {
        super(R.layout.house_future_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MobileHouseFutureHouseResListDto item) {
        helper.setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_purchase_time, item.getBuyDate())
                .setText(R.id.tv_making_room_time, item.getHandoverDate());
        // Edit and delete taps are registered as child clicks, so the base adapter passes them on
        // to whatever item-child click listener is set on the adapter.
        helper.addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_delete);
    }

}
