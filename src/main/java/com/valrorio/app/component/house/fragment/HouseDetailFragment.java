/*
 * Renders a house detail page from a house id given as a fragment argument. setView binds the
 * views and gives each list section its own adapter, setEvent wires clicks and scrolling, and
 * setData reads the id and asks the presenter for the detail and the nearby houses. The
 * view-contract setters below take loaded data and fill or hide each section: banner, title, tags,
 * base info, image info, consolidation, description, village, periphery and nearby. Several
 * setters cache values in fields (house info, preview, phone number, collect type) that later
 * click handlers read, so what a button does depends on which setters have already run. The call
 * and apply buttons check login and verification before they reach the presenter.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.activity.PlaceImgGrallyActivity;
import com.valrorio.app.component.common.adpter.HomeDetailBannerDesAdp;
import com.valrorio.app.component.common.entitiy.BannerDesEntity;
import com.valrorio.app.component.common.utils.BannerItem;
import com.valrorio.app.component.common.utils.BannerWrapper2;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.MyControlScroll;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HosueDetailDesActivity;
import com.valrorio.app.component.house.activity.HouseApplyActivity;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.activity.HouseSelectPayActivity;
import com.valrorio.app.component.house.activity.HouseVillageActivity;
import com.valrorio.app.component.house.adpter.HomeConsolidationAdp;
import com.valrorio.app.component.house.adpter.HomeDetailBaseImAdp;
import com.valrorio.app.component.house.adpter.HomeDetailBaseInfoAdp;
import com.valrorio.app.component.house.adpter.HomeDetailPeripheryAdp;
import com.valrorio.app.component.house.adpter.HomeDetailVillageInfoAdp;
import com.valrorio.app.component.house.adpter.HomeRecommondAdp;
import com.valrorio.app.component.house.adpter.HomeRecommondSpecaialAdp;
import com.valrorio.app.component.house.contract.HouseDetailContract;
import com.valrorio.app.component.house.contract.impl.HouseDetailImpl;
import com.valrorio.app.component.house.entity.BaseInfoImEntity;
import com.valrorio.app.component.house.entity.BaseKeyValueEntity;
import com.valrorio.app.component.house.entity.ConsolidationEntity;
import com.valrorio.app.component.house.entity.RecomoondEntity;
import com.valrorio.app.component.lib.core.utils.DpUtils;
import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * createPresenter wraps this instance in HouseDetailImpl, and the class's own setters answer the
 * HouseDetailView contract. setView must run before setEvent, because every listener is attached
 * to a view or adapter that setView creates.
 */
