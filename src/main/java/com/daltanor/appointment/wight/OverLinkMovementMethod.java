/*
 * Link movement method that lets a TextView still act as part of its container. When the
 * superclass leaves a touch unhandled, the release triggers performClick on the TextView's parent.
 * getInstance hands out one lazily created shared instance.
 */
package com.daltanor.appointment.wight;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * description:链接未处理的点击交给父容器
 */
public class OverLinkMovementMethod extends LinkMovementMethod {
    private static OverLinkMovementMethod sInstance;
    private static Object FROM_BELOW = new NoCopySpan.Concrete();
    public static boolean canScroll = false;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result=super.onTouchEvent(widget, buffer, event);
        //链接没有处理这次点击时，抬起手指时让父容器执行点击
        if (!result&& event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).performClick();
            }
        }
        return result;
    }


    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new OverLinkMovementMethod();
        }
        return sInstance;
    }
}
