// Stand-in for Tiny (com.zxy.tiny, not served here): compresses image files on a worker thread (decode with
// inSampleSize, scale into width x height, re-encode JPEG lowering quality until under size KB) into
// <java.io.tmpdir>/tiny and reports on the main thread; only the members this app calls.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BatchFileSource source(File[] files) {
        return new BatchFileSource(files);
    }

    public static class BatchFileCompressOptions {
        /** Bounds of the output in pixels; 0 keeps the size. */
        public int width;
        public int height;
        /** Upper size of each output in KB; 0 for no limit. */
        public float size;
        public int quality = 76;
    }

    public static class BatchFileSource {
        private final File[] mFiles;
        private BatchFileCompressOptions mOptions = new BatchFileCompressOptions();

        BatchFileSource(File[] files) {
            mFiles = files;
        }

        public BatchFileSource batchAsFile() {
            return this;
        }

        public BatchFileSource withOptions(BatchFileCompressOptions options) {
            mOptions = options;
            return this;
        }

        /** Outputs keep the order of the sources; a source that fails leaves null and isSuccess false. */
        public void batchCompress(final FileBatchCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String[] out = new String[mFiles.length];
                    boolean ok = true;
                    for (int i = 0; i < mFiles.length; i++) {
                        try {
                            out[i] = compress(mFiles[i], mOptions);
                        } catch (Exception e) {
                            ok = false;
                        }
                    }
                    final boolean success = ok;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.callback(success, out);
                        }
                    });
                }
            }).start();
        }
    }

    static String compress(File source, BatchFileCompressOptions o) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot decode image: " + source);
        }
        // Fit the longer side into the longer bound, the shorter side into the shorter one.
        int maxLong = Math.max(o.width, o.height), maxShort = Math.min(o.width, o.height);
        int srcLong = Math.max(bounds.outWidth, bounds.outHeight), srcShort = Math.min(bounds.outWidth, bounds.outHeight);
        float scale = maxShort <= 0 ? 1f : Math.min(1f, Math.min((float) maxLong / srcLong, (float) maxShort / srcShort));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (srcLong / (options.inSampleSize * 2) >= srcLong * scale) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + source);
        }
        int w = Math.round(bounds.outWidth * scale), h = Math.round(bounds.outHeight * scale);
        if (bitmap.getWidth() > w && w > 0 && h > 0) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
            bitmap.recycle();
            bitmap = scaled;
        }
        int quality = o.quality > 0 && o.quality <= 100 ? o.quality : 76;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (o.size > 0 && bytes.size() > o.size * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File dir = new File(System.getProperty("java.io.tmpdir"), "tiny");
        dir.mkdirs();
        File out = new File(dir, UUID.randomUUID() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bytes.writeTo(fos);
        } finally {
            fos.close();
        }
        return out.getAbsolutePath();
    }
}
