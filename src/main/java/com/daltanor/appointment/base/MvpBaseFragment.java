/*
 * Base fragment with RxLifecycle binding that adds toast helpers. Both overloads drop null or
 * empty messages and pass the rest to ToastSimple with the same 2.0 argument.
 */
package com.daltanor.appointment.base;

import android.content.Context;
import android.text.TextUtils;

import com.daltanor.appointment.utils.ToastSimple;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class MvpBaseFragment extends RxFragment {

    /**
     * 简单的吐丝
     */
    public void getShortToastByString(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        ToastSimple.show(msg, 2.0);
    }

    /**
     * 简单的吐丝
     */
    public void getShortToastByString(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        ToastSimple.show(msg, 2.0);
    }

}
