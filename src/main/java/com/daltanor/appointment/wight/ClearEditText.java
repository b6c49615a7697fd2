/*
 * Gives an edit field a clear button that lives in the right compound-drawable slot. The icon is a
 * drawable painted in code at 16dp square. Focus and text changes show or hide it through
 * setClearIconVisible. A finger lifted inside the icon's horizontal span empties the field. Any
 * left, top and bottom compound drawables are passed through unchanged each time the icon is
 * toggled.
 */
package com.daltanor.appointment.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带删除按钮的输入框: a clear icon on the right shows while the field has focus and text, and a
 * tap on it empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * Created in init, so it is still null while the super constructor runs. Its bounds width also
     * sets the width of the tap area.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 16dp converted to pixels, for example 48 px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mClearDrawable = new ClearDrawable();
        mClearDrawable.setBounds(0, 0, size, size);
        // A field built with text but without focus starts with no icon.
        setClearIconVisible(hasFocus() && length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // On losing focus the icon hides even when the field still holds text.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the super constructor, before the icon exists.
        if (mClearDrawable != null) {
            // The icon appears as soon as text is typed into the focused field and disappears when
            // the text becomes empty.
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable. A non-null value there stands for the visible icon, so
        // taps are only tested while it shows.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // Only x is checked, so the tap area is the full height of the view. Example: width
            // 300, right padding 10 and a 48 px icon make x from 242 to 290 clear the field.
            if (event.getX() <= right && event.getX() >= right - mClearDrawable.getBounds().width()) {
                // Clearing fires onTextChanged, which hides the icon. The event still goes on to
                // super so the cursor and focus behave as usual.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        // Only pushes a change when the slot really differs, so typing does not reset the
        // drawables on every character.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    /**
     * A grey disc with a white cross.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            // Sizes follow the smaller side. For a 48 px square the radius is 24, the cross arms
            // are 9.6 and the stroke is 4.32 px.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#cccccc"));
            canvas.drawCircle(cx, cy, radius, mPaint);
            float arm = radius * 0.4f;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(radius * 0.18f);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setColor(Color.WHITE);
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, mPaint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the disc stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
