/*
 * Clips the image to a rectangle with 6dp rounded corners. The path is rebuilt on every draw, so
 * it follows size changes.
 */
package com.daltanor.appointment.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片: the image is clipped to a rectangle with 6dp rounded corners.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels, for example 18 px at density 3.
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Save and restore keep the clip to the image drawing only, so the canvas is unclipped
        // again after super.onDraw.
        int saveCount = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
