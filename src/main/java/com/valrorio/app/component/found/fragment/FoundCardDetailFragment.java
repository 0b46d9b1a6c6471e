/*
 * Shows one service card's details and lets a logged-in user redeem it or open its order list. The
 * details are an image banner, title, points price, shop info and description, taken from a
 * CardEntity in the arguments. getInstance serialises the entity into the arguments, and setData
 * reads it back and fills the banner and text fields. setEvent wires the scroll, back, order-list,
 * redeem and dial actions. Scroll changes go to the presenter, which calls setScollView to restyle
 * the top bar. Redeeming passes login and verification checks and a confirm dialog, then the
 * presenter's getSubmit, whose success lands in applySuccess.
 */
package com.valrorio.app.component.found.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.dialog.BaseDialog;
import com.valrorio.app.component.common.utils.BannerItem;
import com.valrorio.app.component.common.utils.BannerWrapper2;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.MyControlScroll;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.activity.FoundCardOrderListActivity;
import com.valrorio.app.component.found.contract.FoundCardDetailContract;
import com.valrorio.app.component.found.contract.impl.FoundCardDetailPresenter;
import com.valrorio.app.component.found.entity.CardEntity;
import com.valrorio.app.component.lib.core.utils.DpUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务详情页
 */

public class FoundCardDetailFragment extends ContetnWithoutFragment<FoundCardDetailContract.Presenter> implements FoundCardDetailContract.View {

    /**
     * Argument key for the serialised CardEntity.
     */
    public static final String CARDDETAILINFO = "carddetailinfo";

    private MyControlScroll myControlScroll;

    private ImageView mBackIm;
    private TextView mOrderTv;
    private RelativeLayout mTopRel;

    private Banner mBanner;
    private TextView mBannerNumTv;

    private TextView mTitleTv;
    private TextView mPointsTv;
    private TextView mTimeTv;

    private ImageView mIconTv;
    private ImageView mPhoneTv;
    private TextView mBaseInfoTtileTv;
    private TextView mDistanceTv;
    private TextView mPlaceTv;

    private TextView mContentTv;

    private TextView mSubmitTv;

    /**
     * Set in setData and read by the order-list, dial and confirm handlers and by applySuccess, so
     * those need setData to have run first.
     */
    private CardEntity cardEntity;

    /**
     * Number of banner images from the last non-null list passed to setBannerData.
     */
    private int mBannerTotalNum;
    /**
     * Local copy of the banner URLs, cleared and refilled on each non-null setBannerData call.
     */
    private List<String> imgs = new ArrayList<>(2);

    public static FoundCardDetailFragment getInstance(CardEntity cardEntity) {
        FoundCardDetailFragment f = new FoundCardDetailFragment();
        Bundle data = new Bundle();
        data.putSerializable(CARDDETAILINFO, cardEntity);
        f.setArguments(data);
        return f;
    }


