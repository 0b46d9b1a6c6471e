/*
 * Picks an image from the gallery, resolves the picked content URI to a file path through
 * MediaStore, and then crops, compresses or completes it depending on which options are set. The
 * last picked URI is kept so that a result with an unknown request code can still complete with
 * that image.
 */
package com.valrorio.app.component.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

public class TakePhotoAlbum extends AbsTakePhoto implements TakePhoto {


    /**
     * The most recently picked URI, reused by handleOtherResult.
     */
    private Uri beforeCurrentUri;

    public TakePhotoAlbum(Activity act, CropOption cropOption,CompressOption compressOption, TakePhotoCallBack callBack) {
        super(act, cropOption,compressOption, callBack);
    }

    public TakePhotoAlbum(Activity act, CropOption cropOption, TakePhotoCallBack callBack) {
        super(act, cropOption, callBack);
    }

    public TakePhotoAlbum(Fragment fragment, Activity act, CropOption cropOption, CompressOption compressOption, TakePhotoCallBack callBack) {
        super(fragment, act, cropOption, compressOption, callBack);
    }

    /**
     * Cropping takes priority; when both options are set, compression runs after the crop returns,
     * in handleCropResult. A cancel, a missing intent or a path that cannot be resolved calls
     * error().
     */
    @Override
    protected void handleAlbumResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            beforeCurrentUri = data.getData();
            String path = selectPhoto(data.getData());
            if (path == null) {
                error();
                return;
            }
            if (cropOption != null) {
                crop(path);
            } else if (compressOption != null) {
              compressBitmap(path);
            } else {
                complete(path);
            }
        } else {
            error();
        }
    }

    /**
     * Completes with the earlier pick without cropping or compressing it, or calls error() if
     * nothing has been picked yet.
     */
    @Override
    protected void handleOtherResult(int resultCode, Intent data) {
        // 使用上次选中的图片
        String path = beforeCurrentUri != null ? selectPhoto(beforeCurrentUri) : null;
        if (path != null) {
            complete(path);
        } else {
            error();
        }
    }

    @Override
    public void takePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (fragment != null) {
            // The 2 must equal CODE_PICK_ALBUM, or handleActivityResult will not route the result
            // to handleAlbumResult. Started through the fragment, the result goes to the
            // fragment's onActivityResult.
            fragment.startActivityForResult(intent, 2);
        } else {
            activity.startActivityForResult(intent, 2);
        }
    }


    /**
     * Reads the DATA column for the URI. It returns null when the cursor is null, empty or lacks
     * the column, and it closes the cursor on every path once obtained. It needs a non-null
     * activity, so it fails after detch().
     */
    private String selectPhoto(Uri fileUri) {
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(fileUri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {  //没有这句的话会报错
                return null;
            }
            int columnIndex = cursor.getColumnIndex(projection[0]);
            if (columnIndex < 0) {
                return null;
            }
            return cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
    }
}
