/*
 * Decides, one gesture at a time, whether a drag may become a pull to refresh. DOWN records the
 * start point and clears the flag. Each MOVE measures the absolute distance from that start, and a
 * clearly sideways one sets a flag that stays for the rest of the gesture. UP or CANCEL clears the
 * flag. Everything not rejected here falls through to SwipeRefreshLayout's own interception.
 */
package com.daltanor.appointment.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves horizontal drags (banner, pager) to its children: once a drag
 * moves further sideways than down, it is not taken as a pull to refresh until the finger lifts.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Scaled touch slop in pixels, read once in the constructor.
     */
    private int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * Set by the first sideways MOVE and held until UP, CANCEL or the next DOWN.
     */
    private boolean mIsDragHorizontal;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // Reset on every new gesture; otherwise a past sideways drag would keep blocking
                // refresh.
                mIsDragHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag is sideways, no later MOVE reaches super, so the refresh cannot
                // start even if the finger later turns downward.
                if (mIsDragHorizontal) {
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - mStartX);
                float distanceY = Math.abs(ev.getY() - mStartY);
                // With a slop of 16 px, 20 px across and 10 px down counts as sideways, while 20
                // across and 30 down goes to super; both tests are strict, so equal distances
                // count as vertical.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsDragHorizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragHorizontal = false;
                break;
        }
        // DOWN still reaches super here, so the parent records its own start of the gesture.
        return super.onInterceptTouchEvent(ev);
    }
}
