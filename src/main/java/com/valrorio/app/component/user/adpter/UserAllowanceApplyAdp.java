/*
 * Binds each life-allowance application as a card that shows its number, applicant and time, and
 * fills a horizontal row of action buttons chosen by the application's state. convert stores the
 * row's button RecyclerView in the recBtn field and then calls setState. setState builds the
 * button list and hands it to setRecBtn, which relies on recBtn having just been set for the same
 * row. Button taps either open the detail screen or go to the OnClick listener that the host sets
 * with setClick.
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
import com.valrorio.app.component.user.activity.applyAcivity.UserAllowanceApplyDetailActivity;
import com.valrorio.app.component.user.entity.UserApplyBntEntity;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceListDto;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName: com.valrorio.app.component.user.adpter.UserAllowanceApplyAdp.java
 */

public class UserAllowanceApplyAdp extends BaseQuickAdapter<MobileMatterResLifeAllowanceListDto, BaseViewHolder> {

    /**
     * Type keys stored on each button entity; the click handler compares the tapped entry's type
     * against these to pick the action.
     */
    public static final String CHECK = "check";
    public static final String DOWELO_ADAPPLY = "downloadApply";
    public static final String REAPPLY = "reapply";
    /**
     * Optional listener; taps on download or reapply do nothing while it is null.
     */
    public OnClick click;
    private RecyclerView recBtn;
    private UserBtnAdp btnAdp;
    public void setClick(OnClick click) {
        this.click = click;
    }

    public UserAllowanceApplyAdp(@Nullable List<MobileMatterResLifeAllowanceListDto> data) {
        super(R.layout.user_talent_apply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MobileMatterResLifeAllowanceListDto item) {
        recBtn = helper.getView(R.id.rec_btn);
        helper.setText(R.id.tv_apply_name, "生活津贴申请");
        helper.setText(R.id.tv_apply_number, String.format("申请编号：%s", item.getMatterSn()));
        helper.setText(R.id.tv_name, String.format("姓名：%s", item.getUserName()));
        TextView textView = helper.getView(R.id.tv_level);
        // The level line is hidden on every allowance row.
        textView.setVisibility(View.GONE);
        helper.setText(R.id.tv_apply_time, String.format("申请时间：%s", item.getApplyTime()));
        setState(item, helper, item.getMatterId());
    }

    /**
     * Processing and passed states get the download and view buttons. Failure and end get those
     * two plus reapply, added after them so it sits third. Cancel hides the button area and adds
     * nothing. Any other state adds no buttons and leaves ll_view visibility as the recycled view
     * had it.
     */
    private void setState(MobileMatterResLifeAllowanceListDto item,BaseViewHolder helper, String matterId) {

        List<UserApplyBntEntity> userApplyBntEntities = new ArrayList<>();
        helper.setText(R.id.tv_state,item.getMatterStateName());
        View viewlife = helper.getView(R.id.ll_view);
        if ("processing".equals(item.getMatterState())) {
            viewlife.setVisibility(View.VISIBLE);
            setBtn(userApplyBntEntities);
            //审核中
        } else if ("passed".equals(item.getMatterState())) {
            viewlife.setVisibility(View.VISIBLE);
            setBtn(userApplyBntEntities);
            //申请已通过
        } else if ("failure".equals(item.getMatterState()) || "end".equals(item.getMatterState())) {
            viewlife.setVisibility(View.VISIBLE);
            setBtn(userApplyBntEntities);
            userApplyBntEntities.add(new UserApplyBntEntity("重新申请", REAPPLY, true));
            // 审核未通过/已完成
        } else if ("cancel".equals(item.getMatterState())) {
            viewlife.setVisibility(View.GONE);
            //"已撤回"
        }
        // Runs for every state, so even an empty list replaces the buttons a recycled row showed
        // before.
        setRecBtn(userApplyBntEntities, matterId);
    }

    private void setBtn(List<UserApplyBntEntity> userApplyBntEntities) {
        userApplyBntEntities.add(new UserApplyBntEntity("下载申请", DOWELO_ADAPPLY, true));
        userApplyBntEntities.add(new UserApplyBntEntity("查看申请", CHECK, true));
    }

    private void setRecBtn(List<UserApplyBntEntity> userApplyBntEntities1, final String matterId) {

        // A new UserBtnAdp is built on every bind. With the talent button layout it shows or hides
        // each button by its show flag, and every entry here is created with that flag true.
        btnAdp = new UserBtnAdp(R.layout.user_talent_btn_item, userApplyBntEntities1);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recBtn.setAdapter(btnAdp);
        recBtn.setLayoutManager(manager);
        btnAdp.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list this inner adapter was built with, so its type names
                // the tapped button; for example, in a failure row position 2 is reapply. matterId
                // is captured final so each row opens or reports its own application.
                if (CHECK.equals(userApplyBntEntities1.get(position).getType())) {
                    Intent intent = new Intent(mContext, UserAllowanceApplyDetailActivity.class);
                    intent.putExtra("matterId", matterId);
                    mContext.startActivity(intent);
                //下载申请
                }else if(DOWELO_ADAPPLY.equals(userApplyBntEntities1.get(position).getType())){
                    if (click!=null){
                        click.downloadApply(matterId);
                    }
                }else if(REAPPLY.equals(userApplyBntEntities1.get(position).getType())){
                    //重新申请
                    if (click!=null){
                        click.reApply();
                    }
                }
            }
        });
        btnAdp.notifyDataSetChanged();
    }

    /**
     * Callbacks implemented by the host; download receives the matter id, reapply receives
     * nothing.
     */
    public interface OnClick {
        void downloadApply(String matterId);        //下载申请

        void reApply();     //重新申请
    }


}
