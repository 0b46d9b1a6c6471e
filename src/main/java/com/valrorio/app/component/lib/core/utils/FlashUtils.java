/*
 * Switches the camera flash on and off as a torch, remembering the state in status so repeated
 * open or close calls do nothing. On API 23 and later it calls CameraManager.setTorchMode for
 * camera id "0". Earlier versions open the legacy Camera, set torch flash mode and start preview,
 * keeping that Camera open until close releases it. converse toggles between the two states.
 */
package com.valrorio.app.component.lib.core.utils;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/**
 * flash on/off
 */
public class FlashUtils {

    private Camera mCamera = null;
    private boolean status = false;
    private Context context;
    private CameraManager manager;

    public FlashUtils(Context context){
        // The manager exists only from Lollipop on but is used only from API 23, where it is
        // always set.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context = context;
    }

    public void open(){
        if (status) return;
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            try {
                manager.setTorchMode("0", true);
            } catch (Exception e) {
                e.printStackTrace();
                // Returning here leaves status false, so the flash still counts as off.
                return;
            }

        }else{
            PackageManager  pm = context.getPackageManager();
            FeatureInfo[] fis = pm.getSystemAvailableFeatures();
            // Only a device listing the flash feature gets the torch; status still becomes true
            // below when none matches.
            for(FeatureInfo info:fis ){
                if(PackageManager.FEATURE_CAMERA_FLASH.equals(info.name)){
                    // Reuses a Camera still held from an earlier open.
                    if(mCamera == null){
                        mCamera = Camera.open();
                    }
                    Camera.Parameters mParameters = mCamera.getParameters();
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(mParameters);
                    mCamera.startPreview();
                }
            }
        }
        status = true;
    }

    public void close(){
        if (!status) return;

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            try {
                manager.setTorchMode("0", false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }else{
            if(mCamera != null){
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
        status = false;
    }


    public void converse(){
        if(status){
            close();
        } else {
            open();
        }
    }

    public Boolean status(){
        return status;
    }
}
