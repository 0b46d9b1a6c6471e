/*
 * Shows each publicity table entry as one row holding its title.
 */
package com.valrorio.app.component.house.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.HousePublicTableEntity;

import java.util.List;

public class HousePublicTableAdp extends BaseQuickAdapter<HousePublicTableEntity, BaseViewHolder> {
    /**
     * Rows use the house_public_table_item layout, and the list passed in becomes the adapter's
     * data.
     */
    public HousePublicTableAdp(@Nullable List<HousePublicTableEntity> data) {
        super(R.layout.house_public_table_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousePublicTableEntity item) {
        helper.setText(R.id.tv_public_table, item.getTitle());
    }
}
