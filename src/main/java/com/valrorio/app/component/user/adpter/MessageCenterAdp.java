/*
 * Binds message-center rows through BaseQuickAdapter, which inflates the item layout and calls
 * convert for each entity. convert shows or hides an unread dot, picks a title and a drawable icon
 * from the message type, and then fills the content and time text. The base class works over the
 * list passed to the constructor.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.MessageCenterEntity;

import java.util.List;

/**
 * 消息中心 适配器
 */
public class MessageCenterAdp extends BaseQuickAdapter<MessageCenterEntity, BaseViewHolder> {
    public MessageCenterAdp(@Nullable List<MessageCenterEntity> data) {
        // The item layout id goes to the base class, which inflates it for every row; the data
        // list may be null.
        super(R.layout.user_message_center_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterEntity entity) {
        ImageView iv_red_point = helper.getView(R.id.iv_red_point);//小红点
        ImageView icon = helper.getView(R.id.img_logo);

        // Only the exact string yes hides the dot, while null, empty or any other value shows it;
        // calling equals on the literal avoids dereferencing a null field.
        if ("yes".equals(entity.getIsReaded())) {
            iv_red_point.setVisibility(View.GONE);
        } else {
            iv_red_point.setVisibility(View.VISIBLE);
        }

        // Types are matched as exact, case-sensitive strings. Each of the nine known types sets
        // its own title and bundled drawable, and any other value leaves the title and icon as
        // they were.
        if ("system".equals(entity.getType())) {//系统消息
            helper.setText(R.id.tv_message_title, "系统消息");
            Glide.with(mContext).load(R.drawable.mine_message_icon_big_4).into(icon);
        } else if ("houseApply".equals(entity.getType())) {//租房申请
            helper.setText(R.id.tv_message_title, "租房申请消息");
            Glide.with(mContext).load(R.drawable.mine_message_icon_big_5).into(icon);
        } else if ("talentIdentification".equals(entity.getType())) {//F类人才认定
            helper.setText(R.id.tv_message_title, "F类人才认定消息");
            Glide.with(mContext).load(R.drawable.mine_message_icon_big_6).into(icon);
        } else if ("rentAllowance".equals(entity.getType())) {//租房补贴
            helper.setText(R.id.tv_message_title, "租房补贴消息");
            Glide.with(mContext).load(R.drawable.mine_message_icon_big_7).into(icon);
        } else if ("livingAllowance".equals(entity.getType())) {//生活津贴
            helper.setText(R.id.tv_message_title, "生活津贴消息");
            Glide.with(mContext).load(R.drawable.mine_message_icon_big_8).into(icon);
        } else if ("banner".equals(entity.getType())) {//banner
            helper.setText(R.id.tv_message_title, "banner");
            Glide.with(mContext).load(R.drawable.mine_message_icon_big_9).into(icon);
        } else if ("policy".equals(entity.getType())) {//政策
            helper.setText(R.id.tv_message_title, "政策消息");
            Glide.with(mContext).load(R.drawable.mine_message_icon_big_10).into(icon);
        } else if ("notice".equals(entity.getType())) {//公告
            helper.setText(R.id.tv_message_title, "公告消息");
            Glide.with(mContext).load(R.drawable.mine_message_icon_big_11).into(icon);
        } else if ("activity".equals(entity.getType())) {//活动
            helper.setText(R.id.tv_message_title, "活动消息");
            Glide.with(mContext).load(R.drawable.mine_message_icon_big_12).into(icon);
        }

        // These are set on every bind regardless of type, and because setText returns the helper,
        // the two calls chain.
        helper.setText(R.id.tv_lately_massage_content, entity.getContent())
                .setText(R.id.tv_lately_time, entity.getCreateTime());
    }
}
