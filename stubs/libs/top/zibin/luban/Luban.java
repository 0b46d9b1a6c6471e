// Stand-in for Luban (top.zibin, not served here): compresses each image on a worker thread (decode with
// inSampleSize, re-encode as JPEG) into the target dir and reports on the main thread; only the members this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Luban {
    private static final int MAX_SIDE = 1280;

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<>();
    private int mIgnoreKb = 100;
    private String mTargetDir;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> paths) {
        mPaths.addAll(paths);
        return this;
    }

    /** Files of at most this many KB are handed back as they are. */
    public Luban ignoreBy(int kb) {
        mIgnoreKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        mTargetDir = dir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /** Compresses every loaded path in turn; each one ends in onSuccess or onError. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final File dir = new File(mTargetDir != null ? mTargetDir : mContext.getCacheDir().getAbsolutePath());
        final List<String> paths = new ArrayList<>(mPaths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final String path : paths) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) mListener.onStart();
                        }
                    });
                    File out = null;
                    Throwable error = null;
                    try {
                        out = compress(new File(path), dir);
                    } catch (Throwable e) {
                        error = e;
                    }
                    final File result = out;
                    final Throwable failure = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener == null) return;
                            if (failure != null) mListener.onError(failure);
                            else mListener.onSuccess(result);
                        }
                    });
                }
            }
        }).start();
    }

    private File compress(File source, File dir) throws IOException {
        if (!source.isFile()) {
            throw new IOException("No such image: " + source);
        }
        if (source.length() <= mIgnoreKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sample = 1;
        // The library picks inSampleSize from the aspect ratio and long side in fixed steps; here
        // it is doubled until the long side is at most 1280 px, so a 5000 px side gives 4 (1250
        // px).
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // No EXIF rotation is done here; the library turns JPEG sources upright by their
        // orientation tag before re-encoding.
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + source);
        }
        dir.mkdirs();
        File out = new File(dir, UUID.randomUUID() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }
}
