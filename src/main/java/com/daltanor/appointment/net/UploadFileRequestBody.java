/*
 * Wraps a file in an octet-stream request body and reports upload progress. writeTo wraps the
 * network sink in a CountingSink, streams the file through it, and then flushes the buffer. Each
 * write then adds its byte count and passes the running total and the full length to the observer.
 * A new CountingSink is made on each writeTo call, so if the body is written twice the count
 * starts again from 0.
 */
package com.daltanor.appointment.net;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.utils.ProgressChangeSubscriber;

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
 * @Describe RequestBody 的子类 包含上传进度监控的实现
 */
public class UploadFileRequestBody extends RequestBody {

    // 实际的待包装请求体
    private RequestBody mRequestBody;
    /**
     * Receives progress callbacks and may be null, in which case bytes are still counted but
     * nothing is reported.
     */
    private ProgressChangeSubscriber<BasisBean<ResultBean<UploadFileBean>>> fileUploadObserver;


    public UploadFileRequestBody(File file, ProgressChangeSubscriber<BasisBean<ResultBean<UploadFileBean>>> fileUploadObserver) {
        // The media type is fixed to application/octet-stream whatever the file holds, and
        // contentType returns this value.
        mRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        this.fileUploadObserver = fileUploadObserver;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // Passes on the wrapped body's length, the file size, which is also the total given with
        // every progress callback.
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // 这里被包装成我们自定义的 CountingSink
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        // 通过 CountingSink 写数据
        mRequestBody.writeTo(bufferedSink);
        // 注意 !!! 这个必须调用，否则上传不完整
        bufferedSink.flush();
    }

    /**
     * A ForwardingSink that forwards each write to the real sink and then counts the bytes, so
     * progress reflects only data the delegate has accepted.
     */
    protected final class CountingSink extends ForwardingSink {

        /**
         * The byte count belongs to one sink instance, and since writeTo makes a fresh instance
         * each time, a repeated write restarts at 0.
         */
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Forwarding comes before counting, so if the delegate throws, the count does not grow
            // and no progress is reported for that chunk.
            super.write(source, byteCount);
            // 记录当前已写入的字节数
            bytesWritten += byteCount;
            // 回调 Observer 并通知当前写入进度
            if (fileUploadObserver != null) {
                // For a 17883-byte file written in one 8192-byte chunk and then another, the
                // callbacks report (8192, 17883) and then (16384, 17883).
                fileUploadObserver.onProgressChange(bytesWritten, contentLength());
            }
        }
    }
}
