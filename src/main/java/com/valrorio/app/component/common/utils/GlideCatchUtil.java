package com.valrorio.app.component.common.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.lib.core.framework.BaseApp;

import java.io.File;

/**
 * Size and clearing of the image cache: Glide's own disk cache and the app's cache folder named
 * in GlideCatchConfig.
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;

    public static GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    private Context context() {
        return BaseApp.Companion.getInstance();
    }

    private File[] cacheDirs() {
        return new File[]{Glide.getPhotoCacheDir(context()),
                new File(context().getCacheDir(), GlideCatchConfig.GLIDE_CARCH_DIR)};
    }

    /** The size of the cached images, e.g. "1.25MB". */
    public String getCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += size(dir);
        }
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format("%.2fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format("%.2fMB", size / 1024.0 / 1024);
        return String.format("%.2fGB", size / 1024.0 / 1024 / 1024);
    }

    /** Clears Glide's disk cache; off the main thread, as Glide asks. */
    public void cleanCatchDisk() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context()).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context()).clearDiskCache();
        }
    }

    /** Deletes the files of the cache folders directly. */
    public void clearCacheDiskSelf() {
        for (File dir : cacheDirs()) {
            delete(dir, false);
        }
    }

    /** Clears Glide's memory cache; only on the main thread, as Glide asks. */
    public void clearCacheMemory() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context()).clearMemory();
        }
    }

    private long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += size(f);
        }
        return size;
    }

    private void delete(File file, boolean self) {
        if (file == null || !file.exists()) return;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) delete(f, true);
        }
        if (self) file.delete();
    }
}
