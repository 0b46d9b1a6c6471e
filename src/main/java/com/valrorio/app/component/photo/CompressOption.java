/*
 * Settings for image compression, copied field by field into the library Option. The defaults are
 * 1280 by 720, maxSize 200 and quality 100.
 */
package com.valrorio.app.component.photo;

public class CompressOption {
    public int width = 1280;
    public int maxSize = 200;
    public int height = 720;
    public int quality = 100;

    public CompressOption() {}

    public CompressOption(int width, int height, int maxSize, int quality) {
        this.width = width;
        this.height = height;
        this.maxSize = maxSize;
        this.quality = quality;
    }


    /**
     * Sets width and height to 0 and keeps only the size and quality limits; the compression
     * library decides how it treats 0.
     */
    public CompressOption(int maxSize, int quality) {
        this.width = 0;
        this.height = 0;
        this.maxSize = maxSize;
        this.quality = quality;
    }
}
