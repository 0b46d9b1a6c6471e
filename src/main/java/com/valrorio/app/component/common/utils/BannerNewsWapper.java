/*
 * Same flow as the activity banner wrapper, but slides are drawn by CustomViewLoader. Construction
 * seeds one blank BannerNewsEntity, configures the banner and starts it. setDatas replaces the
 * slides, and stopAuto/startAuto toggle the 5000 ms autoplay.
 */
package com.valrorio.app.component.common.utils;

import com.valrorio.app.component.common.entitiy.BannerNewsEntity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class BannerNewsWapper {

    private Banner mBanner;

    private List<BannerNewsEntity> mItemList = new ArrayList<>(4);

    public BannerNewsWapper(Banner banner) {
        mBanner = banner;
        // Order matters: the list must hold its placeholder before initBanner passes it to
        // setImages and starts the banner.
        createBannerData();
        initBanner();
    }

    private void createBannerData() {
        BannerNewsEntity item = new BannerNewsEntity();
        mItemList.add(item);
    }

    private void initBanner() {
        mBanner.setImageLoader(new CustomViewLoader());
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
        // update receives the caller's list; mItemList is left holding only the placeholder.
        mBanner.update(list);
    }

    public void stopAuto() {
        mBanner.stopAutoPlay();
    }

    public void startAuto() {
        mBanner.startAutoPlay();
    }

}
