/*
 * One banner slide: an image url, or a drawable resource shown when url is empty, plus a typed
 * extra.
 */
package com.valrorio.app.component.lib.core.banner;

import android.support.annotation.DrawableRes;

public class BannerItem<D> {
    public String url;
    @DrawableRes  public int pic;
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
