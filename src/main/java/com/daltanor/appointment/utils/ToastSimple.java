package com.daltanor.appointment.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * A toast that stays for a given number of seconds instead of Toast's two fixed lengths.
 */
public class ToastSimple {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private final Toast mToast;
    private final double mSeconds;

    private ToastSimple(Toast toast, double seconds) {
        mToast = toast;
        mSeconds = seconds;
    }

    public static void show(String msg, double seconds) {
        new ToastSimple(Toast.makeText(UiUtil.getContext(), msg, Toast.LENGTH_LONG), seconds).show();
    }

    public static ToastSimple makeText(int gravity, double seconds, View customView) {
        Toast toast = new Toast(UiUtil.getContext());
        toast.setView(customView);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        return new ToastSimple(toast, seconds);
    }

    public void show() {
        mToast.show();
        // LENGTH_LONG lasts 3.5 s; the toast is cancelled once the asked time is over.
        sHandler.postDelayed(mToast::cancel, (long) (mSeconds * 1000));
    }
}
