// Stands in for ZzHorizontalProgressBar (me.zhouzhuo.zzhorizontalprogressbar), which no registry
// here serves. Written from this app's callers: a rounded horizontal bar filled to
// progress / max (max 100, or android:max in the layout; no custom attributes).
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * These colours are fixed. The library's bar lets layouts and code set the background and
     * progress colours.
     */
    private static final int BG_COLOR = 0xFFE5E5E5;
    private static final int PROGRESS_COLOR = 0xFF9F50F3;

    private final int max;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int m = attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "max", 100) : 100;
        max = m > 0 ? m : 100;
        progress = attrs != null ? attrs.getAttributeIntValue(ANDROID_NS, "progress", 0) : 0;
    }

    /**
     * Kept within 0 and max.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) (6 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        paint.setColor(BG_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress > 0) {
            rect.set(left, top, left + (right - left) * progress / max, bottom);
            paint.setColor(PROGRESS_COLOR);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
