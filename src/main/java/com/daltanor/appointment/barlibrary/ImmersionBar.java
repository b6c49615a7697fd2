/*
 * Lays an activity's content under the status bar, colours the bar, and can pad the content so the
 * soft keyboard does not hide it. with() returns one shared instance per activity from a static
 * map. The setters only record settings and init() applies them to the window. destroy() removes
 * the keyboard listener, restores the padding and drops the instance.
 */
package com.daltanor.appointment.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * 沉浸式状态栏. One instance per activity: with(activity) returns the same instance until
 * destroy() releases it. The layout always extends under the status bar, whose colour is
 * transparent unless statusBarColor() sets one.
 */
public class ImmersionBar {
    /**
     * Keyed by the activity's toString(), so an entry, and the activity it holds, stays until
     * destroy() removes it.
     */
    private static final Map<String, ImmersionBar> sBars = new HashMap<>();

    private final Activity mActivity;
    private final Window mWindow;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mKeyboardEnable;
    private View mContentView;
    /**
     * Bottom padding of the content before any keyboard adjustment, captured once; the listener
     * adds to it and destroy() restores it.
     */
    private int mContentPaddingBottom;
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardListener;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        String key = activity.toString();
        ImmersionBar bar = sBars.get(key);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            sBars.put(key, bar);
        }
        return bar;
    }

    /**
     * 透明状态栏
     */
    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    /**
     * 状态栏颜色
     */
    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    /**
     * With the layout under the status bar the window no longer resizes for the soft keyboard, so
     * the content is padded by the part the keyboard covers instead.
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public void init() {
        // setStatusBarColor takes effect only when FLAG_TRANSLUCENT_STATUS is off and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on, hence these two calls before it.
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = mWindow.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        mWindow.setStatusBarColor(mStatusBarColor);
        if (mKeyboardEnable) {
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The null check stops repeated init() calls from stacking listeners and from
            // recapturing a padding the listener has already enlarged.
            if (mKeyboardListener == null) {
                mContentView = decorView.findViewById(android.R.id.content);
                mContentPaddingBottom = mContentView.getPaddingBottom();
                mKeyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect visible = new Rect();
                        mWindow.getDecorView().getWindowVisibleDisplayFrame(visible);
                        int[] location = new int[2];
                        mContentView.getLocationOnScreen(location);
                        // This is how far the content's bottom edge reaches below the visible
                        // frame. For example, with the content at top 0 and 2000 high and a
                        // keyboard that ends the frame at 1200, covered is 800. With the keyboard
                        // gone, covered clamps to 0.
                        int covered = Math.max(0, location[1] + mContentView.getHeight() - visible.bottom);
                        int paddingBottom = mContentPaddingBottom + covered;
                        // Setting new padding requests another layout, which fires this listener
                        // again; the comparison lets that pass end without a change.
                        if (mContentView.getPaddingBottom() != paddingBottom) {
                            mContentView.setPadding(mContentView.getPaddingLeft(), mContentView.getPaddingTop(),
                                    mContentView.getPaddingRight(), paddingBottom);
                        }
                    }
                };
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);
            }
        }
    }

    public void destroy() {
        if (mKeyboardListener != null) {
            mWindow.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardListener);
            mContentView.setPadding(mContentView.getPaddingLeft(), mContentView.getPaddingTop(),
                    mContentView.getPaddingRight(), mContentPaddingBottom);
            mKeyboardListener = null;
        }
        // After this, with() for the same activity builds a fresh instance with default settings.
        sBars.remove(mActivity.toString());
    }
}
