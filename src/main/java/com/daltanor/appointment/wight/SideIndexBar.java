/*
 * Draws a vertical index of letters and maps a finger position to one of them. setIndexItems
 * copies the list and clears the highlight. computeItemHeight shares the inner height among the
 * items, up to 18dp each, and centres the block. onDraw and onTouchEvent both use mItemHeight and
 * mTop, so a touched y picks the letter drawn there. The listener and the overlay hear only of a
 * change of letter, and lifting the finger resets the state.
 */
package com.daltanor.appointment.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引栏. Draws the index letters top to bottom, centred, at most 18dp apart. Touching or
 * dragging over a letter highlights it, shows it in the overlay TextView and reports it; lifting
 * the finger hides the overlay.
 */
public class SideIndexBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A copy, so later changes to the caller's list have no effect here.
     */
    private List<String> mIndexItems = new ArrayList<>();
    private TextView mOverlayTextView;
    private OnIndexChangedListener mOnIndexChangedListener;
    /**
     * -1 means no letter is highlighted. Resetting it when the finger lifts lets the same letter
     * be reported again on the next touch.
     */
    private int mCurrentIndex = -1;
    private float mItemHeight;
    private float mTop;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        mOverlayTextView = overlay;
        return this;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        mOnIndexChangedListener = listener;
    }

    public void setIndexItems(List<String> indexItems) {
        mIndexItems = new ArrayList<>(indexItems);
        mCurrentIndex = -1;
        // Only takes effect once the view has a height; before that, onSizeChanged does the work.
        computeItemHeight();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeItemHeight();
    }

    private void computeItemHeight() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no items or no height, the old values are kept.
        if (mIndexItems.isEmpty() || available <= 0) return;
        float maxItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        // Example at density 3, where 18dp is 54 px: 400 px for 26 letters gives about 15.4 px
        // each, filling the bar, while 10 letters get the 54 px cap.
        mItemHeight = Math.min((float) available / mIndexItems.size(), maxItemHeight);
        // The block is centred. Ten 54 px items in 1000 px fill 540, so the first starts 230 px
        // below the top padding.
        mTop = getPaddingTop() + (available - mItemHeight * mIndexItems.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // metrics.top is negative and metrics.bottom positive, so this offset puts the text's
        // vertical middle at the centre of its slot.
        float baselineOffset = (mItemHeight - metrics.bottom - metrics.top) / 2;
        float x = getWidth() / 2f;
        for (int i = 0; i < mIndexItems.size(); i++) {
            mPaint.setColor(i == mCurrentIndex ? Color.parseColor("#9f50f3") : Color.parseColor("#666666"));
            canvas.drawText(mIndexItems.get(i), x, mTop + mItemHeight * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexItems.isEmpty() || mItemHeight <= 0) break;
                // Touches above the first slot or below the last are clamped to the first or last
                // letter.
                int index = (int) ((event.getY() - mTop) / mItemHeight);
                index = Math.max(0, Math.min(index, mIndexItems.size() - 1));
                // Repeated moves inside one slot report nothing; only a change of letter is
                // reported.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    String item = mIndexItems.get(index);
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(VISIBLE);
                        mOverlayTextView.setText(item);
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(item, index);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view after
        // ACTION_DOWN.
        return true;
    }

    public interface OnIndexChangedListener {
        void onIndexChanged(String index, int position);
    }
}
