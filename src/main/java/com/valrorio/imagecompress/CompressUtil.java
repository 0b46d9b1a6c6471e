/*
 * Compresses a batch of image files asynchronously with the Tiny library. The caller's paths
 * become File objects, the Option values are copied into Tiny's batch options, and the output
 * paths reach the listener when Tiny calls back.
 */
package com.valrorio.imagecompress;

import android.app.Application;
import android.util.Log;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片压缩工具类
 */
public class CompressUtil {

    /**
     * 打印标记
     */
    private static String TAG = "CompressUtil";

    /**
     * 上下文
     */
    private static Application mApplication;

    /**
     * 初始化
     */
    public static void init(Application mApplication) {
        CompressUtil.mApplication = mApplication;
    }

    /**
     * 获取默认的图片压缩选项
     */
    public static Option getDefaultBitmapCompressOption() {
        return new Option();
    }

    /**
     * 批量压缩图片，结果异步回调
     */
    public static void compressBitmaps(List<String> filePaths, Option option, final CompressListener listener) {
        // A null or empty list throws at once instead of reaching the listener.
        if (filePaths == null || filePaths.isEmpty()) {
            throw new IllegalStateException("请传入要压缩的文件！");
        }
        if (option == null) {
            // A null option falls back to 1280x720, a 200 KB limit and quality 100.
            option = getDefaultBitmapCompressOption();
        }

        final Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
        options.width = option.width;
        options.height = option.height;
        // Option.maxSize feeds Tiny's size field.
        options.size = option.maxSize;
        options.quality = option.quality;

        Log.i(TAG, "开始压缩图片");
        // The capacity of 2 is only a starting size; the list grows to fit every path.
        List<File> files = new ArrayList<>(2);
        for (String filePath : filePaths) {
            files.add(new File(filePath));
        }
        Tiny.getInstance().source(files.toArray(new File[files.size()])).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {

            @Override
            public void callback(boolean isSuccess, String[] outPath) {
                Log.i(TAG, "图片压缩结束");
                // isSuccess is not consulted: the listener gets whatever paths Tiny returned, and
                // with a null listener the result is dropped.
                if (listener != null) {
                    listener.result(Arrays.asList(outPath));
                }
            }

        });
    }

}
