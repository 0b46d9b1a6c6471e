/*
 * Decorates a file RequestBody so that each chunk OkHttp writes is counted and reported to an
 * UploadListener as bytes written against the total length; content type and length are delegated
 * unchanged.
 */
package com.valrorio.app.component.network.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 上传监听
 *
 */

public class UploadObserverRequestBody extends RequestBody {

    private RequestBody requestBody;
    private UploadListener uploadListener;

    public UploadObserverRequestBody(String mediaType, File file, UploadListener uploadListener) {
        // MediaType.parse returns null for an unparseable string, and the body then carries no
        // content type.
        requestBody = RequestBody.create(MediaType.parse(mediaType), file);
        this.uploadListener = uploadListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // The length is the file's length, which CountingSink also uses as the progress total.
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each writeTo wraps the sink in a fresh CountingSink, so the count restarts at zero
        // whenever the body is written again.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the buffered bytes through CountingSink, so the final progress call
        // fires before writeTo returns.
        bufferedSink.flush();
    }

    private class CountingSink extends ForwardingSink {

        /**
         * Running total for this one write pass.
         */
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Counting happens after delegating, so a failed write is not reported; e.g. a
            // 10000-byte file written as 8192 then 1808 bytes reports 8192/10000, then
            // 10000/10000.
            bytesWritten += byteCount;
            if (uploadListener != null) {
                uploadListener.uploadProgress(bytesWritten, contentLength());
            }
        }
    }
}
