package com.valrorio.app.component.photo;

/**
 * 图片裁剪配置
 */
public class CropOption {
    /**
     * The defaults give a 1:1 crop of at most 1280 by 720.
     */
    public int aspectX = 1;
    public int aspectY = 1;
    public int maxSizeX = 1280;
    public int maxSizeY = 720;


    public CropOption() {}

    /**
     * Uses the size as the aspect ratio too; for example, 800 and 600 give an 800 by 600 limit at
     * 4:3.
     */
    public CropOption(int maxSizeX, int maxSizeY) {
        this.maxSizeX = maxSizeX;
        this.maxSizeY = maxSizeY;
        aspectX = maxSizeX;
        aspectY = maxSizeY;
    }
}
