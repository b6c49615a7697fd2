/*
 * Clips the image to the largest circle centred in the view. The path is rebuilt on every draw so
 * it follows size changes.
 */
package com.daltanor.appointment.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片 (avatars): the image is clipped to the largest circle centred in the view.
 */
public class RoundView extends AppCompatImageView {
    private final Path mPath = new Path();

    public RoundView(Context context) {
        super(context);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // A 100 by 80 view gets a circle centred at (50, 40) with radius 40, so 10 px strips at
        // the left and right are cut off.
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int saveCount = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
