/*
 * Banner image loader that insets each image view by a fixed margin and puts a placeholder
 * background behind it. It then loads the BannerItem's url, or pic when url is null or empty, with
 * Glide.
 */
package com.valrorio.app.component.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        BannerItem bannerItem = (BannerItem) path;

        //--------------设置轮播图片四周间距---------------
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);

        // The -1 values are MATCH_PARENT, so the view fills the page except for these margins. The
        // margins are raw pixels and are not scaled by screen density.
        layoutParams.bottomMargin = 52;
        layoutParams.topMargin = 52;
        layoutParams.leftMargin = 52;
        layoutParams.rightMargin = 52;

        imageView.setLayoutParams(layoutParams);

        imageView.setBackgroundResource(R.drawable.public_default);
        //--------------设置轮播图片四周间距---------------


        Glide.with(context).load(TextUtils.isEmpty(bannerItem.url) ? bannerItem.pic : bannerItem.url).into(imageView);
    }
}
