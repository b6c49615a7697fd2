/*
 * A ViewPager that reports mostly vertical touch moves as unconsumed. onTouchEvent remembers where
 * the finger went down, and on each move returns false when the vertical distance exceeds the
 * horizontal.
 */
package com.daltanor.appointment.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 功能：纵向滑动时不消费触摸事件
 */
public class ScrollViewViewPager extends ViewPager {
    private float mDownX;
    private float mDownY;

    public ScrollViewViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The pager still handles every event first; only the returned value changes. For example,
        // a move 10 px across and 30 px down returns false.
        boolean result = super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float absY = Math.abs(ev.getY() - mDownY);
                float absX = Math.abs(ev.getX() - mDownX);
                if ((absY - absX) > 0) {
                    result = false;
                }
                break;
        }
        return result;
    }
}
