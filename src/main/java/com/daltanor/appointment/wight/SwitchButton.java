/*
 * A self-drawn on/off switch that can be checked. onMeasure asks for 48×28 dp unless the parent
 * sets the size. onDraw paints a pill-shaped track inside the padding, with a white circle at one
 * end. A tap goes through performClick, then toggle, then setChecked, which redraws only when the
 * state really changes. One Paint and one RectF are reused on every draw.
 */
package com.daltanor.appointment.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关按钮: a rounded track with a white knob, toggled by a tap. Checked shows the knob on the
 * right over a purple track.
 */
public class SwitchButton extends View implements Checkable {
    private static final int CHECKED_COLOR = Color.parseColor("#9f50f3");
    private static final int UNCHECKED_COLOR = Color.parseColor("#e5e5e5");

    /**
     * Shared by the track and the knob: its colour is set again before each draw call, so neither
     * keeps the other's colour.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain View without click listeners does not handle taps, so performClick, and with it
        // the toggle, would never run without this.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the default when the spec is UNSPECIFIED, caps it at an AT_MOST limit
        // and takes an EXACTLY size as given; at density 2 the default is 96×56 px.
        setMeasuredDimension(resolveSize(dp(48), widthMeasureSpec), resolveSize(dp(28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        mRect.set(left, top, right, bottom);
        mPaint.setColor(mChecked ? CHECKED_COLOR : UNCHECKED_COLOR);
        // A corner radius of half the height turns both ends into full semicircles.
        canvas.drawRoundRect(mRect, height / 2, height / 2, mPaint);
        // The knob is inset 2 dp from the track edge: a 56 px high track at density 2 gives a
        // radius of 28 - 4 = 24 px.
        float knobRadius = height / 2 - dp(2);
        // The centre sits half a height in from the chosen end, so the knob is concentric with
        // that rounded end.
        float cx = mChecked ? right - height / 2 : left + height / 2;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + height / 2, knobRadius, mPaint);
    }

    @Override
    public boolean performClick() {
        toggle();
        // The toggle runs before super, so any click listener already sees the new state.
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Equal values are skipped, which avoids a needless invalidate.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    private int dp(float value) {
        // The cast truncates: 2 dp at density 1.5 is 3 px, and 28 dp at 1.75 is 49 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
