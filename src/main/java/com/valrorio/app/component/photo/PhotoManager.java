/*
 * Entry point for getting a photo. Each camera or selectPic call builds a new camera or album
 * source with the current crop and compress options and with itself as callback, then starts it.
 * The host must forward onActivityResult to handleActivityResult so the active source can finish.
 * Results come back through getPhotos or error, which pass them to the PhotoCallBack and then call
 * dismissDialog. Set the options before starting, since they are read when the source is built.
 */
package com.valrorio.app.component.photo;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.util.List;

/**
 * 图片管理类
 */
public class PhotoManager implements TakePhotoCallBack {

    private TakePhoto mTakePhoto;

    private CropOption option;
    private CompressOption mCompressOption;


    private PhotoCallBack lisenter;

    public PhotoManager(CropOption option) {
        this.option = option;
    }

    public PhotoManager() {
    }

    /**
     * Returns a new instance with no options or listener each time, not a shared one.
     */
    public static PhotoManager getPhotoManager() {

        return new PhotoManager();
    }


    public void camera(Fragment fragment, Activity activity) {
        // Replaces any earlier source, so a result still pending for the old one is handled by the
        // new one.
        mTakePhoto = new TakePhotoCamera(fragment, activity, option, mCompressOption, this);
        mTakePhoto.takePhoto();
    }

    public void camera(Activity activity) {
        mTakePhoto = new TakePhotoCamera(activity, option, mCompressOption, this);
        mTakePhoto.takePhoto();
    }


    public void selectPic(Activity activity) {
        mTakePhoto = new TakePhotoAlbum(activity, option, mCompressOption, this);
        mTakePhoto.takePhoto();
    }

    public void selectPic(Fragment fragment, Activity activity) {
        mTakePhoto = new TakePhotoAlbum(fragment, activity, option, mCompressOption, this);
        mTakePhoto.takePhoto();
    }


    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing before a capture starts or after onDetch.
        if (mTakePhoto != null) {
            mTakePhoto.handleActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Must follow a camera or selectPic call and run at most once for each, because mTakePhoto is
     * used without a null check and cleared here.
     */
    public void onDetch() {
        mTakePhoto.detch();
        mTakePhoto = null;
    }

    public PhotoManager(PhotoCallBack lisenter) {
        this.lisenter = lisenter;
    }


    public void setPhotoCallBack(PhotoCallBack lisenter) {
        this.lisenter = lisenter;
    }


    @Override
    public void getPhotos(List<String> photos) {
        Log.d("dwqdwqdwq", "manager传入了");
        if (lisenter != null) {
            lisenter.getPhotos(photos);
            lisenter.dismissDialog();
        }
    }

    @Override
    public void error() {
        Log.d("dwqdwqdwq", "manager报错了");
        if (lisenter != null) {
            lisenter.error();
            lisenter.dismissDialog();
        }
    }


    public interface PhotoCallBack {

        void getPhotos(List<String> photos);

        void error();

        void dismissDialog();
    }

    /**
     * Both setters return this for chaining, for example
     * getPhotoManager().setCropOption(c).setCompressOption(o).
     */
    public PhotoManager setCropOption(CropOption option) {
        this.option = option;
        return this;
    }


    public PhotoManager setCompressOption(CompressOption option) {
        this.mCompressOption = option;
        return this;
    }


}
