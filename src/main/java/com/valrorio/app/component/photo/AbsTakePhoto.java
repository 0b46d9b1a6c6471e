/*
 * Shared base for photo sources. It holds the host Activity or Fragment, the crop and compress
 * options and the callback, and routes activity results by request code to the crop, camera, album
 * or other handlers. A subclass obtains a path and may crop it. The crop returns here on
 * IMAGE_CROP_CODE, is compressed when a CompressOption is set, and complete() then sends a
 * one-element list through the callback. detch() clears the activity, after which crop and
 * getImageContentUri skip their work.
 */
package com.valrorio.app.component.photo;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.valrorio.imagecompress.CompressListener;
import com.valrorio.imagecompress.CompressUtil;
import com.valrorio.imagecompress.Option;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class AbsTakePhoto implements TakePhoto {
    //请求码
    protected static final int IMAGE_CROP_CODE = 1;
    /**
     * Unlike the other codes this one is not final. TakePhotoAlbum launches its picker with the
     * literal 2, so album results are routed correctly only while this stays 2.
     */
    protected static int CODE_PICK_ALBUM = 2;
    protected static final int REQUEST_CAMERA = 5;

    protected TakePhotoCallBack takePhotoCallBack;
    /**
     * Set by crop() just before the cropper starts, and read by handleCropResult when its result
     * arrives.
     */
    protected File cropImageFile;
    /**
     * The same list is reused: complete() clears it each time, so a receiver that keeps the
     * reference sees it change on the next result.
     */
    protected List<String> photos;
    protected CropOption cropOption;
    protected CompressOption compressOption;
    protected Fragment fragment;
    protected Activity activity;

    /**
     * Leaves compressOption and fragment null, so results from this form are never compressed.
     */
    public AbsTakePhoto(Activity activity, CropOption cropOption, TakePhotoCallBack callBack) {
        this.activity = activity;
        this.cropOption = cropOption;
        this.takePhotoCallBack = callBack;
        this.photos = new ArrayList<>();
    }

    public AbsTakePhoto(Activity act, CropOption cropOption, CompressOption compressOption, TakePhotoCallBack callBack) {
        this.activity = act;
        this.takePhotoCallBack = callBack;
        this.cropOption = cropOption;
        this.compressOption = compressOption;
        this.photos = new ArrayList<>();
    }

    public AbsTakePhoto(Fragment fragment, Activity act, CropOption cropOption, CompressOption compressOption, TakePhotoCallBack callBack) {
        this.activity = act;
        this.takePhotoCallBack = callBack;
        this.cropOption = cropOption;
        this.fragment = fragment;
        this.compressOption = compressOption;
        this.photos = new ArrayList<>();
    }

    protected Uri getImageContentUri(File imageFile) {
        if (activity != null) {
            String filePath = imageFile.getAbsolutePath();
            Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                cursor.close();
                return Uri.withAppendedPath(baseUri, "" + id);
            } else {
                if (imageFile.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    // The cursor can be non-null but empty here, so it is closed before the insert
                    // as well.
                    if (cursor != null) {
                        cursor.close();
                    }
                    return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes are checked in the order crop, camera, album. Any other code goes to
        // handleOtherResult.
        if (requestCode == IMAGE_CROP_CODE) {
            handleCropResult(resultCode, data);
        } else if (requestCode == REQUEST_CAMERA) {
            handleCameraResult(resultCode, data);
        } else if (requestCode == CODE_PICK_ALBUM) {
            handleAlbumResult(resultCode, data);
        } else {
            handleOtherResult(resultCode, data);
        }

    }

    private void handleCropResult(int resultCode, Intent data) {
        // Success needs RESULT_OK and a crop target file. Cancelling the cropper, or a result
        // arriving with no crop started, calls error().
        if (isCropSuccess(resultCode)) {
            if (needCompress()) {
                compressBitmap(cropImageFile.getAbsolutePath());
            } else {
                complete(cropImageFile.getAbsolutePath());
            }
        } else {
            error();
        }
    }


    private boolean isCropSuccess(int resultCode) {
        return isResultOK(resultCode) && cropImageFile != null;
    }


    /**
     * 压缩图片
     */
    protected void compressBitmap(String photoPath) {
        List<String> needCompressPaths = new ArrayList<>();
        needCompressPaths.add(photoPath);
        // Passes a list with a single path, and the listener completes with the first path it gets
        // back, so at least one path must be returned.
        CompressUtil.compressBitmaps(needCompressPaths, getCompressOption(), new CompressListener() {
            @Override
            public void result(List<String> bitmapPaths) {
                complete(bitmapPaths.get(0));
            }
        });
    }

    /**
     * Copies each setting into the library's Option. compressOption must be non-null here, which
     * needCompress ensures on the crop path.
     */
    private Option getCompressOption() {
        Option option = new Option();
        option.height = compressOption.height;
        option.width = compressOption.width;
        option.maxSize = compressOption.maxSize;
        option.quality = compressOption.quality;
        return option;
    }


    private boolean needCompress() {
        return compressOption != null;
    }


    /**
     * 裁剪图片
     */
    protected void crop(String path) {
        if (activity != null) {
            // The output file is named after the current time in milliseconds plus .jpg, under the
            // root path from FileUtils.
            String headImgPath = FileUtils.createRootPath(activity) + "/" + System.currentTimeMillis() + ".jpg";
            cropImageFile = new File(headImgPath);
            Uri uri = Uri.fromFile(cropImageFile);
            // Limits the output to maxSizeX by maxSizeY at an aspect ratio of aspectX to aspectY.
            // cropOption must be non-null. The result comes back as IMAGE_CROP_CODE; if activity
            // is null, nothing starts and no callback fires.
            Crop.of(Uri.fromFile(new File(path)), uri).withMaxSize(cropOption.maxSizeX, cropOption.maxSizeY).withAspect(cropOption.aspectX, cropOption.aspectY).start(activity, fragment, IMAGE_CROP_CODE);
        }
    }

    /**
     * Replaces the list contents with the single path. With no callback set, the result is
     * dropped.
     */
    protected void complete(String photoPath) {
        photos.clear();
        photos.add(photoPath);
        if (takePhotoCallBack != null) {
            takePhotoCallBack.getPhotos(photos);
        }
    }

    protected void error() {
        if (takePhotoCallBack != null) {
            takePhotoCallBack.error();
        }
    }

    /**
     * These three default handlers do nothing, so a subclass that does not override one ignores
     * that code without calling the callback.
     */
    protected void handleCameraResult(int resultCode, Intent data) {

    }

    protected void handleAlbumResult(int resultCode, Intent data) {

    }

    protected void handleOtherResult(int resultCode, Intent data) {

    }

    @Override
    public void detch() {
        activity = null;
    }

    /**
     * Any code other than RESULT_OK, including RESULT_CANCELED, counts as a failure.
     */
    private boolean isResultOK(int resultCode) {
        return resultCode == Activity.RESULT_OK;
    }
}
