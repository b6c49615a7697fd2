// Stands in for XPopup (com.lxj.xpopup), which no registry here serves. Written from this app's
// callers: a popup is a view laid over the activity's window by show() and taken off by dismiss()
// (or the back key); its content is built once, at the first show, then onCreate runs; onShow and
// onDismiss run on every show and dismiss, before the builder's callback hears of it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private boolean isCreated = false;
    private boolean isShowing = false;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    public BasePopupView show() {
        if (isShowing) {
            return this;
        }
        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        if (!isCreated) {
            initPopupContent();
        }
        decorView.addView(this, getPopupLayoutParams(decorView));
        isShowing = true;
        if (!isCreated) {
            isCreated = true;
            onCreate();
        }
        onShow();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        // Takes focus so the back key reaches dispatchKeyEvent.
        setFocusableInTouchMode(true);
        requestFocus();
        return this;
    }

    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isShowing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The layout of the popup's content; 0 or less means none.
     */
    protected int getImplLayoutId() {
        return -1;
    }

    /**
     * Builds the content, once, before the first show.
     */
    protected void initPopupContent() {
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }

    /**
     * Where the popup goes in the window's decor view; the whole window by default.
     */
    protected FrameLayout.LayoutParams getPopupLayoutParams(ViewGroup decorView) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an Activity context");
    }
}
