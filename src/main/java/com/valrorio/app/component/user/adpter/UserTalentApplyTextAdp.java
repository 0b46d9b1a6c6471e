/*
 * Shows application details as key and value text pairs, one row per UserApplyInfoText, with no
 * state kept between rows.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.UserApplyInfoText;

import java.util.List;

public class UserTalentApplyTextAdp extends BaseQuickAdapter<UserApplyInfoText, BaseViewHolder> {


    public UserTalentApplyTextAdp(@Nullable List<UserApplyInfoText> data) {
        super(R.layout.user_talent_apply_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserApplyInfoText item) {
        // Each row sets only its two text views from the item.
        helper.setText(R.id.tv_key, item.getKey());
        helper.setText(R.id.tv_value, item.getValue());
    }
}