public class HouseDetailFragment extends ContetnWithoutFragment<HouseDetailContract.HouseDetailPresenter>
        implements HouseDetailContract.HouseDetailView {
    /**
     * Argument key under which getInstance stores the house id and setData reads it back.
     */
    public static final String HOUSEID = "HOUSEID";
    /**
     * House id used for every presenter request and every screen launched from here. It stays "-1"
     * when the fragment has no arguments, and that value is then requested as is.
     */
    private String hosue_id = "-1";
    private RelativeLayout mTitleRel;
    private ImageView mBackIm, mRightIm;
    private TextView mTitleTv, mPriceTv, mPayWayTv, mCallTv, mOnlineTv, applyTv,
            mBannerNumTv, mExpertTimeTv, mDesTv, mMoreDesTv, mImgInfoPrivateTv,
            mImgInfoPublicTv, mChangedNearByTv;
    private Banner mBanner;
    private RecyclerView mBannerTypeRecy, mSpecialRecy, mBaseInfoRecy, mBaseImgInfoRecy,
            mConsolidationRecy, mVillageInfoRecy, mPeripheryRecy, mNearByRecy;
    private HomeDetailBannerDesAdp mBannerTypeAdp;
    private HomeRecommondSpecaialAdp mSpecialAdp;
    private HomeDetailBaseInfoAdp mBaseInfoAdp;
    private HomeDetailBaseImAdp mBaseImInfoAdp;
    private LinearLayout mHouseimginfoLin, mDesLin, mPeripheryLin, mNearbyLin;
    private HomeConsolidationAdp mConsolidationAdp;
    private HomeDetailVillageInfoAdp mVillageInfoAdp;
    private HomeDetailPeripheryAdp mPeripheryAdp;
    private HomeRecommondAdp mNearByAdp;
    private MyControlScroll mControlScroll;
    /**
     * Image descriptions and URLs handed to the gallery on a banner tap. setBanner replaces the
     * description list and refills the URL list in place.
     */
    private ArrayList<BannerDesEntity> imginfos = new ArrayList<>();
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * Collect state sent with each collect request. It starts as "no" and setIsCollect overwrites
     * it.
     */
    private String currentType = "no";
    private ImageView mPeripheryIm, mCollectIm;
    /**
     * Banner count used as the denominator of the page counter, as in "3/7".
     */
    private int mBannerTotalNum;
    private RelativeLayout mImgInfoTypeRel;
    /**
     * Number dialed by callServicePhone; it is null until setCustomPhone stores one.
     */
    private String phone;
    /**
     * Set by setHouseInfo. Until then it is null, so the call button skips its no-limit shortcut
     * and the web and apply pages receive null.
     */
    private MobileHouseResHouseInfoDto infoData;
    /**
     * Preview stored by setPreviewData. The village listener's manual entry passes whatever is
     * stored here, which is null before the first preview arrives.
     */
    private MobileHouseApplyResPreviewDto previewDto;

    /**
     * The id goes into the argument bundle rather than a field, so the framework keeps it when it
     * recreates the fragment and setData can read it back.
     */
    public static HouseDetailFragment getInstance(String houseId) {
        HouseDetailFragment houseDetailFragment = new HouseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HOUSEID, houseId);
        houseDetailFragment.setArguments(bundle);
        return houseDetailFragment;
    }

    @Override
    protected HouseDetailContract.HouseDetailPresenter createPresenter() {
        HouseDetailImpl houseDetail = new HouseDetailImpl(this);
        return houseDetail;
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.house_detail_fragment, null);
    }

    @Nullable
    @Override
    public View getStatusBar(@NotNull View decorView) {
        // Returns null when the decor view has no view with this id, which matches the Nullable
        // return.
        return decorView.findViewById(R.id.status_bar);
    }

    @Override
    public void setPresenter(HouseDetailContract.HouseDetailPresenter houseDetailPresenter) {
    }

    @Override
    public void setView(View rootView) {
        mControlScroll = rootView.findViewById(R.id.hosue_detail_sroll);
        mTitleRel = rootView.findViewById(R.id.house_detail_title_rel);
        // The drawable is mutated before its alpha is set to 0, so the transparency applies only
        // to this view and not to other views sharing the same background resource. The title bar
        // therefore starts fully transparent.
        if (mTitleRel.getBackground() != null) {
            mTitleRel.getBackground().mutate().setAlpha(0);
        }
        mBackIm = rootView.findViewById(R.id.house_detail_title_back_im);
        mRightIm = rootView.findViewById(R.id.house_detail_title_right_im);
        mBanner = rootView.findViewById(R.id.house_detail_banner);
        mBannerTypeAdp = new HomeDetailBannerDesAdp(getHoldingActivity());
        mBannerTypeRecy = rootView.findViewById(R.id.house_detail_banner_type_recy);
        // Horizontal list of banner descriptions; its adapter is told the current 1-based page
        // through setCurrentPage.
        LinearLayoutManager bannerHorizMangaer = new LinearLayoutManager(getHoldingActivity());
        bannerHorizMangaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBannerTypeRecy.setLayoutManager(bannerHorizMangaer);
        mBannerTypeRecy.setAdapter(mBannerTypeAdp);
        mBannerNumTv = rootView.findViewById(R.id.house_detail_banner_num_tv);
        mTitleTv = rootView.findViewById(R.id.house_detail_title_tv);
        mPriceTv = rootView.findViewById(R.id.house_detail_price_tv);
        mPayWayTv = rootView.findViewById(R.id.house_detail_payway_tv);
        mSpecialAdp = new HomeRecommondSpecaialAdp(getHoldingActivity());
        mSpecialRecy = rootView.findViewById(R.id.house_detail_housespecial_recy);
        LinearLayoutManager specialLayoutManger = new LinearLayoutManager(getHoldingActivity());
        specialLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSpecialRecy.setLayoutManager(specialLayoutManger);
        mSpecialRecy.setAdapter(mSpecialAdp);
        mBaseInfoAdp = new HomeDetailBaseInfoAdp(getHoldingActivity());
        mBaseInfoRecy = rootView.findViewById(R.id.house_detail_housebaseinfo_recy);
        // Nested scrolling is turned off on each embedded list, so it moves with the enclosing
        // scroll container instead of scrolling on its own.
        mBaseInfoRecy.setNestedScrollingEnabled(false);
        // Base info is laid out as a grid with two columns.
        mBaseInfoRecy.setLayoutManager(new GridLayoutManager(getHoldingActivity(), 2));
        mBaseInfoRecy.setAdapter(mBaseInfoAdp);
        mExpertTimeTv = rootView.findViewById(R.id.house_detail_expect_time_tv);
        mHouseimginfoLin = rootView.findViewById(R.id.house_detail_houseimginfo_lin);
        mImgInfoTypeRel = rootView.findViewById(R.id.house_detail_houseimginfo_type_rel);
        mImgInfoPrivateTv = rootView.findViewById(R.id.house_detail_houseimginfo_private_tv);
        mImgInfoPublicTv = rootView.findViewById(R.id.house_detail_houseimginfo_public_tv);
        mBaseImInfoAdp = new HomeDetailBaseImAdp(getHoldingActivity());
        mBaseImgInfoRecy = rootView.findViewById(R.id.house_detail_houseimginfo_recy);
        mBaseImgInfoRecy.setNestedScrollingEnabled(false);
        // Image-info items are laid out five to a row.
        mBaseImgInfoRecy.setLayoutManager(new GridLayoutManager(getHoldingActivity(), 5));
        mBaseImgInfoRecy.setAdapter(mBaseImInfoAdp);
        mConsolidationAdp = new HomeConsolidationAdp(getHoldingActivity());
        mConsolidationRecy = rootView.findViewById(R.id.hosue_detail_consolidationinfo_recy);
        mConsolidationRecy.setNestedScrollingEnabled(false);
        mConsolidationRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mConsolidationRecy.setAdapter(mConsolidationAdp);
        mDesLin = rootView.findViewById(R.id.house_detail_des_rel);
        mDesTv = rootView.findViewById(R.id.house_detail_des_tv);
        mMoreDesTv = rootView.findViewById(R.id.house_detail_des_more_tv);
        mVillageInfoAdp = new HomeDetailVillageInfoAdp(getHoldingActivity());
        mVillageInfoRecy = rootView.findViewById(R.id.house_detail_village_introduce_recy);
        mVillageInfoRecy.setNestedScrollingEnabled(false);
        mVillageInfoRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mVillageInfoRecy.setAdapter(mVillageInfoAdp);
        mPeripheryLin = rootView.findViewById(R.id.hosue_detail_periphery_lin);
        mPeripheryAdp = new HomeDetailPeripheryAdp(getHoldingActivity());
        mPeripheryRecy = rootView.findViewById(R.id.hosue_detail_periphery_recy);
        mPeripheryRecy.setNestedScrollingEnabled(false);
        mPeripheryRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mPeripheryRecy.setAdapter(mPeripheryAdp);
        mPeripheryIm = rootView.findViewById(R.id.house_detail_periphery_img);
        mNearbyLin = rootView.findViewById(R.id.hosue_detail_nearby_lin);
        mNearByAdp = new HomeRecommondAdp(getHoldingActivity());
        mNearByRecy = rootView.findViewById(R.id.hosue_detail_nearby_hosue_recy);
        mNearByRecy.setNestedScrollingEnabled(false);
        // Nearby houses are laid out in two columns.
        mNearByRecy.setLayoutManager(new GridLayoutManager(getHoldingActivity(), 2));
        mNearByRecy.setAdapter(mNearByAdp);
        mChangedNearByTv = rootView.findViewById(R.id.hosue_detail_changed_nearby_hosue_tv);
        mCollectIm = rootView.findViewById(R.id.house_detail_collect_tv);
        mCallTv = rootView.findViewById(R.id.house_detail_call_tv);
        mOnlineTv = rootView.findViewById(R.id.house_detail_online_tv);
        applyTv = rootView.findViewById(R.id.house_detail_apply_tv);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setEvent() {
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is 0-based and the counter is 1-based. Selecting position 2 of 5
                // banners shows "3/5" and marks page 3 in the description strip.
                mBannerNumTv.setText(String.valueOf(position + 1) + "/" + String.valueOf(mBannerTotalNum));
                mBannerTypeAdp.setCurrentPage(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The gallery receives the full URL list and description list as extras.
                Intent intent = new Intent(getHoldingActivity(), PlaceImgGrallyActivity.class);
                intent.putExtra("IMGLIST", imgs);
                intent.putExtra("IMGDETILA", imginfos);
                startActivity(intent);
            }
        });
        mBannerTypeAdp.setHomeDetailBannerDesListener(new HomeDetailBannerDesAdp.HomeDetailBannerDesListener() {
            @Override
            public void onBannerApdItemClick(BannerDesEntity bannerDesEntity) {
                // Description entries hold a 1-based start page, so subtracting 1 gives the
                // banner's 0-based index. An entry starting on page 4 passes index 3 to the
                // banner's onPageSelected.
                mBanner.onPageSelected(bannerDesEntity.getPageNumStart() - 1);
            }
        });
        mControlScroll.setScrollViewListener(new MyControlScroll.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y) {
                // Forwards the reported x offset and a 120dp threshold converted to pixels.
                // setScollView is the view callback that applies a title alpha and an icon pair.
                mPresenter.sroll(x, DpUtils.dp2px(120));
            }
        });
        mPayWayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens payment selection for the current house id.
                HouseSelectPayActivity.start(getHoldingActivity(), hosue_id);
            }
        });
        mVillageInfoAdp.setHomeDetailVillageInfoListener(new HomeDetailVillageInfoAdp.HomeDetailVillageInfoListener() {
            @Override
            public void onVillageItemClick(String villageId) {
                // Opens the village page for the village id of the tapped item.
                Intent intent = new Intent(getHoldingActivity(), HouseVillageActivity.class);
                intent.putExtra("VILLAGEID", villageId);
                startActivity(intent);
            }

            @Override
            public void onOperationManual() {
                // Builds the manual page URL by id and opens it with the cached preview and house
                // info. The read marker is stored afterwards, so a later apply in setPreviewData
                // goes straight to the form.
                String cmsHtmlUrl = new BaseRequest().getCMSHtmlUrlById(null, "operationManual");
                CommonWebActivity.startWithUrl(getHoldingActivity(), "申请手册", cmsHtmlUrl, previewDto, infoData);

                // The marker is the JSON encoding of "yes", which is a quoted string.
                // setPreviewData compares against that same encoded form, so both places must
                // encode it the same way.
                StorageHelper.Companion.saveOperationManual(JSON.toJSONString("yes"), "operationManual");

            }
        });

        mCollectIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collecting requires login. The presenter receives the id together with the
                // collect state currently held in currentType.
                if (isLogin()) {
                    mPresenter.getCollect(hosue_id, currentType);
                } else {
                    onToLogin();
                }
            }
        });
        mOnlineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        mConsolidationAdp.setHomeConsolidationListener(new HomeConsolidationAdp.HomeConsolidationListener() {
            @Override
            public void onItemClick(ConsolidationEntity entity) {
                // Tapping a consolidation entry opens another detail screen for that entry's house
                // id; nearby items below do the same with their own id.
                HouseDetailActivity.start(getHoldingActivity(), entity.getHouseId());

            }
        });
        mNearByAdp.setRecommonAdpListener(new HomeRecommondAdp.RecommonAdpListener() {
            @Override
            public void onRecommonItemClick(RecomoondEntity entity) {
                HouseDetailActivity.start(getHoldingActivity(), entity.getId());
            }

        });
        mChangedNearByTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the nearby houses again, with the same call setData makes on first
                // load.
                mPresenter.getNearByHouse();
            }
        });
        mCallTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With house info present and no limit, the service number is dialed at once.
                // Otherwise login comes first; a verified user then triggers a limit query, and an
                // unverified user is sent to verification.
                if(infoData != null && infoData.noLimit()){
                    callServicePhone();
                }else {
                    if (!isLogin()) {
                        onToLogin();
                    } else if (isVerifityPass()) {
                        mPresenter.queryLimit(hosue_id);
                    } else {
                        toVerity();
                    }
                }
            }
        });
        applyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the same gate as the call button, minus the no-limit shortcut: login,
                // then verification, then an apply request. That request carries the "yes" literal
                // that setPreviewData checks before it opens a page.
                if (isLogin()) {
                    if (isVerifityPass()) {
                        mPresenter.applyHouse(hosue_id, "yes");
                    } else {
                        toVerity();
                    }
                } else {
                    onToLogin();
                }
            }
        });
    }

    @Override
    public void setData() {
        // The id is read before the requests are made; without arguments the default "-1" is kept.
        if (getArguments() != null) {
            hosue_id = getArguments().getString(HOUSEID, "-1");
        }
        // Each setData call loads both the house detail and the nearby list.
        mPresenter.getHouseDetailInfo(hosue_id);
        mPresenter.getNearByHouse();

    }

    @Override
    public boolean keepStatusBar() {
        return true;
    }

    @Override
    public void setBanner(ArrayList<BannerItem> banners, ArrayList<BannerDesEntity> descs) {
        // The caller's description list is kept itself for the gallery. imgs is cleared first, so
        // repeated calls replace its URLs rather than append to them.
        imginfos = descs;
        imgs.clear();
        for (int i = 0; i < banners.size(); i++) {
            imgs.add(banners.get(i).url);
        }
        // An empty banner list gives a total of 0. The counter text is only rewritten when a page
        // is selected.
        mBannerTotalNum = banners.size();
        // A new wrapper is created on each call and handed the items for the banner.
        new BannerWrapper2(mBanner).setDatas(banners);
        mBannerTypeAdp.setData(descs);
        // Marks page 1 to match the banner's first position.
        mBannerTypeAdp.setCurrentPage(1);
    }

    @Override
    public void setTitleName(String titlename, String price) {
        mTitleTv.setText(titlename);
        mPriceTv.setText(price);
    }

    @Override
    public void setBaseInfo(List<String> responses, List<BaseKeyValueEntity> baseInfo, String expectime) {
        // The tag list is hidden when empty. Base info and expected time are set in either case.
        if (!responses.isEmpty()) {
            mSpecialAdp.setData(responses);
        } else {
            mSpecialRecy.setVisibility(View.GONE);
        }
        mBaseInfoAdp.setData(baseInfo);
        mExpertTimeTv.setText(expectime);
    }

    @Override
    public void setBaseImgInfo(String flag, List<BaseInfoImEntity> mBasePrivateData, List<BaseInfoImEntity> mBasePublicData) {
        // The image-info block is hidden only when both the private and the public lists are
        // empty.
        if(mBasePrivateData.isEmpty()&&mBasePublicData.isEmpty()){
            mHouseimginfoLin.setVisibility(View.GONE);
        }else{
            // With flag "yes" the private/public tabs are shown and the private list loads first.
            // Tapping a tab colors it red, colors the other tab black and loads that tab's list.
            // The listeners capture this call's lists, so a later call rebinds them to the newer
            // data.
            if ("yes".equals(flag)) {
                mImgInfoTypeRel.setVisibility(View.VISIBLE);
                mBaseImInfoAdp.setData(mBasePrivateData);
                mImgInfoPrivateTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mImgInfoPrivateTv.setTextColor(getResources().getColor(R.color.text_normal_red));
                        mImgInfoPublicTv.setTextColor(getResources().getColor(R.color.text_normal_black));
                        mBaseImInfoAdp.setData(mBasePrivateData);
                    }
                });
                mImgInfoPublicTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mImgInfoPublicTv.setTextColor(getResources().getColor(R.color.text_normal_red));
                        mImgInfoPrivateTv.setTextColor(getResources().getColor(R.color.text_normal_black));
                        mBaseImInfoAdp.setData(mBasePublicData);
                    }
                });
            } else {
                mImgInfoTypeRel.setVisibility(View.GONE);
                // For any other flag the tabs are hidden and one combined list is shown, private
                // items first and then public. For example, 3 private and 2 public items give 5
                // items in that order.
                List<BaseInfoImEntity> entitys = new ArrayList<>();
                entitys.addAll(mBasePrivateData);
                entitys.addAll(mBasePublicData);
                mBaseImInfoAdp.setData(entitys);
            }
        }

    }

    @Override
    public void setConsolidation(List<ConsolidationEntity> consoEntities) {
        // When the list is empty, only the RecyclerView is hidden, not a surrounding container.
        if (consoEntities.isEmpty()) {
            mConsolidationRecy.setVisibility(View.GONE);
        } else {
            mConsolidationAdp.setData(consoEntities);
        }
    }

    @Override
    public void setDetailDes(String des) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the whole description
        // block. Otherwise the text is shown, and the more link opens a page with a fixed title
        // and the full text.
        if (!TextUtils.isEmpty(des)) {
            mDesTv.setText(des);
            mMoreDesTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getHoldingActivity(), HosueDetailDesActivity.class);
                    intent.putExtra("housedetailtitle", "房源描述");
                    intent.putExtra("hosudetaildes", des);
                    startActivity(intent);
                }
            });
        } else {
            mDesLin.setVisibility(View.GONE);
        }

    }

    @Override
    public void setVillageData(List<BaseKeyValueEntity> villageEntites) {
        mVillageInfoAdp.setData(villageEntites);
    }

    @Override
    public void setPeripheryData(List<String> peripheries, String href) {
        // The image at href is loaded only when there are periphery entries. An empty list hides
        // the whole section and skips the load.
        if (peripheries.isEmpty()) {
            mPeripheryLin.setVisibility(View.GONE);
        } else {
            mPeripheryAdp.setData(peripheries);
            Glide.with(getHoldingActivity()).load(href).into(mPeripheryIm);
        }
    }

    @Override
    public void setNeayByData(List<RecomoondEntity> nearByNews) {
        if (nearByNews.isEmpty()) {
            mNearbyLin.setVisibility(View.GONE);
        } else {
            mNearByAdp.setData(nearByNews);
        }
    }

    @Override
    public void setScollView(int alpha, int backId, int rightId) {
        // Drawable alpha runs from 0, fully transparent, to 255, and mutate keeps the change local
        // as in setView. Both icons arrive as resource ids.
        mTitleRel.getBackground().mutate().setAlpha(alpha);
        mRightIm.setImageResource(rightId);
        mBackIm.setImageResource(backId);
    }

    @Override
    public void setIsCollect(int res, String type) {
        // Stores the type so the next collect tap sends it back, and shows the matching icon.
        currentType = type;
        mCollectIm.setImageResource(res);
    }

    @Override
    public void setCustomPhone(String hoseHelpNumber) {
        phone = hoseHelpNumber;
    }

    @Override
    public void showOnlineOrder() {
        mOnlineTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPreviewData(MobileHouseApplyResPreviewDto dto, String flag) {
        // The preview is stored even when no page opens, so the village listener's manual entry
        // can pass it later.
        previewDto = dto;
        // Only the flag "yes" opens a page; any other flag just keeps the preview. Once the
        // operation manual has been read the apply form opens directly. Otherwise the operation
        // manual opens first and its marker is stored.
        if ("yes".equals(flag)) {
            if (JSON.toJSONString("yes").equals(StorageHelper.Companion.getOperationManual("operationManual"))) {
                // The house info passed along is still null if setHouseInfo has not run yet.
                HouseApplyActivity.Companion.start(getHoldingActivity(), dto, infoData, "apply");
            } else {
                String cmsHtmlUrl = new BaseRequest().getCMSHtmlUrlById(null, "operationManual");
                CommonWebActivity.startWithUrl(getHoldingActivity(), "申请手册", cmsHtmlUrl, dto, infoData);
                StorageHelper.Companion.saveOperationManual(JSON.toJSONString("yes"), "operationManual");
            }
        }
    }

    @Override
    public void setHouseInfo(MobileHouseResHouseInfoDto dto) {
        infoData = dto;
    }

    @Override
    public void callServicePhone() {
        // Dials the number last stored by setCustomPhone.
        PhoneUtils.dial(phone);
    }

    @Override
    public void showApply() {
    }
}
