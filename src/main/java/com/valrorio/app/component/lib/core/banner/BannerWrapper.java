/*
 * Sets up a Banner once in the constructor (image loader, default transformer, autoplay every
 * 5000, then start), after which callers replace its items through update and pause or resume
 * autoplay.
 */
package com.valrorio.app.component.lib.core.banner;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class BannerWrapper {
    private Banner mBanner;
    /**
     * This is the list handed to setImages. createBannerData adds nothing to it, so the banner
     * starts with no items, and setDatas never changes this list.
     */
    private List<BannerItem> mItemList = new ArrayList<>(4);

    public BannerWrapper(Banner banner) {
        this.mBanner = banner;
        createBannerData();
        initBanner();
    }

    private void initBanner() {
        mBanner.setImageLoader(new DisplayImageLoader());
        mBanner.setImages(mItemList);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5 * 1000);
        mBanner.setIndicatorGravity(0);
        mBanner.start();
    }

    private void createBannerData() {

    }

    /**清空Banner数据，布局还在。  再次调用 setDatas 激活*/
    public void clearBanner () {
        setDatas(new ArrayList<>());
    }

    /**添加数据集 */
    public void setDatas(List<BannerItem> list) {
        mBanner.update(list);
    }

    /**停止滚动轮播*/
    public void  stopAuto() {
        mBanner.stopAutoPlay();
    }

    /**开启滚动轮播*/
    public void  startAuto() {
        mBanner.startAutoPlay();
    }


}
