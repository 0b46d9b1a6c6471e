/*
 * Output settings for image compression: width, height, size limit in KB and quality.
 */
package com.valrorio.imagecompress;

/**
 * 压缩选项
 */
public class Option {

    /**
     * 输出图片宽
     */
    public int width;

    /**
     * 输出图片高
     */
    public int height;

    /**
     * 输出图片大小限制（KB）
     */
    public int maxSize;

    /**
     * 输出图片质量
     */
    public int quality;

    /**
     * 无参构造方法
     */
    public Option() {
        // Defaults: 1280 by 720 pixels, 200 KB, quality 100.
        width = 1280;
        height = 720;
        maxSize = 200;
        quality = 100;
    }

}
