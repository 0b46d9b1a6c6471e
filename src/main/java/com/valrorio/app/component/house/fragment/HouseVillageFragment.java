/*
 * Shows the detail page of one village: a photo banner with a page counter and a description
 * strip, the name and address, an expandable key/value info list, the surroundings, a description
 * block, the houses for rent in the village and a two-column grid of nearby listings. setView
 * finds and wires every view, and setEvent attaches listeners to those fields, so setEvent needs
 * setView to have run first. setData reads the village id from the arguments and sends three
 * requests to the presenter. The presenter answers through the set* callbacks, each filling or
 * hiding one section. Clicks for scrolling, collecting and expanding go back to the presenter,
 * which returns the alpha, icons and state to apply.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.adpter.HomeDetailBannerDesAdp;
import com.valrorio.app.component.common.dialog.BottomTwoItemDialog;
import com.valrorio.app.component.common.entitiy.BannerDesEntity;
import com.valrorio.app.component.common.utils.BannerItem;
import com.valrorio.app.component.common.utils.BannerWrapper2;
import com.valrorio.app.component.common.utils.NavUtils;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.MyControlScroll;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HosueDetailDesActivity;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.adpter.HomeDetailPeripheryAdp;
import com.valrorio.app.component.house.adpter.HomeDetailVillageInfoAdp;
import com.valrorio.app.component.house.adpter.HomeRecommondAdp;
import com.valrorio.app.component.house.adpter.HomeVillageRentAdp;
import com.valrorio.app.component.house.contract.HouseVillageContract;
import com.valrorio.app.component.house.contract.impl.HouseVillageImpl;
import com.valrorio.app.component.house.entity.BaseKeyValueEntity;
import com.valrorio.app.component.house.entity.RecomoondEntity;
import com.valrorio.app.component.lib.core.utils.DpUtils;
import com.valrorio.app.http.api.BaseRequest;
import com.youth.banner.Banner;

import java.util.List;

public class HouseVillageFragment extends ContetnWithoutFragment<HouseVillageContract.Presener> implements HouseVillageContract.View {

    private MyControlScroll mControlScroll;

    private RelativeLayout mTitleRel;
    private ImageView mBackIm;
    private ImageView mRightIm;

    private Banner mBanner;
    private RecyclerView mBannerTypeRecy;
    private HomeDetailBannerDesAdp mBannerTypeAdp;
    private TextView mBannerNumTv;

    private TextView mNameTv;
    private TextView mAddressDesTv;
    private RelativeLayout mOpenRel;
    private TextView mOpenTv;

    private RecyclerView mVillageInfoRecy;
    private HomeDetailVillageInfoAdp mVillageInfoAdp;

    private LinearLayout mPeripheryLin;
    private RecyclerView mPeripheryRecy;
    private HomeDetailPeripheryAdp mPeripheryAdp;
    private ImageView mPeripheryIm;

    private View mMoreLine;
    private LinearLayout mMoreLin;
    private TextView mDesTipTv;
    private TextView mDesTv;
    private TextView mMoreDesTv;

    private LinearLayout mRentLin;
    private RecyclerView mRentRecy;
    private HomeVillageRentAdp mRentAdp;
    RelativeLayout mRentMoreRel;
    private TextView mMoreRentTv;

    private RecyclerView mNearByRecy;
    private HomeRecommondAdp mNearByAdp;
    private TextView mChangedNearByTv;

    /**
     * Argument key under which getInstance stores the village id and from which setData reads it
     * back.
     */
    public static final String VILLAGEID = "VILLAGEID";

    /**
     * Village id sent with every presenter request. It stays "-1" when there are no arguments, and
     * setData also falls back to "-1" when the key is missing.
     */
    private String villageId = "-1";
    /**坐标*/
    private double lat = 0.0;
    /**
     * Stored by setCoordinate. The map dialog's listeners read that method's final parameters,
     * which shadow these fields, not the fields themselves.
     */
    private double log = 0.0;
    /**标题*/
    private String name = "";
    /**收藏类型*/
    private String currentCollectType = "no";

    /**
     * Number of banner pages from the last setBanner call, used as the denominator of the page
     * counter. For example, five items and page index 2 show "3/5".
     */
    private int mBannerTotalNum;

    /**
     * Only the village id travels in the arguments, so the fragment can be rebuilt from them
     * alone.
     */
    public static HouseVillageFragment getInstance(String villageId) {
        HouseVillageFragment fragment = new HouseVillageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(VILLAGEID, villageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected HouseVillageContract.Presener createPresenter() {
        return new HouseVillageImpl(this);
    }

    @Override
    public View createBaseView() {
        View view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.house_detail_village_fragment, null);
        return view;
    }

    @Override
    public void setPresenter(HouseVillageContract.Presener presenter) {

    }

    @Override
    public void setView(View view) {
        mControlScroll = view.findViewById(R.id.house_detail_village_sroll);

        mTitleRel = view.findViewById(R.id.house_detail_title_rel);
        // The header starts fully transparent, and setScollView later changes its alpha. mutate()
        // gives this view its own drawable state, so the alpha change does not reach other users
        // of the same background resource.
        if(mTitleRel.getBackground() != null){
            mTitleRel.getBackground().mutate().setAlpha(0);
        }
        mBackIm = view.findViewById(R.id.house_detail_title_back_im);
        mRightIm = view.findViewById(R.id.house_detail_title_right_im);
        // Default collect icon, shown until setCollectResults supplies the real one.
        mRightIm.setImageResource(R.drawable.house_collection2);

        mBanner = view.findViewById(R.id.house_detail_banner);

        mBannerTypeAdp = new HomeDetailBannerDesAdp(getHoldingActivity());
        mBannerTypeRecy = view.findViewById(R.id.house_detail_banner_type_recy);
        // Horizontal strip of banner descriptions, kept in step with the banner through
        // setCurrentPage.
        LinearLayoutManager manager = new LinearLayoutManager(getHoldingActivity());
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        mBannerTypeRecy.setLayoutManager(manager);
        mBannerTypeRecy.setAdapter(mBannerTypeAdp);

        mBannerNumTv = view.findViewById(R.id.house_detail_banner_num_tv);
        mNameTv = view.findViewById(R.id.house_detail_village_title_tv);
        mAddressDesTv = view.findViewById(R.id.house_detail_village_address_des_tv);
        mOpenRel = view.findViewById(R.id.house_detail_village_open_rel);
        mOpenTv = view.findViewById(R.id.house_detail_village_open_state_tv);

        mVillageInfoAdp = new HomeDetailVillageInfoAdp(getHoldingActivity(), false, true);
        mVillageInfoRecy = view.findViewById(R.id.house_detail_village_introduce_recy);
        // Nested scrolling is off, so scroll gestures go to the enclosing MyControlScroll and this
        // list scrolls with the page.
        mVillageInfoRecy.setNestedScrollingEnabled(false);
        mVillageInfoRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mVillageInfoRecy.setAdapter(mVillageInfoAdp);

        mPeripheryLin = view.findViewById(R.id.hosue_detail_periphery_lin);
        mPeripheryAdp = new HomeDetailPeripheryAdp(getHoldingActivity());
        mPeripheryRecy = view.findViewById(R.id.hosue_detail_periphery_recy);
        mPeripheryRecy.setNestedScrollingEnabled(false);
        mPeripheryRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mPeripheryRecy.setAdapter(mPeripheryAdp);
        mPeripheryIm = view.findViewById(R.id.house_detail_periphery_img);

        mMoreLine = view.findViewById(R.id.hosue_detail_more_line);
        // The description line and block stay hidden until setDetailDes receives non-empty text.
        mMoreLine.setVisibility(View.GONE);
        mMoreLin = view.findViewById(R.id.house_detail_des_rel);
        mMoreLin.setVisibility(View.GONE);

        mDesTipTv = view.findViewById(R.id.house_detail_des_tip_tv);
        mDesTipTv.setText("小区描述");
        mDesTv = view.findViewById(R.id.house_detail_des_tv);
        mMoreDesTv = view.findViewById(R.id.house_detail_des_more_tv);

        mRentLin = view.findViewById(R.id.house_detail_village_beingrent_lin);
        mMoreRentTv = view.findViewById(R.id.house_detail_village_more_tv);
        mRentMoreRel = view.findViewById(R.id.house_detail_village_more_rel);
        mRentAdp = new HomeVillageRentAdp(getHoldingActivity());
        mRentRecy = view.findViewById(R.id.house_detail_village_beingrent_recy);
        mRentRecy.setNestedScrollingEnabled(false);
        mRentRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRentRecy.setAdapter(mRentAdp);

        mNearByAdp = new HomeRecommondAdp(getHoldingActivity());
        mNearByRecy = view.findViewById(R.id.hosue_detail_nearby_hosue_recy);
        mNearByRecy.setNestedScrollingEnabled(false);
        mNearByRecy.setNestedScrollingEnabled(false);
        // Nearby listings are laid out two per row.
        mNearByRecy.setLayoutManager(new GridLayoutManager(getHoldingActivity(), 2));
        mNearByRecy.setAdapter(mNearByAdp);
        mChangedNearByTv = view.findViewById(R.id.hosue_detail_changed_nearby_hosue_tv);
    }

    @Override
    public void setEvent() {

        // Item clicks do nothing. Only the operation-manual entry acts: it builds a CMS page URL
        // from the key "operationManual" and opens it in the shared web activity.
        mVillageInfoAdp.setHomeDetailVillageInfoListener(new HomeDetailVillageInfoAdp.HomeDetailVillageInfoListener() {
            @Override
            public void onVillageItemClick(String itemKey) {
            }

            @Override
            public void onOperationManual() {
                String url = new BaseRequest().getCMSHtmlUrlById(null, "operationManual");
                CommonWebActivity.startWithUrl(getHoldingActivity(), "申请手册", url);
            }
        });

        // 收藏
        mRightIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the last state stored by setCollectResults ("no" before any reply)
                // together with the village id. The reply then sets both the icon and that state.
                mPresenter.getCollectResults(villageId, currentCollectType);
            }
        });
        // 返回
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Banner positions start at zero, while the counter and the strip start at one. Selecting
        // index 0 of 4 shows "1/4" and sets strip page 1.
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                mBannerNumTv.setText(String.valueOf(i + 1) + "/" + String.valueOf(mBannerTotalNum));
                mBannerTypeAdp.setCurrentPage(i + 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mBannerTypeAdp.setHomeDetailBannerDesListener(new HomeDetailBannerDesAdp.HomeDetailBannerDesListener() {
            @Override
            public void onBannerApdItemClick(BannerDesEntity itemData) {

            }
        });

        mOpenRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's current text is the only state sent. The presenter replies through
                // setMoreVillageInfo with the new text, icon and open flag.
                mPresenter.clickMoreVillageInfo(mOpenTv.getText().toString());
            }
        });

        mControlScroll.setScrollViewListener(new MyControlScroll.ScrollViewListener() {
            @Override
            public void onScrollChanged(int scrollY, int topHeight) {
                // The presenter gets scrollY with a fixed 120 dp threshold, not the listener's own
                // topHeight.
                mPresenter.sroll(scrollY, DpUtils.dp2px(120));
            }
        });

        mChangedNearByTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request that setData makes, so each tap loads a fresh batch into the grid
                // through setNeayByData.
                mPresenter.getNearbyHouseList();
            }
        });

        mNearByAdp.setRecommonAdpListener(new HomeRecommondAdp.RecommonAdpListener() {
            @Override
            public void onRecommonItemClick(RecomoondEntity itemData) {
                // Nearby and rent listings both open the house detail page by the item id.
                HouseDetailActivity.start(getHoldingActivity(), itemData.getId());
            }
        });

        mRentAdp.setItemClickListener(new HomeVillageRentAdp.ItemClickListener() {
            @Override
            public void onClick(RecomoondEntity item) {
                HouseDetailActivity.start(getHoldingActivity(), item.getId());
            }
        });

        mMoreRentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search component through CC, seeding the query with the village name
                // as currently displayed, that is, whatever setTitleName last set.
                CC.obtainBuilder("CompnentSearch")
                        .setContext(getHoldingActivity())
                        .setActionName("jumpSearchMain")
                        .addParam("type", "searchhouse")
                        .addParam("content", mNameTv.getText().toString())
                        .build().call();
            }
        });
    }

    @Override
    public void setData() {
        if(getArguments() != null){
            // Any missing argument leaves villageId at "-1", and that value is still sent to all
            // three requests below.
            villageId = getArguments().getString(VILLAGEID, "-1");
        }

        // Village info, nearby houses and the rent list are requested one after another. Each
        // answer arrives on its own callback, so the sections fill independently.
        mPresenter.getVillageInfo(villageId);
        mPresenter.getNearbyHouseList();
        // 加载租住详情
        mPresenter.getVillageHouseList(0, 10, villageId);
    }

    @Override
    public void setBanner(List<BannerItem> datas, List<BannerDesEntity> desDatas) {
        // An empty list writes "0/0" and then still goes on: the total becomes 0, and the empty
        // lists are handed to the wrapper and the strip.
        if(datas.isEmpty()){
            mBannerNumTv.setText("0/0");
        }

        mBannerTotalNum = datas.size();
        BannerWrapper2 bannerWrapper2 = new BannerWrapper2(mBanner);
        bannerWrapper2.setDatas(datas);
        /** 底部描述栏*/
        mBannerTypeAdp.setData(desDatas);
        // The strip starts on page 1 to match the banner's first page, because onPageSelected only
        // reports later changes.
        mBannerTypeAdp.setCurrentPage(1);
    }

    @Override
    public void setTitleName(String villageName, String currentAddress) {
        mNameTv.setText(villageName);
        mAddressDesTv.setText(currentAddress);
    }

    @Override
    public void setDetailDes(final String des) {
        // The click listener is replaced on each non-empty call. It captures des, so the detail
        // activity receives the text from the latest call.
        if(!TextUtils.isEmpty(des)){
            mDesTv.setText(des);
            mMoreLine.setVisibility(View.VISIBLE);
            mMoreLin.setVisibility(View.VISIBLE);
            mMoreDesTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getHoldingActivity(), HosueDetailDesActivity.class);
                    intent.putExtra("housedetailtitle", "小区描述");
                    intent.putExtra("hosudetaildes", des);
                    startActivity(intent);
                }
            });
        } else{
            // Empty text hides only the block. The separator line keeps the visibility it already
            // had.
            mMoreLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRentData(List<RecomoondEntity> data, String totalNum) {
        // Null or empty data hides the whole rent section. Otherwise the "more" row and the list
        // are shown and filled. With totalNum "23", the label reads "查看全部23套".
        if (data == null || data.size() == 0) {
            mRentLin.setVisibility(View.GONE);
        } else {
            mRentMoreRel.setVisibility(View.VISIBLE);
            mRentRecy.setVisibility(View.VISIBLE);
            mRentAdp.setData(data);
            // 更改查看全部数量
            mMoreRentTv.setText("查看全部" + totalNum + "套");

        }
    }

    @Override
    public void setVillageData(List<BaseKeyValueEntity> villageData) {
        mVillageInfoAdp.setData(villageData);
    }

    @Override
    public void setPeripheryData(List<String> peripheryData, String imageUrl) {
        // An empty list hides the whole section. Otherwise the list is filled, and Glide loads
        // imageUrl into the picture.
        if (peripheryData.isEmpty()) {
            mPeripheryLin.setVisibility(View.GONE);
        } else {
            mPeripheryAdp.setData(peripheryData);
            Glide.with(getHoldingActivity()).load(imageUrl).into(mPeripheryIm);
        }
    }

    @Override
    public void setNeayByData(List<RecomoondEntity> data) {
        mNearByAdp.setData(data);
    }

    @Override
    public void setMoreVillageInfo(boolean isOpen, String openText, int openRes) {
        // openRes is a drawable resource id placed at the start of the text. getDrawable throws if
        // that id cannot be resolved.
        Drawable drawable = getResources().getDrawable(openRes);
        mOpenTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mOpenTv.setText(openText);
        mVillageInfoAdp.setOpen(isOpen);
    }

    @Override
    public void setScollView(int alpha, int iconId, int rightId) {
        // alpha uses the Drawable range 0–255. 0 keeps the header transparent as in setView, and
        // 255 makes it fully opaque.
        mTitleRel.getBackground().mutate().setAlpha(alpha);
        mRightIm.setImageResource(rightId);
        mBackIm.setImageResource(iconId);
    }

    @Override
    public void setCollectResults(int iconId, String isCollect) {
        mRightIm.setImageResource(iconId);
        // Stored so that the next tap on the collect icon sends this state back to the presenter.
        currentCollectType = isCollect;
    }

    @Override
    public void setCoordinate(final double lat, final double log) {
        // After this call, the address shows a trailing arrow and opens a two-choice map dialog.
        // Before it, the address is plain text with no click action.
        this.lat = lat;
        this.log = log;
        mAddressDesTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.public_arrow1, 0);
        mAddressDesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BottomTwoItemDialog.Builder()
                        .setFirstItemText("高德地图")
                        .setFirstItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NavUtils navUtils = new NavUtils();
                                // The first option receives the coordinates as strings, along with
                                // fixed extra arguments.
                                navUtils.toGaoDeMap(getHoldingActivity(), "talentHome", "", String.valueOf(lat), String.valueOf(log), "0", "1");
                            }
                        })
                        .setSecondItemText("百度地图")
                        .setSecondItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NavUtils navUtils = new NavUtils();
                                // The second option receives the raw doubles, a "driving" mode and
                                // the coordinate type "gcj02".
                                navUtils.toBaiduMap(getHoldingActivity(), "driving", lat, log , "", "gcj02");
                            }
                        })
                        .build()
                        .show(getFragmentManager(), "");
            }
        });
    }
}
