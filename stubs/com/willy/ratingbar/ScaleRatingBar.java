// Stands in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar), which no registry here
// serves. Written from this app's callers: a row of stars showing a rating, set by code
// (setRating) or by touching or dragging across the stars (getRating reads it). Layouts may give
// android:numStars (default 5), android:stepSize (default 1) and android:rating (default 0); no
// custom attributes.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * These colours are fixed, and the stub paints a drawn star path in them. SimpleRatingBar
     * instead draws empty and filled star drawables that a layout can replace.
     */
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final int numStars;
    private final float stepSize;
    private float rating;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int stars = attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "numStars", 5) : 5;
        float step = attrs != null ? attrs.getAttributeFloatValue(ANDROID_NS, "stepSize", 1f) : 1f;
        numStars = stars > 0 ? stars : 5;
        stepSize = step > 0 ? step : 1f;
        setRating(attrs != null ? attrs.getAttributeFloatValue(ANDROID_NS, "rating", 0f) : 0f);
    }

    public float getRating() {
        return rating;
    }

    /**
     * Kept within 0 and the number of stars.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(rating, numStars));
        invalidate();
    }

    /**
     * A touch sets the rating at once. There is no scale animation on the stars and no
     * rating-change callback, though SimpleRatingBar's ScaleRatingBar has both.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The touched star counts fully at stepSize 1: touching the third star gives 3.
                float width = getWidth() - getPaddingLeft() - getPaddingRight();
                if (width > 0) {
                    float stars = (event.getX() - getPaddingLeft()) / (width / numStars);
                    float stepped = (float) Math.ceil(stars / stepSize) * stepSize;
                    setRating(stepped);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = (int) (24 * getResources().getDisplayMetrics().density);
        int wantedWidth = starSize * numStars + getPaddingLeft() + getPaddingRight();
        int wantedHeight = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cell = width / numStars;
        float size = Math.min(cell, height) * 0.9f;
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < numStars; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            buildStar(cx, cy, size / 2f);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(star, paint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + size * fill, cy + size / 2f);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        star.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
