/*
 * Drives a Banner that shows BannerNewsEntity slides through ActivityViewLoader. The constructor
 * seeds one blank entity, sets the loader, images, animation and a 5000 ms autoplay, then starts
 * the banner. After that, setDatas swaps the slides and stopAuto/startAuto toggle autoplay.
 */
package com.valrorio.app.component.common.utils;

import com.valrorio.app.component.common.entitiy.BannerNewsEntity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class BannerActivityWapper {

    private Banner mBanner;

    private List<BannerNewsEntity> mItemList = new ArrayList<>(4);

    public BannerActivityWapper(Banner banner) {
        mBanner = banner;
        // createBannerData must run first, because initBanner hands mItemList to setImages and
        // then starts the banner with its one placeholder.
        createBannerData();
        initBanner();
    }

    private void createBannerData() {
        BannerNewsEntity item = new BannerNewsEntity();
        mItemList.add(item);
    }

    private void initBanner() {
        mBanner.setImageLoader(new ActivityViewLoader());
        // 设置图片集合
        mBanner.setImages(mItemList);
        mBanner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播（不设置则默认自动）
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        mBanner.setIndicatorGravity(0);
        mBanner.start();
    }

    public void setDatas(List<BannerNewsEntity> list) {
        // The new list goes straight to the banner; mItemList still holds only the placeholder and
        // is never updated.
        mBanner.update(list);
    }

    public void stopAuto() {
        mBanner.stopAutoPlay();
    }

    public void startAuto() {
        mBanner.startAutoPlay();
    }

}
