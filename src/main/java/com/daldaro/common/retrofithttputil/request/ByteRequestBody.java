/*
 * Request body that writes a JSON byte array in 2048-byte chunks. After each chunk it calls the
 * listener with the bytes written so far, the total, and a done flag.
 */
package com.daldaro.common.retrofithttputil.request;

import androidx.annotation.Nullable;

import com.daldaro.common.retrofithttputil.callback.ProgressListener;
import com.daldaro.common.retrofithttputil.retrofit.RetrofitHelper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A JSON request body held as bytes; writing it reports the bytes written so far to the listener.
 */
public class ByteRequestBody extends RequestBody {
    private static final int SEGMENT_SIZE = 2048;

    private final byte[] content;
    @Nullable
    private final ProgressListener listener;

    public ByteRequestBody(byte[] content, @Nullable ProgressListener listener) {
        this.content = content;
        this.listener = listener;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return RetrofitHelper.MEDIA_TYPE_JSON;
    }

    @Override
    public long contentLength() {
        // The length is known in advance, so OkHttp can send a Content-Length header.
        return content.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = content.length;
        int written = 0;
        while (written < total) {
            // Example: 5000 bytes go out as chunks of 2048, 2048 and 904. Progress is reported as
            // 2048, 4096 and 5000, with done true only on the last. Empty content never runs the
            // loop, so the listener is never called.
            int count = (int) Math.min(SEGMENT_SIZE, total - written);
            sink.write(content, written, count);
            written += count;
            if (listener != null) {
                listener.onProgress(written, total, written == total);
            }
        }
    }
}
