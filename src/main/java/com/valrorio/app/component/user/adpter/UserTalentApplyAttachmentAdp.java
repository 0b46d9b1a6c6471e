/*
 * Renders groups of application attachments, with each row showing a group title above a nested
 * vertical list of that group's subtitle entries. convert stores the row's inner RecyclerView in a
 * shared field. setRecAttachment then gives that view a new UserAttachmentAdp built from the
 * subtitle list and the fragment supplied at construction.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.HouseApplySubtitleEntity;
import com.valrorio.app.component.user.entity.UserApplyAttachment;

import java.util.List;

public class UserTalentApplyAttachmentAdp extends BaseQuickAdapter<UserApplyAttachment, BaseViewHolder> {
    /**
     * Assigned by convert just before setRecAttachment uses it, so it is only valid for the row
     * being bound.
     */
    private RecyclerView recAttachment;
    private UserAttachmentAdp attachmentAdp;
    /**
     * Passed unchanged to every nested attachment adapter.
     */
    private Fragment fragment;

    public UserTalentApplyAttachmentAdp(@Nullable List<UserApplyAttachment> data, Fragment fragment) {
        super(R.layout.user_talent_apply_info_item, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserApplyAttachment item) {

        recAttachment = helper.getView(R.id.rec_info);
        helper.setText(R.id.tv_title, item.getTitle());
        setRecAttachment(item.getSubtitleList());
    }

    private void setRecAttachment(List<HouseApplySubtitleEntity> list) {

        // A new nested adapter is made on each bind, so each row's inner list reflects only its
        // own subtitle entries.
        attachmentAdp = new UserAttachmentAdp(list, fragment);

        LinearLayoutManager managerByAttachment = new LinearLayoutManager(mContext);
        recAttachment.setLayoutManager(managerByAttachment);
        recAttachment.setAdapter(attachmentAdp);
        attachmentAdp.notifyDataSetChanged();
    }


}
