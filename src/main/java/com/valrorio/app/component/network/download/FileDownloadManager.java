/*
 * Downloads one URL to a local path on a new thread per call, using one shared static OkHttp
 * client. It reports to a DownloadListener through a main-looper handler. download runs the
 * request, streams the body to disk in 8 KB chunks and posts start, progress for each chunk, then
 * complete or error. Every callback goes through the same handler, so the listener sees them in
 * the order they were posted.
 */
package com.valrorio.app.component.network.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：工作线程下载，进度和结果回调到主线程
 */
public class FileDownloadManager {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void downFile(final String url, final String path, final DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, path, listener);
            }
        }).start();
    }

    private static void download(String url, final String path, final DownloadListener listener) {
        // Posted before the request, so start always reaches the listener ahead of any progress or
        // result.
        post(new Runnable() {
            @Override
            public void run() {
                listener.start();
            }
        });
        try {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            // A non-2xx status or missing body becomes an exception that the outer catch reports
            // via error, e.g. a 404 gives a message ending in 404.
            if (!response.isSuccessful() || body == null) {
                // Closed here because the finally that closes it later has not been entered yet.
                response.close();
                throw new Exception("下载失败：" + response.code());
            }
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // -1 when the server sends no length; the progress call below handles that.
            final long total = body.contentLength();
            InputStream in = body.byteStream();
            OutputStream out;
            try {
                out = new FileOutputStream(file);
            } catch (Exception e) {
                // The file could not be opened, so the response is closed before the inner finally
                // exists to do it.
                response.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                long down = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    down += len;
                    // Final copy so the runnable, which runs later, reports the count at this
                    // chunk and not a later one.
                    final long downSize = down;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // With unknown length the bytes so far stand in as the total, e.g. the
                            // first chunk shows 8192 of 8192.
                            listener.downloading(downSize, total > 0 ? total : downSize);
                        }
                    });
                }
            } finally {
                out.close();
                // Closing the response also closes the body stream, so in needs no close of its
                // own.
                response.close();
            }
            // Reached only if the loop and both closes succeed; any failure there goes to error,
            // so complete and error never both fire.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.complete(path);
                }
            });
        } catch (final Exception e) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.error(e.getMessage());
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
