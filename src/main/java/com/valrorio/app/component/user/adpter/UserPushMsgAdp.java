/*
 * Shows push-message settings as rows with a title, a subtitle and a switch, and reports each
 * switch change to the listener given through setClick. convert is left empty; binding happens in
 * onBindViewHolder, which reads the list kept from the constructor.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.utils.SwitchButton;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.UserPushEntity;

import java.util.List;

public class UserPushMsgAdp extends BaseQuickAdapter<UserPushEntity, BaseViewHolder> {

    public click click;
    private List<UserPushEntity> data;
    public void setClick(click click){
        this.click=click;

    }


    public UserPushMsgAdp(@Nullable List<UserPushEntity> data) {
        super(R.layout.user_push_msg_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPushEntity item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final UserPushEntity item=data.get(position);
        holder.setText(R.id.tv_title,item.getTitle())
        .setText(R.id.tv_vice_title,item.getViceTitle());

        SwitchButton select=holder.getView(R.id.switch_btn);
        // The old listener is removed before setChecked, so setting a recycled switch to this
        // item's value does not report a change for an earlier item.
        select.setOnCheckedChangeListener(null);
        select.setChecked(item.getSelect());

        select.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // position and item are fixed when the row is bound, and click must be set before
                // any switch is toggled.
                click.select(isChecked,item.getType(),position);
            }
        });
    }

    public interface click{
        void select(Boolean isSelect,String type,int position);
    }
}
