/*
 * Displays the inspection details of a check-out application: initiator, start and check times,
 * cause, a merchant status remark with handling time, and two three-column grids of voucher
 * images. The apply id comes from the host activity's intent. onStart asks the presenter to load
 * it, and the presenter returns the result through setChickInfo, which stores the entity, fills
 * the text rows and rebuilds both image grids. Tapping a grid image opens a gallery activity with
 * full URLs for every image in that grid and the tapped position.
 */
package com.valrorio.app.component.user.fragment.applyfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.activity.PlaceImgGrallyActivity;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.adpter.UserCheckDetailsAdp;
import com.valrorio.app.component.user.contract.UserCheckDetailsContract;
import com.valrorio.app.component.user.contract.impl.UserCheckDetailsPreaenterImpl;
import com.valrorio.app.component.user.entity.UserCheckDetailsEntity;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;

/**
 * 功能描述：退房详情
 */
public class UserCheckDetailsFragment extends AbsTitleFragment implements UserCheckDetailsContract.View {
    /**
     * Starts as an empty entity and is replaced on each load; the image click handlers read
     * whatever entity this field holds at click time.
     */
    private UserCheckDetailsEntity checkDetailsEntity = new UserCheckDetailsEntity();
    private String applyId;
    private LineViewText ltvInitiator;//发起人
    private LineViewText ltvStartCheckTime;//发起时间
    private LineViewText ltvCheckTime;//验房时间
    private LineViewText ltvCheckCause;//验房原因
    private RecyclerView rvCheckCausePicture;//验房凭证
    private RecyclerView recShopPicture;//商家凭证
    private TextView tvRemark;//备注
    private TextView tvTime;//商家处理时间
    private UserCheckDetailsAdp checkCausesAdp,shopAdp;
    private UserCheckDetailsContract.Presenter presenter = new UserCheckDetailsPreaenterImpl(this);


    /**
     * 当前fragment对外提供的寻找方法.
     *
     * @return 创建fragment对象.
     */
    public static BaseFragment instantiate() {
        return new UserCheckDetailsFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        applyId = getHoldingActivity().getIntent().getStringExtra("applyId");
        initTitleView((TitleView) view.findViewById(R.id.common_title_view));
        setTitle("退房详情");
        ltvInitiator = (LineViewText) view.findViewById(R.id.tv_initiator);
        ltvStartCheckTime = (LineViewText) view.findViewById(R.id.tv_start_check_time);
        ltvCheckTime = (LineViewText) view.findViewById(R.id.tv_check_time);
        ltvCheckCause = (LineViewText) view.findViewById(R.id.tv_check_cause);
        rvCheckCausePicture = (RecyclerView) view.findViewById(R.id.rv_check_cause_picture);
        recShopPicture = (RecyclerView) view.findViewById(R.id.rv_shop_picture);
        tvRemark = (TextView) view.findViewById(R.id.tv_remark);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from the gallery or any other screen triggers a fresh
        // load for the same apply id.
        presenter.loadCheckInfo(applyId);
    }

    /**
     * 验房凭证
     */
    private void setRvCheckCausePicture() {
        // A new adapter is created on each load, backed directly by the entity's image list.
        checkCausesAdp = new UserCheckDetailsAdp(checkDetailsEntity.getCheckVoucherImg());
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvCheckCausePicture.setAdapter(checkCausesAdp);
        rvCheckCausePicture.setLayoutManager(mGridLayoutManager);
        rvCheckCausePicture.setNestedScrollingEnabled(false);
        checkCausesAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // URLs are built at tap time from the current entity; with three images and the
                // second one tapped, the gallery gets three full URLs and POS 1.
                ArrayList<String> mImgITmeList = new ArrayList<>();
                for (int i = 0; i < checkDetailsEntity.getCheckVoucherImg().size(); i++) {
                    mImgITmeList.add(new Request().getFileUrl(checkDetailsEntity.getCheckVoucherImg().get(i)));
                }
                Intent intent = new Intent(getContext(), PlaceImgGrallyActivity.class);
                intent.putExtra("IMGLIST", mImgITmeList);
                // The gallery receives an empty list for the detail extra, with no captions.
                intent.putExtra("IMGDETILA", new ArrayList<String>());
                intent.putExtra("POS", position);
                // Started from the fragment's context, with the file URLs already resolved through
                // Request.
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * 商家凭证
     */
    private void setRecShopPicture() {
        shopAdp = new UserCheckDetailsAdp(checkDetailsEntity.getShopImg());
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 3);
        recShopPicture.setLayoutManager(mGridLayoutManager);
        recShopPicture.setAdapter(shopAdp);
        recShopPicture.setNestedScrollingEnabled(false);
        shopAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> mImgITmeList = new ArrayList<>();
                for (int i = 0; i < checkDetailsEntity.getShopImg().size(); i++) {
                    mImgITmeList.add(new Request().getFileUrl(checkDetailsEntity.getShopImg().get(i)));
                }
                Intent intent = new Intent(getContext(), PlaceImgGrallyActivity.class);
                intent.putExtra("IMGLIST", mImgITmeList);
                intent.putExtra("IMGDETILA", new ArrayList<String>());
                intent.putExtra("POS", position);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * 信息加载
     */
    private void setInfo(UserCheckDetailsEntity info) {
        ltvInitiator.setText(info.getCheckInitiator());
        ltvStartCheckTime.setText(info.getCheckStartTime());
        ltvCheckTime.setText(info.getCheckTime());
        ltvCheckCause.setText(info.getCheckCause());
        // Maps the status value to a remark: "auditing" means pending, while "agree" and "end" add
        // the merchant's remark to an agree or refuse message; any other value leaves the remark
        // text unchanged.
        if ("auditing".equals(info.getStart())){
            tvRemark.setText("商家待处理。");
        }else if ("agree".equals(info.getStart())){
            tvRemark.setText("商家同意退房。" + info.getShopRemark());
        }else if("end".equals(info.getStart())){
            tvRemark.setText("商家不同意退房。" + info.getShopRemark());
        }
        // The handling time is set whatever the status, including while still pending.
        tvTime.setText(info.getShopTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_check_details_fragment;
    }

    /**
     * 加载验房信息
     */
    @Override
    public void setChickInfo(UserCheckDetailsEntity checkInfo) {
        // The entity must be stored before the grids are rebuilt, because both setup methods and
        // their click handlers read this field rather than the argument.
        checkDetailsEntity = checkInfo;
        setInfo(checkInfo);
        setRvCheckCausePicture();
        setRecShopPicture();
        // Both adapters were just created over the new lists, so these calls only ask the grids to
        // redraw them.
        checkCausesAdp.notifyDataSetChanged();
        shopAdp.notifyDataSetChanged();
    }

    /**
     * Left empty because the presenter is fixed at field initialisation.
     */
    @Override
    public void setPresenter(UserCheckDetailsContract.Presenter presenter) {

    }
}
