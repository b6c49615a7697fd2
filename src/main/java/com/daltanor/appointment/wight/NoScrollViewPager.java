/*
 * A ViewPager whose swipe paging can be switched off. While isScroll is false, which it is until
 * setScroll(true), touches are neither intercepted from children nor passed to the pager's own
 * paging.
 */
package com.daltanor.appointment.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean isScroll;
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public NoScrollViewPager(Context context) {
        super(context);
    }
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if (isScroll) {
            return super.onInterceptTouchEvent(arg0);
        } else {
            return false;
        }
    }
    public boolean onTouchEvent(MotionEvent arg0) {
        if (isScroll) {
            return super.onTouchEvent(arg0);
        } else {
            // Returning true consumes the gesture so parents' onTouchEvent is not reached, yet the
            // pager does not move.
            return true;
        }
    }

    /**
     * 设置是否滚动
     * @param isScroll
     */
    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
