package com.daltanor.appointment.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A ProgressSubscriber for uploads: UploadFileRequestBody reports the bytes written from the
 * OkHttp thread, and onProgress gets the percentage (0-100) on the main thread.
 */
public abstract class ProgressChangeSubscriber<T> extends ProgressSubscriber<T> {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public ProgressChangeSubscriber(Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }

    public abstract void onProgress(int progress);

    public void onProgressChange(long bytesWritten, long contentLength) {
        final int progress = (int) (bytesWritten * 100 / contentLength);
        mMainHandler.post(() -> onProgress(progress));
    }
}
