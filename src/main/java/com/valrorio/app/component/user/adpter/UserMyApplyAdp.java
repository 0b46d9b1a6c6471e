/*
 * Binds each housing application record to one row of the apply list. It loads the thumbnail,
 * fills the text lines, shows or hides the optional joint-tenant and family lines, and registers
 * the child views whose clicks the host handles. convert then calls houseType for the layout
 * summary, type for a nested horizontal tag list, and state to choose which action buttons show.
 * The view fields are reassigned from the holder at the start of every convert and read by state,
 * so they only refer to the row being bound, and state must run after that assignment.
 */
package com.valrorio.app.component.user.adpter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.lib.core.utils.PriceUtil;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.UserMyApplyEntity;
import com.valrorio.app.component.user.entity.UserMyApplyTypeEntity;
import com.valrorio.app.http.api.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 我的申请适配器
 */

public class UserMyApplyAdp extends BaseQuickAdapter<UserMyApplyEntity, BaseViewHolder> {
    /**
     * Row views cached by convert for the helper methods; each field points at the views of
     * whichever row was bound last, not at any fixed row.
     */
    private LinearLayout llInfo;
    private UserMyApplyTypeAdp userMyApplyTypeAdp;
    /**
     * Every type call replaces this with a fresh list, so this initial list of capacity 3 is never
     * filled.
     */
    private List<UserMyApplyTypeEntity> userMyApplyTypeEntities = new ArrayList<>(3);
    private TextView tvRentLicenses;        //租凭证
    private TextView tvChooseRoom;          //选择房间
    private TextView tvReapply;             //重新申请
    private TextView tvJointRent;
    private TextView tvFamilyMember;
    private TextView tvDetail;
    private TextView tvDetailsOfThe;        //申请详情
    private TextView tvDownloadApply;        //下载申请表
    private LinearLayout llHouse;
    private LinearLayout llButton;


