/*
 * Builds and fills slide views for the news banner from BannerNewsEntity items. createImageView
 * inflates custom_loader_view as a LinearLayout. displayImage finds its image, title and time
 * children, loads the image through Glide from the file-read prefix plus the entity url, and sets
 * the title and time texts.
 */
package com.valrorio.app.component.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.entitiy.BannerNewsEntity;
import com.youth.banner.loader.ImageLoaderInterface;

public class CustomViewLoader implements ImageLoaderInterface<LinearLayout> {

    @Override
    public void displayImage(Context context, Object path, LinearLayout imageView) {
        // The banner_news_* ids must be present in custom_loader_view, or findViewById yields null
        // and the setText calls throw.
        ImageView itemIm = imageView.findViewById(R.id.banner_news_im);
        TextView titleTv = imageView.findViewById(R.id.banner_news_title);
        TextView timeTv = imageView.findViewById(R.id.banner_news_time);
        // Each element given to the banner must be a BannerNewsEntity; anything else fails this
        // cast with ClassCastException.
        BannerNewsEntity bi = (BannerNewsEntity) path;
        // The image address is BaseUrl.getFileAction() followed by getUrl(); a null url is
        // concatenated as the text null.
        Glide.with(context).load(BaseUrl.getFileAction()+bi.getUrl()).into(itemIm);
        timeTv.setText(bi.getTime());
        titleTv.setText(bi.getTitle());
    }

    @Override
    public LinearLayout createImageView(Context context) {
        // Inflated with a null parent, so the LinearLayout comes back detached for the banner to
        // attach itself.
        LinearLayout itemImageView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_loader_view,null);
        return itemImageView;
    }

}