    @Override
    protected FoundCardDetailContract.Presenter createPresenter() {
        return new FoundCardDetailPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.found_card_detail_fragment, null);
    }

    @Override
    public void setView(View v) {
        myControlScroll = (MyControlScroll) v.findViewById(R.id.card_detail_scroll);

        mBackIm = (ImageView) v.findViewById(R.id.card_detail_title_back_im);
        mOrderTv = (TextView) v.findViewById(R.id.card_detail_title_right_im);
        mTopRel = (RelativeLayout) v.findViewById(R.id.card_detail_title_rel);

        mBanner = (Banner) v.findViewById(R.id.card_detail_banner);
        mBannerNumTv = (TextView) v.findViewById(R.id.card_detail_banner_num_tv);

        mTitleTv = (TextView) v.findViewById(R.id.card_detail_title_tv);
        mPointsTv = (TextView) v.findViewById(R.id.card_detail_ponits_tv);
        mTimeTv = (TextView) v.findViewById(R.id.card_detail_time_tv);

        mIconTv = (ImageView) v.findViewById(R.id.card_detail_icon_im);
        mPhoneTv = (ImageView) v.findViewById(R.id.card_detail_phone_im);
        mBaseInfoTtileTv = (TextView) v.findViewById(R.id.card_detail_info_title_tv);
        mDistanceTv = (TextView) v.findViewById(R.id.card_detail_info_distance_tv);
        mPlaceTv = (TextView) v.findViewById(R.id.card_detail_info_place_tv);

        mContentTv = (TextView) v.findViewById(R.id.card_detail_info_content_tv);

        mSubmitTv = (TextView) v.findViewById(R.id.card_detail_submit_tv);
    }

    @Override
    public void setData() {
        if (getArguments() != null) {
            cardEntity = (CardEntity) getArguments().getSerializable(CARDDETAILINFO);
        }

        // Both the banner and the text fields read cardEntity, so the entity must already be in
        // the arguments.
        setBannerData(cardEntity.getServiceImages());
        setBaseInfo();
    }

    @Override
    public void setEvent() {
        myControlScroll.setScrollViewListener(new MyControlScroll.ScrollViewListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY) {
                // Hands scrollX and 120 dp, converted to pixels, to the presenter, which answers
                // through setScollView.
                mPresenter.sroll(scrollX, DpUtils.dp2px(120));
            }
        });

        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the order list requires login; otherwise onToLogin is called instead.
                if(isLogin()){
                    FoundCardOrderListActivity.start(getHoldingActivity(), cardEntity.getTypeid());
                }else{
                    onToLogin();
                }
            }
        });

        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redeeming needs both a login and a passed verification. A failed check routes to
                // onToLogin or toVerity respectively, and the confirm dialog shows only when both
                // pass.
                if (isLogin()) {
                    if (isVerifityPass()) {
                        showConfirmDialog();
                    } else {
                        toVerity();
                    }
                } else {
                    onToLogin();
                }
            }
        });

        mPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the shop phone number stored on the card through PhoneUtils.
                PhoneUtils.dial(cardEntity.getPhone());
            }
        });
    }

    //确认下单弹框
    private void showConfirmDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder();
        builder.setContentText("确定要兑换此服务吗？");
        // Touching outside does not close the dialog; only the right button is given a click
        // action here.
        builder.setCancelTouchOutside(false);
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button submits, with the card id; the presenter reports success
                // through applySuccess.
                mPresenter.getSubmit(cardEntity.getId());
            }
        });

        builder.setRightBtnVisibility(View.VISIBLE);
        BaseDialog dialog = builder.build();
        // Shown through the child fragment manager, which ties the dialog to this fragment.
        dialog.show(getChildFragmentManager(), "orderFailAlertDialog");
    }

    /**
     * 设置顶部
     *
     * @param parentAlpha
     * @param colorId
     * @param textColorId
     */
    @Override
    public void setScollView(int parentAlpha, int colorId, int textColorId) {
        // mutate gives this view its own copy of the background drawable, so changing its alpha (0
        // to 255) does not alter other views that share the same drawable.
        mTopRel.getBackground().mutate().setAlpha(parentAlpha);
        // textColorId is a colour resource id; colorId is used below as a drawable resource id.
        mOrderTv.setTextColor(getResources().getColor(textColorId));
        mBackIm.setImageResource(colorId);
    }

    //弹框确定之后,直接跳转到列表页面
    @Override
    public void applySuccess() {
        // Starts the order list for this card's type first. After a 16 ms delay it posts the
        // apply-success event and finishes this activity, so both steps follow the list activity's
        // start.
        FoundCardOrderListActivity.start(getHoldingActivity(), cardEntity.getTypeid());
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus2.getInstance().post("CARD_SERVICE_APPLY_SUCCESS");
                getHoldingActivity().finish();
            }
        }, 16);
    }

    private void setBannerData(List<String> urls) {
        // A null list leaves the banner, the counter and imgs untouched.
        if (urls != null) {
            imgs.clear();
            imgs.addAll(urls);

            mBannerTotalNum = urls.size();

            final List<BannerItem> mData = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                // Wraps each URL in a BannerItem; for example, three URLs give three items and an
                // initial counter of "1/3".
                BannerItem item = new BannerItem<String>();
                item.url = imgs.get(i);
                mData.add(item);
            }

            new BannerWrapper2(mBanner).setDatas(mData);

            mBannerNumTv.setText("1/" + mData.size());
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position is zero-based, so a click on the second of three images shows
                    // "2/3"; the counter changes only here and at setup.
                    mBannerNumTv.setText(String.valueOf(position + 1) + "/" + mData.size());
                }
            });
        }

    }

    private void setBaseInfo() {
        mTitleTv.setText(cardEntity.getTitle());
        // The price is shown followed by the points suffix text.
        mPointsTv.setText(cardEntity.getPrice() + "积分");
        // The shop logo is loaded with the shared default Glide options from Constants.
        Glide.with(getHoldingActivity()).load(cardEntity.getShopLogo()).apply(Constants.defaultOptions()).into(mIconTv);
        mBaseInfoTtileTv.setText(cardEntity.getShopName());
        mDistanceTv.setText(cardEntity.getDistance());
        mContentTv.setText(cardEntity.getContent());
        mPlaceTv.setText(cardEntity.getPlace());
    }

    @Override
    public void setCardDetailInfo() {

    }

    @Override
    public void setPresenter(FoundCardDetailContract.Presenter presenter) {

    }
}
