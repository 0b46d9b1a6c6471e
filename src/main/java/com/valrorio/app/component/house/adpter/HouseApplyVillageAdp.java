/*
 * Binds each village entity to a row showing its name, its address, the homes that can still be
 * applied for and the total homes offered online.
 */
package com.valrorio.app.component.house.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.HouseApplyVillageEntity;

import java.util.List;

public class HouseApplyVillageAdp extends BaseQuickAdapter<HouseApplyVillageEntity, BaseViewHolder> {

    public HouseApplyVillageAdp(@Nullable List<HouseApplyVillageEntity> data) {
        super(R.layout.house_apply_village_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseApplyVillageEntity item) {

        helper.setText(R.id.tv_village_name, item.getName());
        helper.setText(R.id.tv_village_address, item.getAddress());
        // Counts sit between fixed labels, so a count of 5 gives 可申请房源5套.
        helper.setText(R.id.tv_usable_apply_number, "可申请房源" + item.getHouseCanSelectCount() + "套");
        helper.setText(R.id.tv_sum_house_number, "在线申请总房源" + item.getHouseCount() + "套");

    }
}
