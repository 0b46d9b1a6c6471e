/*
 * Supplies the Banner with slide views: each slide is an inflated LinearLayout, and Glide loads a
 * BannerItem's url, or its drawable resource when url is empty, into the ImageView inside it.
 */
package com.valrorio.app.component.lib.core.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.lib.core.R;
import com.youth.banner.loader.ImageLoaderInterface;

public class DisplayImageLoader implements ImageLoaderInterface<LinearLayout> {

    @Override
    public void displayImage(Context context, Object path, LinearLayout imageView) {
        ImageView img = (ImageView) imageView.findViewById(R.id.display_img);
        // Every object given to the banner must be a BannerItem; this cast sits outside the try,
        // so any other type throws here.
        BannerItem<Object> item = (BannerItem) path;

        try {
            Glide.with(context)
                    .load(TextUtils.isEmpty(item.url) ? (Object) Integer.valueOf(item.pic) : (Object) item.url)
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public LinearLayout createImageView(Context context) {
        return (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_banner_img, null);
    }

}
