package com.valrorio.app.component.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One page of the image gallery: shows one image (url or local path) fitted to the page.
 */
public class ImageGallerPager extends Fragment {
    private static final String IMAGE = "image";

    /** Kept in the arguments, so a page rebuilt by the pager shows the same image. */
    public void setImage(String image) {
        Bundle args = new Bundle();
        args.putString(IMAGE, image);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (getArguments() != null) {
            Glide.with(this).load(getArguments().getString(IMAGE)).into(imageView);
        }
        return imageView;
    }
}
