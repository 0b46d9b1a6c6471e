/*
 * Builds and fills slide views for a Banner whose items are BannerNewsEntity objects.
 * createImageView inflates one LinearLayout from banenr_activity_view. displayImage then receives
 * that view with its item, finds the image, title and time children, loads the image with Glide
 * and sets the two texts.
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

public class ActivityViewLoader implements ImageLoaderInterface<LinearLayout> {

    @Override
    public void displayImage(Context context, Object path, LinearLayout imageView) {
        // These ids must exist in banenr_activity_view; findViewById returns null otherwise, and
        // the calls below would throw on it.
        ImageView itemIm = imageView.findViewById(R.id.banner_activity_im);
        TextView titleTv = imageView.findViewById(R.id.banner_activity_title_tv);
        TextView timeTv = imageView.findViewById(R.id.banner_activity_time_tv);
        // path is the list element the banner was given, so each element must be a
        // BannerNewsEntity or this cast throws ClassCastException.
        BannerNewsEntity bi = (BannerNewsEntity) path;
        Glide.with(context).load(BaseUrl.getFileAction()+bi.getUrl()).into(itemIm);
        timeTv.setText(bi.getTime());
        titleTv.setText(bi.getTitle());
    }

    @Override
    public LinearLayout createImageView(Context context) {
        LinearLayout itemImageView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.banenr_activity_view,null);
        return itemImageView;
    }

}
