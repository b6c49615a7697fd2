/*
 * Draws one grey dot per page plus a purple dot at a position that may be fractional.
 * initIndicator sets the page count and returns the purple dot to page 0. playByStartPointToNextT
 * animates that position between two page indexes over 200 ms and redraws on each frame. The size
 * follows from the count, with a 3dp radius and 8dp gaps.
 */
package com.daltanor.appointment.wight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 礼物分页指示器: one grey dot per page, and a purple dot that slides to the selected page.
 */
public class IndicatorGiftView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    /**
     * Page index as a float. A value of 1.5 puts the purple dot halfway between pages 1 and 2.
     */
    private float mPosition;
    private int mRadius;
    private int mSpacing;
    private ValueAnimator mAnimator;

    public IndicatorGiftView(Context context) {
        this(context, null);
    }

    public IndicatorGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = dp(3);
        mSpacing = dp(8);
    }

    /**
     * One dot per page; the first page is selected.
     */
    public void initIndicator(int count) {
        mCount = count;
        mPosition = 0;
        // requestLayout is needed because the measured width depends on the count.
        requestLayout();
        invalidate();
    }

    /**
     * Slides the selected dot from page startPosition to page nextPosition.
     */
    public void playByStartPointToNextT(int startPosition, int nextPosition) {
        if (mAnimator != null) {
            // Stops a running slide so two animators do not write mPosition at once. The new slide
            // starts from startPosition, wherever the dot is at that moment.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(startPosition, nextPosition);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 4 dots, a 9 px radius and 24 px spacing give 72 + 72 = 144 px plus padding. max
        // keeps a count of 0 from producing a negative gap total.
        int width = mCount * mRadius * 2 + Math.max(0, mCount - 1) * mSpacing + getPaddingLeft() + getPaddingRight();
        int height = mRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) return;
        float contentWidth = mCount * mRadius * 2 + (mCount - 1) * mSpacing;
        // The dot row is centred in the full width. startX is the centre of the first dot.
        float startX = (getWidth() - contentWidth) / 2 + mRadius;
        float cy = getHeight() / 2f;
        mPaint.setColor(Color.parseColor("#cccccc"));
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(startX + i * (mRadius * 2 + mSpacing), cy, mRadius, mPaint);
        }
        mPaint.setColor(Color.parseColor("#9f50f3"));
        canvas.drawCircle(startX + mPosition * (mRadius * 2 + mSpacing), cy, mRadius, mPaint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
