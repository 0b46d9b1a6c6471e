/*
 * Drives a Banner of BannerItem slides loaded by GlideImageLoader, seeded with one home_banner
 * drawable. Construction configures a 5000 ms autoplay and starts the banner. setDatas replaces
 * the slides, and stopAuto/startAuto toggle autoplay.
 */
package com.valrorio.app.component.common.utils;

import com.valrorio.app.component.common.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class BannerWrapper2 {

    private Banner mBanner;

    private List<BannerItem> mItemList = new ArrayList<>(4);

    public BannerWrapper2(Banner banner) {
        mBanner = banner;
        createBannerData();
        // initBanner must follow createBannerData so setImages gets the one-item placeholder list.
        initBanner();
    }

    private void createBannerData() {
        BannerItem item = new BannerItem(R.drawable.home_banner);
        mItemList.add(item);
    }

    private void initBanner() {
        mBanner.setImageLoader(new GlideImageLoader());
        // 设置图片集合
        mBanner.setImages(mItemList);
        mBanner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播（不设置则默认自动）
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        // Indicator gravity 6 is passed to the library unchanged, unlike the 0 used by the other
        // banner wrappers.
        mBanner.setIndicatorGravity(6);
        mBanner.start();
    }

    public void setDatas(List<BannerItem> list) {
        // update gets the caller's list; mItemList keeps its placeholder.
        mBanner.update(list);
    }

    public void stopAuto() {
        mBanner.stopAutoPlay();
    }

    public void startAuto() {
        mBanner.startAutoPlay();
    }

}
