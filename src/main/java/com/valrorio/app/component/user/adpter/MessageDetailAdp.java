package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.user.R;
import com.valrorio.app.http.res.MessageResInfoListDto;

import java.util.List;

/**
 * 消息详情 适配器
 */
public class MessageDetailAdp extends BaseQuickAdapter<MessageResInfoListDto, BaseViewHolder> {
    /**
     * data is marked nullable and goes straight to BaseQuickAdapter together with the row layout.
     */
    public MessageDetailAdp(@Nullable List<MessageResInfoListDto> data) {
        super(R.layout.user_message_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageResInfoListDto entity) {
        ImageView iv_red_point = helper.getView(R.id.iv_red_point);//小红点
        ImageView icon = helper.getView(R.id.img_logo);

        helper.setText(R.id.tv_time, entity.getCreateTime())
                .setText(R.id.tv_content, entity.getContent());

        // This is the reverse test of MessageCenterAdp: only "no" shows the red dot, and null or
        // any other value hides it. INVISIBLE, unlike GONE, keeps the dot's space in the layout.
        if ("no".equals(entity.getIsReaded())) {
            iv_red_point.setVisibility(View.VISIBLE);
        } else {
            iv_red_point.setVisibility(View.INVISIBLE);
        }

        // Same type keys as MessageCenterAdp, but with small icons and no title. An unmatched or
        // null type loads no icon, so the view keeps its earlier image.
        if ("system".equals(entity.getType())) {//系统消息
            Glide.with(mContext).load(R.drawable.mine_message_icon_small_4).into(icon);
        } else if ("houseApply".equals(entity.getType())) {//租房申请
            Glide.with(mContext).load(R.drawable.mine_message_icon_small_5).into(icon);
        } else if ("talentIdentification".equals(entity.getType())) {//F类人才认定
            Glide.with(mContext).load(R.drawable.mine_message_icon_small_6).into(icon);
        }else if ("rentAllowance".equals(entity.getType())) {//租房补贴
            Glide.with(mContext).load(R.drawable.mine_message_icon_small_7).into(icon);
        } else if ("livingAllowance".equals(entity.getType())) {//生活津贴
            Glide.with(mContext).load(R.drawable.mine_message_icon_small_8).into(icon);
        } else if ("banner".equals(entity.getType())) {//banner
            Glide.with(mContext).load(R.drawable.mine_message_icon_small_9).into(icon);
        } else if ("policy".equals(entity.getType())) {//政策
            Glide.with(mContext).load(R.drawable.mine_message_icon_small_10).into(icon);
        } else if ("notice".equals(entity.getType())) {//公告
            Glide.with(mContext).load(R.drawable.mine_message_icon_small_11).into(icon);
        } else if ("activity".equals(entity.getType())) {//活动
            Glide.with(mContext).load(R.drawable.mine_message_icon_small_12).into(icon);
        }

    }
}
