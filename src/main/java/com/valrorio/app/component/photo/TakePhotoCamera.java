/*
 * Launches the system camera so it writes a JPEG into a fresh temporary file shared through a
 * FileProvider, then sends that file's path on to cropping, compression or direct completion.
 * camera() must run first: it sets tempPhotoFile, which handleCameraResult reads when the camera
 * returns. handleCameraResult also saves the captured path in beforeCurrentPath, and
 * handleOtherResult later delivers that path when a follow-up result arrives. If nothing was
 * captured, handleOtherResult reports an error instead.
 */
package com.valrorio.app.component.photo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.util.List;

public class TakePhotoCamera extends AbsTakePhoto implements TakePhoto{

    /**
     * Set by camera() just before the camera is launched and null until then, so a camera result
     * with no earlier camera() call ends in error().
     */
    private File tempPhotoFile;
    /**
     * Starts empty; handleOtherResult reads an empty value as "no photo captured" and reports an
     * error rather than completing.
     */
    private String beforeCurrentPath = "";

    public TakePhotoCamera(Activity activity, CropOption cropOption, CompressOption compressOption, TakePhotoCallBack callBack) {
        super(activity, cropOption, compressOption, callBack);
    }

    public TakePhotoCamera(Activity activity, CropOption cropOption, TakePhotoCallBack callBack) {
        super(activity, cropOption, callBack);
    }

    public TakePhotoCamera(Fragment fragment, Activity activity, CropOption cropOption, CompressOption compressOption, TakePhotoCallBack callBack) {
        super(fragment, activity, cropOption, compressOption, callBack);
    }

    /**
     * On success the path goes to exactly one step, and crop wins when both options are set. On
     * cancel or failure the temporary file is deleted first, then error() is called.
     */
    @Override
    protected void handleCameraResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK){
            if (tempPhotoFile != null){
                // 记录当前的路径，当中途退出剪切/压缩的时候，自动调用complete()
                beforeCurrentPath = tempPhotoFile.getAbsolutePath();
                if (cropOption != null){
                    crop(tempPhotoFile.getAbsolutePath());
                }else if(compressOption != null){
                    compressBitmap(tempPhotoFile.getAbsolutePath());
                }else{
                    complete(tempPhotoFile.getAbsolutePath());
                }
            }else {
                error();
            }
        }else {
            // Removes the placeholder file that camera() created before launching, so a cancelled
            // capture leaves no file behind.
            if (tempPhotoFile != null && tempPhotoFile.exists()){
                tempPhotoFile.delete();
            }
            error();
        }
    }

    /**
     * Ignores resultCode and data and falls back to the captured photo's path, so the original
     * photo is still returned if the later step gives no result.
     */
    @Override
    protected void handleOtherResult(int resultCode, Intent data) {
        if (!TextUtils.isEmpty(beforeCurrentPath)){
            complete(beforeCurrentPath);
        }else {
            error();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void takePhoto() {
        camera();
    }

    /**
     * 打开本地相机拍照
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void camera(){
        // With a null activity nothing is launched and no callback fires.
        if (activity != null){
            // 创建包含MediaStore.ACTION_IMAGE_CAPTURE 的显示意图
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 确保有一个相机活动来处理意图
            if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null){
                String rootPath = FileUtils.createRootPath(activity);
                // Named by the current time in milliseconds under the root path from FileUtils.
                tempPhotoFile = new File(rootPath + "/" + System.currentTimeMillis() + ".jpg");

                // 创建临时照片文件
                FileUtils.createFile(tempPhotoFile);

                // 通过FileProvider获取文件Uri，并授权给相机应用读写
                Uri photoURI = FileProvider.getUriForFile(activity,
                        FileUtils.getApplicationId(activity) + ".provider",
                        tempPhotoFile);
                // Every activity that can handle the capture intent gets read and write access to
                // the URI, because the camera app writes through it into this app's file.
                List<ResolveInfo> resInfoList = activity.getPackageManager()
                        .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList){
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, photoURI,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // With EXTRA_OUTPUT the camera writes the full image into the file, which is why
                // handleCameraResult reads tempPhotoFile and never the returned data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Starting through the fragment sends the result to that fragment's
                // onActivityResult instead of the activity's.
                if (fragment != null){
                    fragment.startActivityForResult(takePictureIntent, 5);
                }else {
                    activity.startActivityForResult(takePictureIntent, 5);
                }
            }else {
                // No app handles image capture: the user sees a toast and the callback gets
                // error().
                Toast.makeText(activity, "出错", Toast.LENGTH_SHORT).show();
                error();
            }
        }
    }
}
