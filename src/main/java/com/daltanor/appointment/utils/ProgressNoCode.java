package com.daltanor.appointment.utils;

import android.app.Activity;

/**
 * Like ProgressSubscriber, but every parsed body goes to onSuccess whatever its code: the caller
 * reads the code itself.
 */
public abstract class ProgressNoCode<T> extends ProgressSubscriber<T> {

    public ProgressNoCode(Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
}
