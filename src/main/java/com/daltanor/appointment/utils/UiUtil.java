/*
 * Keeps the application context and a main-thread Handler in static fields so code without its own
 * Context can reach them. init must run before getContext or postDelay: until then getContext
 * returns null and postDelay fails on the null handler.
 */
package com.daltanor.appointment.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class UiUtil {

    private static Context sContext;
    private static Handler sHandler;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The runnable runs on the main thread after delayMillis, whichever thread calls this.
     */
    public static void postDelay(Runnable runnable, long delayMillis) {
        sHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * A PopupWindow size (WRAP_CONTENT, MATCH_PARENT or pixels) as a measure spec: wrap content
     * measures unbounded, anything else exactly.
     */
    public static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        // A 300 px size becomes EXACTLY with size 300, so the content is forced to that width;
        // WRAP_CONTENT becomes UNSPECIFIED, so the size bits place no bound and the content
        // measures at its natural size.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }
}
