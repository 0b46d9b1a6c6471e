/*
 * Binds each tag entity to one small row of user_apply_item_type_item by writing its type text
 * into tv_type; UserMyApplyAdp builds a new instance for each application row to fill its
 * horizontal tag list.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.UserMyApplyTypeEntity;

import java.util.List;

public class UserMyApplyTypeAdp extends BaseQuickAdapter<UserMyApplyTypeEntity, BaseViewHolder> {

    public UserMyApplyTypeAdp(@Nullable List<UserMyApplyTypeEntity> data) {
        super(R.layout.user_apply_item_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMyApplyTypeEntity item) {

        helper.setText(R.id.tv_type, item.getType());

    }
}
