/*
 * Shows one title and content pair per row, serving as the nested list that UserApplyRentAdp
 * builds inside each rental card.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.UserApplyRentListInfoEntity;

import java.util.List;

/**
 * @FileName: com.valrorio.app.component.user.adpter.UserApplyRentInfoAdp.java
 */

public class UserApplyRentInfoAdp extends BaseQuickAdapter<UserApplyRentListInfoEntity,BaseViewHolder> {
    public UserApplyRentInfoAdp(@Nullable List<UserApplyRentListInfoEntity> data) {
        super(R.layout.user_apply_rent_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserApplyRentListInfoEntity item) {
        // Values are set as given, with no fallback text for a missing title or content.
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
    }
}
