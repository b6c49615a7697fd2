package com.daltanor.appointment.base;

import android.content.Context;
import android.text.TextUtils;

import com.daltanor.appointment.utils.ToastSimple;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class MvpBaseFragment extends RxFragment {

    /**
     * 简单的吐丝
     */
    public void getShortToastByString(Context context, String meg) {
        // A null or empty message is dropped without a toast.
        if (TextUtils.isEmpty(meg)) return;
        ToastSimple.show(meg, 2.0);
    }

    /**
     * 简单的吐丝
     */
    public void getShortToastByString(String meg) {
        // A null or empty message is dropped without a toast.
        if (TextUtils.isEmpty(meg)) return;
        ToastSimple.show(meg, 2.0);
    }

}
