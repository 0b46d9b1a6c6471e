/*
 * Factory for Glide RequestOptions that cache both source and transformed images on disk. Each
 * call builds a new options object, so callers may add settings without touching other requests.
 */
package com.valrorio.app.component.common.utils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载的默认配置
 */
public class Constants {

    public static RequestOptions defaultOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 加载中和加载失败时显示 resId
     */
    public static RequestOptions defaultOptions(int resId) {
        return defaultOptions().placeholder(resId).error(resId);
    }
}
