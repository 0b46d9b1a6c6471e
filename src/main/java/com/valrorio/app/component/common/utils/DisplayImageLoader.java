/*
 * Fills banner pages with a Glide-loaded image and an optional overlay. The banner gets each page
 * from createImageView, then passes each BannerItem to displayImage, which loads url (or pic when
 * url is empty) and shows or hides the overlay view.
 */
package com.valrorio.app.component.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.R;
import com.youth.banner.loader.ImageLoaderInterface;

public class DisplayImageLoader implements ImageLoaderInterface<FrameLayout> {

    @Override
    public void displayImage(Context context, Object path, FrameLayout imageView) {

        ImageView mView = imageView.findViewById(R.id.display_img);
        ImageView view_extra = imageView.findViewById(R.id.extra_image);

        // The banner's data list must hold BannerItem objects; anything else fails this cast.
        BannerItem bannerItem = (BannerItem) path;
        Glide.with(context).load(TextUtils.isEmpty(bannerItem.url)
                ? bannerItem.pic
                : bannerItem.url)
                .into(mView);

        // mExtra is used as a drawable resource id only when it is an Integer; any other value,
        // null included, hides the overlay.
        if (null != bannerItem.mExtra && bannerItem.mExtra instanceof Integer) {
            view_extra.setVisibility(View.VISIBLE);
            view_extra.setImageResource((Integer)bannerItem.mExtra);
        } else {
            view_extra.setVisibility(View.GONE);
        }

    }

    @Override
    public FrameLayout createImageView(Context context) {
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.display_view, null);
        return frameLayout;
    }
}
