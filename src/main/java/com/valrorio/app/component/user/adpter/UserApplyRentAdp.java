/*
 * Binds rental application cards with a selection time, a state label coloured from the server
 * value, a view-details link, an optional button area and a nested list of title-content entries.
 * convert stores the row's nested list and button layout in fields, and setInfoAdp reads
 * recyclerView afterwards, so those assignments must come first. Tapping the link opens the
 * check-details screen by apply id, and tapping any nested entry opens the rental detail by the
 * card's rental id.
 */
package com.valrorio.app.component.user.adpter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.applyAcivity.UserCheckDetailsActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserRentDetailActivity;
import com.valrorio.app.component.user.entity.UserApplyRentListEntity;
import com.valrorio.app.component.user.entity.UserApplyRentListInfoEntity;

import java.util.List;

/**
 * @FileName: com.valrorio.app.component.user.adpter.UserApplyRentAdp.java
 */

public class UserApplyRentAdp extends BaseQuickAdapter<UserApplyRentListEntity, BaseViewHolder> {


    private UserApplyRentInfoAdp infoAdp;
    private RecyclerView recyclerView;
    private LinearLayout layout_2;

    public UserApplyRentAdp(@Nullable List<UserApplyRentListEntity> data) {
        super(R.layout.user_apply_rent_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserApplyRentListEntity item) {
        //选房时间
        helper.setText(R.id.tv_choose_time,"选房时间："+  item.getSelectedDate());
        // A null description falls back to placeholder text.
        helper.setText(R.id.tv_state, item.getStateDesc() != null ? item.getStateDesc() : "状态");
        String stateColor = item.getStateColor();
        //状态颜色
        helper.setTextColor(R.id.tv_state, Color.parseColor(!TextUtils.isEmpty(stateColor) ? stateColor : "#b6964e"));
        recyclerView = helper.getView(R.id.rec_rent_info);
        layout_2 = helper.getView(R.id.ll_btn);
        //设置点击事件 查看明细
        View view = helper.getView(R.id.tv_check_details);
        setOnclick(view,layout_2,item);
        // With no entries the adapter is cleared, so a recycled card does not show another card's
        // entries.
        if ((item.getInfoList()) != null && item.getInfoList().size() > 0) {
            setInfoAdp(item.getInfoList(),item);
        } else {
            recyclerView.setAdapter(null);
        }
    }

    private void setInfoAdp(List<UserApplyRentListInfoEntity> infoEntities, final UserApplyRentListEntity item) {
        infoAdp = new UserApplyRentInfoAdp(infoEntities);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setAdapter(infoAdp);
        recyclerView.setLayoutManager(manager);
        infoAdp.notifyDataSetChanged();
        infoAdp.enableLoadMoreEndClick(false);
        // Every nested entry opens the same rental, whatever position was tapped.
        infoAdp.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserRentDetailActivity.start(mContext,item.getRentalId());
            }
        });
    }
    private void setOnclick(View view,View btnLayout,final UserApplyRentListEntity item){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCheckDetailsActivity.checkDetails(mContext,item.getApplyId());
            }
        });

        // The button area shows only when an eviction state is present; no click handler is
        // attached to it here.
        if (!TextUtils.isEmpty((item.getEvictionState()))){
            btnLayout.setVisibility(View.VISIBLE);
        }else {
            btnLayout.setVisibility(View.GONE);
        }

    }
}
