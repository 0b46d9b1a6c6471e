/*
 * Holds one banner slide as a drawable resource id, a url and an extra of type D; fields a
 * constructor leaves unset stay 0 or null.
 */
package com.valrorio.app.component.common.utils;

import android.support.annotation.DrawableRes;

public class BannerItem<D> {
    @DrawableRes
    public int pic;
    public String url;
    public D mExtra;

    public BannerItem() {

    }

    public BannerItem(String url) {
        this.url = url;
    }

    public BannerItem(int pic) {
        this.pic = pic;
    }
}
