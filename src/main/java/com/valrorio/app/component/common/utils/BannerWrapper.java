/*
 * Drives a Banner of BannerItem slides with a loader chosen by the caller, or DisplayImageLoader
 * by default. Construction stores the loader, seeds one slide from homepage_banner1, configures
 * and starts the banner. setDatas replaces slides, clearBanner resets to that single drawable, and
 * stopAuto/startAuto toggle autoplay.
 */
package com.valrorio.app.component.common.utils;

import com.valrorio.app.component.common.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class BannerWrapper {

    private Banner mBanner;
    /**
     * Raw type, so any loader is accepted; it must be able to render whatever objects are later
     * passed to setDatas.
     */
    private ImageLoaderInterface imageLoaderInterface;

    private List<BannerItem> mItemList = new ArrayList<>(4);

    public BannerWrapper(Banner banner) {
        // Delegates so both constructors share one setup path.
        this(banner, new DisplayImageLoader());
    }

    public BannerWrapper(Banner banner, ImageLoaderInterface iiLoaderInterface) {
        // Assigned before initBanner runs, since initBanner reads this field when it calls
        // setImageLoader.
        imageLoaderInterface = iiLoaderInterface;
        mBanner = banner;
        createBannerData();
        initBanner();
    }

    private void createBannerData() {
        BannerItem item = new BannerItem(R.drawable.homepage_banner1);
        mItemList.add(item);
    }

    private void initBanner() {
        mBanner.setImageLoader(imageLoaderInterface);
        // 设置图片集合
        mBanner.setImages(mItemList);
        mBanner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播（不设置则默认自动）
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        mBanner.setIndicatorGravity(0);
        mBanner.start();
    }

    public void clearBanner() {
        // Builds a fresh one-item list rather than reusing mItemList, then routes it through
        // setDatas, so the banner shows only homepage_banner1 again.
        List<BannerItem> list = new ArrayList<>();
        BannerItem item = new BannerItem(R.drawable.homepage_banner1);
        list.add(item);
        setDatas(list);
    }

    public void setDatas(List<BannerItem> list) {
        // Hands the list to the banner as is; mItemList is not updated.
        mBanner.update(list);
    }

    public void stopAuto() {
        mBanner.stopAutoPlay();
    }

    public void startAuto() {
        mBanner.startAutoPlay();
    }

}