    /**
     * Every row inflates user_apply_item; BaseQuickAdapter treats a null data list as an empty
     * one.
     */
    public UserMyApplyAdp(@Nullable List<UserMyApplyEntity> data) {
        super(R.layout.user_apply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMyApplyEntity item) {

        View v_l = helper.getView(R.id.v_l);

        // indexOf searches by equals, so the view v_l is hidden only when the bound item matches
        // the entry at position 0; every later row shows it.
        if (getData().indexOf(item) == 0) {
            v_l.setVisibility(View.GONE);
        } else {
            v_l.setVisibility(View.VISIBLE);
        }

        // Views are looked up again on each bind because rows are recycled and a field may still
        // hold another row's view.
        llInfo = helper.getView(R.id.ll_info);
        llHouse = helper.getView(R.id.ll_house);
        llButton = helper.getView(R.id.ll_button);

        tvRentLicenses = helper.getView(R.id.tv_rent_licenses);
        tvChooseRoom = helper.getView(R.id.tv_choose_room);
        tvReapply = helper.getView(R.id.tv_reapply);
        tvJointRent = helper.getView(R.id.tv_joint_rent);
        tvFamilyMember = helper.getView(R.id.tv_family_member);
        tvDetailsOfThe = helper.getView(R.id.tv_details_of_the);
        ImageView imgMap = helper.getView(R.id.img_map);
        tvDownloadApply = helper.getView(R.id.tv_download_apply);
        tvDetail = helper.getView(R.id.tv_detail);

        // The thumb value is turned into a string and resolved to a file URL through Request;
        // Constants.defaultOptions supplies the Glide request options.
        Glide.with(mContext)
                .load(new Request().getFileUrl(String.valueOf(item.getThumb())))
                .apply(Constants.defaultOptions())
                .into(imgMap);
        helper.setText(R.id.tv_apply_time, "申请时间：" + item.getApplyTime());
        helper.setText(R.id.tv_explain, item.getHouseName());

        // The raw string is compared, so only exactly "0" shows the pending-rent text; any other
        // value, such as "150000", goes through PriceUtil.format and gets the per-month suffix.
        if ("0".equals(item.getMonthPrice())) {
            helper.setText(R.id.tv_price, "租金：待定");
        } else {
            helper.setText(R.id.tv_price, PriceUtil.format(item.getMonthPrice()) + "元/月");
        }

        helper.setText(R.id.tv_village_name, "小区名称：" + item.getVillageName());

        helper.setText(R.id.tv_acreage, "可选面积：" + item.getApplyArea());

        // TextUtils.isEmpty treats null and "" alike; the GONE branch is needed because a recycled
        // row may still show this line from an earlier item.
        if (!TextUtils.isEmpty(item.getJointMembers())) {
            tvJointRent.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_joint_rent, "合租人：" + item.getJointMembers());
        } else {
            tvJointRent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getFamilyMembers())) {
            tvFamilyMember.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_family_member, "家庭成员：" + item.getFamilyMembers());
        } else {
            tvFamilyMember.setVisibility(View.GONE);
        }
        // Taps on these child views reach the host through BaseQuickAdapter's item-child click
        // listener, and the view id tells which one was pressed.
        helper.addOnClickListener(R.id.tv_detail)
                .addOnClickListener(R.id.tv_email)
                .addOnClickListener(R.id.ll_house)
                .addOnClickListener(R.id.tv_rent_licenses)
                .addOnClickListener(R.id.tv_download_apply)
                .addOnClickListener(R.id.tv_reapply)
                .addOnClickListener(R.id.tv_choose_room)
                .addOnClickListener(R.id.tv_details_of_the)
                .addOnClickListener(R.id.ll_info);

        // Order matters only for state, which relies on the view fields assigned above; houseType
        // and type write straight through the holder.
        houseType(helper, item);
        type(helper, item);
        state(helper, item);
    }

    /**
     * Builds the condition line from the two rent flags, the bedroom and toilet counts and the
     * area. Only the four yes/no pairs set a prefix; any other flag value, null included, leaves
     * it empty. Example: combine "yes", whole "no", bedroom 2, toilet 1 and acreage "8950" give
     * "合租/2室1卫/89m²".
     */
    private void houseType(BaseViewHolder helper, UserMyApplyEntity item) {
        String houseType = "";
        if ("yes".equals(item.getIsRentCombine()) && "yes".equals(item.getIsRentWhole())) {
            houseType = "整租/合租/";
        } else if ("yes".equals(item.getIsRentCombine()) && "no".equals(item.getIsRentWhole())) {
            houseType = "合租/";
        } else if ("no".equals(item.getIsRentCombine()) && "yes".equals(item.getIsRentWhole())) {
            houseType = "整租/";
        } else if ("no".equals(item.getIsRentCombine()) && "no".equals(item.getIsRentWhole())) {
            houseType = "不出租/";
        }

        // Area stays "0" when missing. Otherwise the value must parse as an int, or parseInt
        // throws NumberFormatException, and integer division by 100 drops the remainder, so "8999"
        // shows 89.
        String acreage = "0";
        if (!TextUtils.isEmpty(item.getAcreage())) {
            int mianji = Integer.parseInt(item.getAcreage());
            mianji = mianji / 100;
            acreage = mianji + "";
        }
        helper.setText(R.id.tv_condition, houseType + item.getBedroom() + "室" + item.getToilet() + "卫" + "/" + acreage + "m²");

    }

    /**
     * Chooses which action buttons show from the pair of apply state and eviction state. The first
     * five branches need an eviction state of exactly "", and null matches none of them; the last
     * three pair complete with auditing, end or agree. A pair that matches no branch changes no
     * visibility here, so the row keeps whatever the recycled view last showed. The detail button
     * gets a right margin of 0 only while applying and 20 elsewhere, in pixels as setMargins takes
     * them.
     */
    private void state(BaseViewHolder helper, UserMyApplyEntity item) {
        TextView tvState = helper.getView(R.id.tv_state);

        if ("applying".equals(item.getApplyState()) && "".equals(item.getEvictionState())) {
            //申请中

            llButton.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.VISIBLE);

            tvReapply.setVisibility(View.GONE);
            tvRentLicenses.setVisibility(View.GONE);
            tvChooseRoom.setVisibility(View.GONE);
            // The layout params object is changed in place and set back so the new margin takes
            // effect.
            LinearLayout.LayoutParams detailsParams = (LinearLayout.LayoutParams) tvDetail.getLayoutParams();
            detailsParams.setMargins(0, 0, 0, 0);//4个参数按顺序分别是左上右下
            tvDetail.setLayoutParams(detailsParams);
            tvDownloadApply.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
        } else if ("passed".equals(item.getApplyState()) && "".equals(item.getEvictionState())) {
            llButton.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.VISIBLE);

            // The rent licence button shows only when the item has a residence permit value.
            if (!TextUtils.isEmpty(item.getResidencePermit())) {
                tvRentLicenses.setVisibility(View.VISIBLE);
            } else {
                tvRentLicenses.setVisibility(View.GONE);
            }
            tvDownloadApply.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            // Room selection is offered only when canSelectHouse is exactly "yes".
            if ("yes".equals(item.getCanSelectHouse())) {
                tvChooseRoom.setVisibility(View.VISIBLE);
            } else {
                tvChooseRoom.setVisibility(View.GONE);
            }
            tvReapply.setVisibility(View.GONE);
            LinearLayout.LayoutParams detailsParams = (LinearLayout.LayoutParams) tvDetail.getLayoutParams();
            detailsParams.setMargins(0, 0, 20, 0);//4个参数按顺序分别是左上右下
            tvDetail.setLayoutParams(detailsParams);

        } else if ("complete".equals(item.getApplyState()) && "".equals(item.getEvictionState())) {
            llButton.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.VISIBLE);
            tvDownloadApply.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getResidencePermit())) {
                tvRentLicenses.setVisibility(View.VISIBLE);
            } else {
                tvRentLicenses.setVisibility(View.GONE);
            }
            tvChooseRoom.setVisibility(View.GONE);
            tvReapply.setVisibility(View.GONE);
            LinearLayout.LayoutParams detailsParams = (LinearLayout.LayoutParams) tvDetail.getLayoutParams();
            detailsParams.setMargins(0, 0, 20, 0);//4个参数按顺序分别是左上右下
            tvDetail.setLayoutParams(detailsParams);

        } else if ("failure".equals(item.getApplyState()) && "".equals(item.getEvictionState())) {
            //审核失败
            llButton.setVisibility(View.VISIBLE);
            tvChooseRoom.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
            tvReapply.setVisibility(View.VISIBLE);
            tvRentLicenses.setVisibility(View.GONE);
            LinearLayout.LayoutParams detailsParams = (LinearLayout.LayoutParams) tvDetail.getLayoutParams();
            detailsParams.setMargins(0, 0, 20, 0);//4个参数按顺序分别是左上右下
            tvDetail.setLayoutParams(detailsParams);

            tvDownloadApply.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);

        } else if ("cancel".equals(item.getApplyState()) && "".equals(item.getEvictionState())) {
            //撤销
            llButton.setVisibility(View.VISIBLE);
            llButton.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
            tvReapply.setVisibility(View.GONE);
            tvRentLicenses.setVisibility(View.GONE);
            tvChooseRoom.setVisibility(View.GONE);

            // A cancelled application shows neither the download button nor the detail button.
            tvDownloadApply.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);

            LinearLayout.LayoutParams detailsParams = (LinearLayout.LayoutParams) tvDetail.getLayoutParams();
            detailsParams.setMargins(0, 0, 20, 0);//4个参数按顺序分别是左上右下
            tvDetail.setLayoutParams(detailsParams);

        } else if ("complete".equals(item.getApplyState()) && "auditing".equals(item.getEvictionState())) {
            llButton.setVisibility(View.VISIBLE);
            tvDownloadApply.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            tvChooseRoom.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
            tvReapply.setVisibility(View.GONE);
            tvRentLicenses.setVisibility(View.GONE);
            LinearLayout.LayoutParams detailsParams = (LinearLayout.LayoutParams) tvDetail.getLayoutParams();
            detailsParams.setMargins(0, 0, 20, 0);//4个参数按顺序分别是左上右下
            tvDetail.setLayoutParams(detailsParams);
        } else if ("complete".equals(item.getApplyState()) && "end".equals(item.getEvictionState())) {
            llButton.setVisibility(View.VISIBLE);
            tvDownloadApply.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            tvChooseRoom.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
            tvReapply.setVisibility(View.GONE);
            tvRentLicenses.setVisibility(View.GONE);
            LinearLayout.LayoutParams detailsParams = (LinearLayout.LayoutParams) tvDetail.getLayoutParams();
            detailsParams.setMargins(0, 0, 20, 0);//4个参数按顺序分别是左上右下
            tvDetail.setLayoutParams(detailsParams);
        } else if ("complete".equals(item.getApplyState()) && "agree".equals(item.getEvictionState())) {
            llButton.setVisibility(View.VISIBLE);
            tvDownloadApply.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            tvChooseRoom.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
            tvReapply.setVisibility(View.GONE);
            tvRentLicenses.setVisibility(View.GONE);
            LinearLayout.LayoutParams detailsParams = (LinearLayout.LayoutParams) tvDetail.getLayoutParams();
            detailsParams.setMargins(0, 0, 20, 0);//4个参数按顺序分别是左上右下
            tvDetail.setLayoutParams(detailsParams);
        }

        // Color.parseColor throws IllegalArgumentException when the colour text is not in a form
        // it recognises, such as "#RRGGBB".
        helper.setText(R.id.tv_state, item.getApplyStateDesc());
        helper.setTextColor(R.id.tv_state, Color.parseColor(item.getApplyStateDescColor()));

        // Hidden for every state, whatever the branches above set.
        tvDetailsOfThe.setVisibility(View.GONE);


        // This overrides the reapply visibility set by every branch above. contains matches "yes"
        // anywhere in the value, so the failure branch's VISIBLE holds only if canReapply also
        // allows it.
        if (!TextUtils.isEmpty(item.getCanReapply()) && item.getCanReapply().contains("yes")) {
            tvReapply.setVisibility(View.VISIBLE);
        } else {
            tvReapply.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the horizontal tag row from the item's tag list. Each row gets a new entity list, so a
     * re-laid-out row keeps its own tags, and a new inner adapter is attached each time.
     */
    private void type(BaseViewHolder helper, UserMyApplyEntity item) {

        // StringTokenizer drops empty pieces, so "A||B|" yields [A, B], and a null tag list gives
        // no tags.
        List<String> stringArrayList = StringToArrayList(item.getTagList(), "|");
        userMyApplyTypeEntities = new ArrayList<>();

        for (String type : stringArrayList) {
            UserMyApplyTypeEntity userMyApplyTypeEntity = new UserMyApplyTypeEntity();
            userMyApplyTypeEntity.setType(type);
            userMyApplyTypeEntities.add(userMyApplyTypeEntity);
        }

        RecyclerView rvType = helper.getView(R.id.rv_type);
        userMyApplyTypeAdp = new UserMyApplyTypeAdp(userMyApplyTypeEntities);
        // Nested scrolling is turned off so the inner tag list does not take part in the outer
        // list's scrolling.
        rvType.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvType.setAdapter(userMyApplyTypeAdp);
        rvType.setLayoutManager(linearLayoutManager);
    }

    /**
     * @param str           要解析的字符串
     * @param splitSplitter 要分割的字符，例如"|"或"," 或"."
     * @return ArrayList<String> 返回泛型参数
     */
    private static ArrayList<String> StringToArrayList(String str, String splitSplitter) {
        ArrayList<String> arrayList = new ArrayList<String>();
        // A null input or a null separator returns an empty list instead of throwing.
        if (str == null || splitSplitter == null) {
            return arrayList;
        }
        // Every character of splitSplitter is its own delimiter, so ",." splits "a,b.c" into a, b
        // and c.
        StringTokenizer st = new StringTokenizer(str, splitSplitter);
        while (st.hasMoreTokens()) {
            arrayList.add(st.nextToken());
        }
        return arrayList;
    }
}
