/*
 * Renders each rental subsidy application as a list card and gives each card a horizontal row of
 * action buttons chosen from the application's state. convert fills the text fields and stores the
 * card's button RecyclerView in a shared field. setState then picks the buttons, and setRecBtn
 * attaches a fresh button adapter to that stored view. A tap either opens the detail or supplement
 * screen with the application's matterId, or goes to the host's OnClick callback, and does nothing
 * while no callback is set.
 */
package com.valrorio.app.component.user.adpter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.applyAcivity.UserSubsidiesAdditionalInfoActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserSubsidiesApplyDetailActivity;
import com.valrorio.app.component.user.entity.UserApplyBntEntity;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyListDto;

import java.util.ArrayList;
import java.util.List;

public class UserSubsidiesApplyAdp extends BaseQuickAdapter<MobileMatterResRentalSubsidyListDto, BaseViewHolder> {
    /**
     * Holds the button RecyclerView of the card being bound right now. convert assigns it just
     * before setState reaches setRecBtn, so it is only meaningful within a single convert call.
     */
    private RecyclerView recBtn;
    private UserBtnAdp btnAdp;
    /**
     * These type keys are stored in each button entity, and the click listener compares against
     * them to decide which action a tapped button runs.
     */
    public static final String CHECK = "check";//查看申请
    public static final String DOWELO_ADAPPLY = "downloadApply";//下载申请
    public static final String REAPPLY = "reapply";//重新申请
    public static final String ADDITIONAL_INFO = "additionalInfo";//补充资料
    /**
     * Host callback for the download and reapply buttons; while it is null those two buttons do
     * nothing.
     */
    public OnClick click;

    public void setClick(OnClick click) {
        this.click = click;
    }

    public UserSubsidiesApplyAdp(@Nullable List<MobileMatterResRentalSubsidyListDto> data) {
        super(R.layout.user_talent_apply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MobileMatterResRentalSubsidyListDto item) {

        recBtn = helper.getView(R.id.rec_btn);

        // The title is the same fixed text on every card; only the number, name and time come from
        // the item.
        helper.setText(R.id.tv_apply_name, "租房补贴资格申请");//申请名称
        helper.setText(R.id.tv_apply_number, String.format("申请编号：%s", item.getMatterSn()));//申请编号
        helper.setText(R.id.tv_name, String.format("姓名：%s", item.getUserName()));
        TextView tvLevel = helper.getView(R.id.tv_level);
        // This card shows no level, although the same item layout is filled with a level by
        // UserTalentApplyAdp.
        tvLevel.setVisibility(View.GONE);
        helper.setText(R.id.tv_apply_time, String.format("申请时间：%s", item.getApplyTime()));//申请时间

        setState(item, helper, item.getMatterId());//设置申请的状态
    }

    private void setState(MobileMatterResRentalSubsidyListDto item, BaseViewHolder helper, String matterId) {
        List<UserApplyBntEntity> entities = new ArrayList<>();//申请的按钮

        helper.setText(R.id.tv_state, item.getMatterStateName());//申请状态
        View llView = helper.getView(R.id.ll_view);
        //根据流程的状态设置按钮  只有驳回和结束的状态才可以重新申请
        if ("processing".equals(item.getMatterState())) {//流程中的状态
            //下载申请 查看申请 补充资料
            llView.setVisibility(View.VISIBLE);
            setBtn(entities);
            if ("yes".equals(item.getCanSupplement())) {
                entities.add(new UserApplyBntEntity("补充资料", ADDITIONAL_INFO, true));//补充资料
            }
        } else if ("passed".equals(item.getMatterState())) {//审核通过的状态
            //下载申请 查看申请
            llView.setVisibility(View.VISIBLE);
            setBtn(entities);
        } else if ("failure".equals(item.getMatterState()) || "end".equals(item.getMatterState())) {//驳回的状态 过期的状态
            //下载申请 查看申请 重新申请
            llView.setVisibility(View.VISIBLE);
            setBtn(entities);
            entities.add(new UserApplyBntEntity("重新申请", REAPPLY, true));
        } else if ("cancel".equals(item.getMatterState())) {//已撤销的状态
            //无按钮
            llView.setVisibility(View.GONE);
        } else if ("checking".equals(item.getMatterState())) {//受理中的状态
            //下载申请 查看申请
            llView.setVisibility(View.VISIBLE);
            setBtn(entities);
        }
        // Runs for every state, so even a cancelled card gets a new, empty button adapter.
        setRecBtn(entities, matterId);
    }

    /**
     * Download is always added first and view second, so any extra button a caller appends after
     * this lands last.
     */
    private void setBtn(List<UserApplyBntEntity> entities) {
        entities.add(new UserApplyBntEntity("下载申请", DOWELO_ADAPPLY, true));
        entities.add(new UserApplyBntEntity("查看申请", CHECK, true));
    }

    /**
     * A new adapter is built on every bind. The listener below captures this card's entities and
     * matterId, so a tap always acts on the card it sits in.
     */
    private void setRecBtn(final List<UserApplyBntEntity> entities, final String matterId) {
        btnAdp = new UserBtnAdp(R.layout.user_talent_btn_item, entities);

        LinearLayoutManager managerByAttachment = new LinearLayoutManager(mContext);
        managerByAttachment.setSmoothScrollbarEnabled(false);//取消滑动惯性
        managerByAttachment.setOrientation(LinearLayoutManager.HORIZONTAL);//列表方向为水平
        recBtn.setAdapter(btnAdp);
        recBtn.setLayoutManager(managerByAttachment);

        btnAdp.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same captured list that was handed to btnAdp, so it maps
                // straight to the tapped button's entity.
                if (CHECK.equals(entities.get(position).getType())) {//查看申请
                    Intent intent = new Intent(mContext, UserSubsidiesApplyDetailActivity.class);
                    intent.putExtra("matterId", matterId);
                    mContext.startActivity(intent);
                } else if (DOWELO_ADAPPLY.equals(entities.get(position).getType())) {//下载申请
                    if (click != null) {
                        click.downloadApply(matterId);
                    }
                } else if (REAPPLY.equals(entities.get(position).getType())) {//重新申请
                    if (click != null) {
                        click.reApply();
                    }
                } else if (ADDITIONAL_INFO.equals(entities.get(position).getType())) {//补充资料
                    Intent intent = new Intent(mContext, UserSubsidiesAdditionalInfoActivity.class);
                    intent.putExtra("matterId", matterId);
                    mContext.startActivity(intent);
                }
            }
        });
        btnAdp.notifyDataSetChanged();
    }

    /**
     * The host implements this for actions that need more than a screen launch. downloadApply
     * receives the card's matterId, while reApply receives nothing.
     */
    public interface OnClick {
        void downloadApply(String id);

        void reApply();
    }


}
