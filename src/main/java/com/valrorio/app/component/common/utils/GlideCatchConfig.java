package com.valrorio.app.component.common.utils;

/**
 * 自定义图片加载缓存目录配置
 */
public class GlideCatchConfig {

    /**
     * 缓存大小
     */
    public static final int GLIDE_CATCH_SIZE = 150000000;

    /**
     * 缓存目录
     */
    public static final String GLIDE_CARCH_DIR = "image_catch";
}
