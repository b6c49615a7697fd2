/*
 * Hides and shows the soft keyboard through the system InputMethodManager, and reports the
 * keyboard's height by watching the activity's decor view. After each layout pass, the visible
 * window frame is compared with the decor view's bottom, and the listener is called only when that
 * height changes.
 */
package com.daltanor.appointment.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public interface OnSoftInputChangedListener {
        /**
         * @param height the keyboard height in pixels, 0 when it is closed
         */
        void onSoftInputChanged(int height);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token for hiding.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(View view) {
        // A view that cannot take focus ignores requestFocus, so both focus flags are set first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Calls the listener whenever the part of the window hidden at the bottom changes height.
     */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        View decorView = activity.getWindow().getDecorView();
        // A one-element array lets the lambda update the last height. Seeding it with the current
        // height keeps the first layout pass from reporting an unchanged keyboard.
        final int[] lastHeight = {getSoftInputHeight(decorView)};
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = getSoftInputHeight(decorView);
            if (height != lastHeight[0]) {
                lastHeight[0] = height;
                listener.onSoftInputChanged(height);
            }
        });
    }

    private static int getSoftInputHeight(View decorView) {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // For example, a decor bottom of 2340 and a visible bottom of 1500 give 840 pixels
        // covered.
        int delta = Math.abs(decorView.getBottom() - rect.bottom);
        // The navigation and status bars alone are not a keyboard.
        if (delta <= getSystemDimen("navigation_bar_height") + getSystemDimen("status_bar_height")) {
            return 0;
        }
        return delta;
    }

    private static int getSystemDimen(String name) {
        Resources resources = Resources.getSystem();
        // getIdentifier returns 0 for an unknown name, which counts as a zero-height bar.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
