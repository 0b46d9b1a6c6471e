/*
 * Shows groups of application details: each row sets its title and fills a nested vertical list
 * with the group's text entries through a new UserTalentApplyTextAdp. convert stores the row's
 * inner RecyclerView in recText before setRecText uses it, so those two steps must run in that
 * order.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.UserApplyInfo;
import com.valrorio.app.component.user.entity.UserApplyInfoText;

import java.util.List;

/**
 * @FileName: com.valrorio.app.component.user.adpter.UserApplyInfoAdp.java
 */

public class UserApplyInfoAdp extends BaseQuickAdapter<UserApplyInfo,BaseViewHolder> {

    private RecyclerView recText;
    private UserTalentApplyTextAdp textAdp;

    public UserApplyInfoAdp(@Nullable List<UserApplyInfo> data) {
        super(R.layout.user_talent_apply_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserApplyInfo item) {
        recText = helper.getView(R.id.rec_info);
        helper.setText(R.id.tv_title,item.getTitle());
        setRecText(item.getInfoTexts());
    }

    /**
     * Builds a fresh inner adapter on every bind, so a recycled row never keeps the previous
     * group's entries.
     */
    private void setRecText(List<UserApplyInfoText> infoTexts) {
        textAdp = new UserTalentApplyTextAdp(infoTexts);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recText.setLayoutManager(manager);
        recText.setAdapter(textAdp);
        textAdp.notifyDataSetChanged();
    }
}
