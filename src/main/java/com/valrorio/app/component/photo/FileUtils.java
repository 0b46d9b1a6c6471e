/*
 * Small static helpers for the photo flow: a per-app photo directory under a cache dir, file
 * creation with parents, and the package name.
 */
package com.valrorio.app.component.photo;

import android.app.Activity;

import java.io.File;
import java.io.IOException;

/**
 * 拍照、裁剪用到的文件工具
 */
public class FileUtils {

    /**
     * 图片存放目录：优先外部缓存目录，没有时用内部缓存目录；目录不存在时创建
     */
    public static String createRootPath(Activity activity) {
        File root = activity.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available, hence the
        // internal fallback.
        if (root == null) {
            root = activity.getCacheDir();
        }
        // Photos go in a "photo" subfolder of whichever cache dir was chosen.
        File dir = new File(root, "photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 创建文件（连同上级目录），已存在时返回 true
     */
    public static boolean createFile(File file) {
        if (file.exists()) {
            return true;
        }
        // Parents are created first because createNewFile fails when the directory is missing.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            // I/O failure is logged and turned into false rather than thrown.
            e.printStackTrace();
            return false;
        }
    }

    public static String getApplicationId(Activity activity) {
        return activity.getPackageName();
    }
}
