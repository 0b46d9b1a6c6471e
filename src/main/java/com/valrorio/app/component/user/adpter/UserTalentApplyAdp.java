/*
 * Renders each talent application as a list card, tags filing applications in the number line, and
 * builds a horizontal button row from the matter state plus the deal type and status. convert sets
 * the shared recBtn field before calling setState. setState chooses buttons through setBtn and
 * normally hands them to setRecBtn, which attaches a new adapter. Tapping "check" opens the detail
 * screen with the matterId. Download, reapply and filing taps go to the host's OnClick and are
 * ignored while it is unset.
 */
package com.valrorio.app.component.user.adpter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.applyAcivity.UserTalentApplyDetailActivity;
import com.valrorio.app.component.user.entity.TalentApplyEntity;
import com.valrorio.app.component.user.entity.UserApplyBntEntity;

import java.util.ArrayList;
import java.util.List;

public class UserTalentApplyAdp extends BaseQuickAdapter<TalentApplyEntity, BaseViewHolder> {
    /**
     * Valid only during the convert call that assigned it, because setRecBtn reads it for the same
     * card.
     */
    private RecyclerView recBtn;
    private UserBtnAdp btnAdp;
    public static final String CHECK = "check";//查看申请
    public static final String DOWELO_ADAPPLY = "downloadApply";//下载申请
    public static final String REAPPLY = "reapply";//重新申请
    /**
     * Type keys stored in each button entity and matched by the click listener.
     */
    public static final String LAUNCHED_RECORD = "launchedRecord";//发起备案
    public OnClick click;

    public void setClick(OnClick click) {
        this.click = click;
    }

    public UserTalentApplyAdp(@Nullable List<TalentApplyEntity> data) {
        super(R.layout.user_talent_apply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentApplyEntity item) {

        recBtn = helper.getView(R.id.rec_btn);
        // The number and a colored "[备案]" tag are concatenated into one HTML string and parsed
        // into styled text. The text is built for every item but shown only when isFilingApply is
        // "yes".
        Spanned spanned = Html.fromHtml(String.format("申请编号：%s", item.getMatterSn() + "  <font color='#104dff'>[备案]</font>"));//带备案标记的申请编号

        if ("yes".equals(item.getIsFilingApply())) {
            helper.setText(R.id.tv_apply_number, spanned);
        } else {
            helper.setText(R.id.tv_apply_number, String.format("申请编号：%s", item.getMatterSn()));//申请编号
        }
        helper.setText(R.id.tv_name, String.format("姓名：%s", item.getUserName()));
        helper.setText(R.id.tv_level, String.format("认定级别：%s", item.getApplyIdentificationTypeName()));
        helper.setText(R.id.tv_apply_time, String.format("申请时间：%s", item.getApplyTime()));//申请时间

        setState(item, helper, item.getMatterId());//设置申请的状态
    }

    private void setState(TalentApplyEntity item, BaseViewHolder helper, String matterId) {
        List<UserApplyBntEntity> entities = new ArrayList<>();//申请的按钮
        //根据流程的状态设置按钮  已撤销的状态无按钮
        View view = helper.getView(R.id.ll_view);
        helper.setText(R.id.tv_state, item.getMatterStateName());//设置流程名称
        // By state: processing and expired get only setBtn's buttons. Passed adds 发起备案 when
        // canFilingApply is "yes". Failure and end add 重新申请 unless the item is a filing
        // application. Any other state adds nothing and attaches no adapter.
        if ("processing".equals(item.getMatterState())) {//流程中的状态
            //下载申请 查看申请
            view.setVisibility(View.VISIBLE);
            setBtn(entities, item.getDealType(), item.getDealStatus());
            setRecBtn(entities, matterId);
        } else if ("passed".equals(item.getMatterState())) {//审核通过的状态
            //下载申请 查看申请 发起备案
            view.setVisibility(View.VISIBLE);
            setBtn(entities, item.getDealType(), item.getDealStatus());
            if ("yes".equals(item.getCanFilingApply())) {
                entities.add(new UserApplyBntEntity("发起备案", LAUNCHED_RECORD, true));
            }
            setRecBtn(entities, matterId);
        } else if ("failure".equals(item.getMatterState()) || "end".equals(item.getMatterState())) {//驳回的状态 结束的状态
            //下载申请 查看申请 重新申请
            view.setVisibility(View.VISIBLE);
            setBtn(entities, item.getDealType(), item.getDealStatus());
            // A filing application never gets the reapply button, even after rejection or end.
            if (!"yes".equals(item.getIsFilingApply())) {
                entities.add(new UserApplyBntEntity("重新申请", REAPPLY, true));
            }
            setRecBtn(entities, matterId);
        } else if ("cancel".equals(item.getMatterState())) {//已撤销的状态
            //无按钮
            view.setVisibility(View.GONE);
            // Here the list is filled but not passed to setRecBtn, so the hidden row gets no new
            // adapter.
            setBtn(entities, item.getDealType(), item.getDealStatus());
        } else if ("expired".equals(item.getMatterState())) {//过期的状态
            //下载申请 查看申请
            view.setVisibility(View.VISIBLE);
            setBtn(entities, item.getDealType(), item.getDealStatus());
            setRecBtn(entities, matterId);
        }
    }

    /**
     * 添加下载申请和查看申请按钮，单位申报待处理或单位确认阶段不显示下载申请
     *
     * @param entities 按钮列表
     * @param dealType 处理类型
     * @param got      处理状态
     */
    private void setBtn(List<UserApplyBntEntity> entities, String dealType, String got) {
        // dealType must be non-null because equals is called on it; got is only read when dealType
        // is "corpReport". For example, "corpReport" with "wait" yields only [查看申请], "corpReport"
        // with "done" yields [下载申请, 查看申请], and "corpVerify" drops download whatever its status.
        if ((dealType.equals("corpReport") && got.equals("wait")) || dealType.equals("corpVerify")) {

        } else {
            entities.add(new UserApplyBntEntity("下载申请", DOWELO_ADAPPLY, true));
        }
        // The view button is always added and comes after download when both are present.
        entities.add(new UserApplyBntEntity("查看申请", CHECK, true));
    }

    /**
     * A new adapter is built on every bind. The listener captures this card's entities and
     * matterId, so each button acts on its own card.
     */
    private void setRecBtn(final List<UserApplyBntEntity> entities, final String matterId) {
        btnAdp = new UserBtnAdp(R.layout.user_talent_btn_item, entities);

        LinearLayoutManager managerByAttachment = new LinearLayoutManager(mContext);
        managerByAttachment.setSmoothScrollbarEnabled(false);//取消滑动惯性
        managerByAttachment.setOrientation(LinearLayoutManager.HORIZONTAL);//列表方向为水平
        recBtn.setAdapter(btnAdp);
        recBtn.setLayoutManager(managerByAttachment);

        btnAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the captured list that backs btnAdp, so it names the tapped
                // button directly.
                if (CHECK.equals(entities.get(position).getType())) {//查看申请
                    Intent intent = new Intent(mContext, UserTalentApplyDetailActivity.class);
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
                } else if (LAUNCHED_RECORD.equals(entities.get(position).getType())) {//发起备案
                    if (click != null) {
                        click.launchedRecord(matterId);
                    }
                }
            }
        });
        btnAdp.notifyDataSetChanged();
    }

    /**
     * Implemented by the host; downloadApply and launchedRecord receive the card's matterId, and
     * reApply receives nothing.
     */
    public interface OnClick {
        void downloadApply(String id);

        void reApply();

        void launchedRecord(String id);

    }


}
