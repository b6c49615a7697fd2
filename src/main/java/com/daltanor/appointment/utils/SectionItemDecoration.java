package com.daltanor.appointment.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.AllZoneBean;

import java.util.List;

/**
 * Letter headers for a city list sorted by letter: a band with the letter above the first city of
 * each letter, and the band of the top visible city held at the top of the list, pushed up by the
 * next band as it arrives. Item positions are indexes into data, so the list must have no header
 * rows.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private List<AllZoneBean> mData;
    private Paint mBgPaint;
    private TextPaint mTextPaint;
    private Rect mBounds;
    private int mSectionHeight;
    private int mTextPaddingLeft;

    public SectionItemDecoration(Context context, List<AllZoneBean> data) {
        this.mData = data;
        mBgPaint = new Paint();
        mBgPaint.setColor(DensityUtil.getColor(context, R.color.color_f8));
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(DensityUtil.sp2px(context, 14));
        mTextPaint.setColor(DensityUtil.getColor(context, R.color.color_999999));
        mBounds = new Rect();
        mSectionHeight = DensityUtil.dp2px(context, 28);
        mTextPaddingLeft = DensityUtil.dp2px(context, 12);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isSectionStart(position)) {
                int bottom = child.getTop() - params.topMargin;
                drawSection(c, left, bottom - mSectionHeight, right, bottom, mData.get(position).letter);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mData == null || mData.isEmpty() || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= mData.size()) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        String letter = mData.get(position).letter;
        int top = parent.getPaddingTop();
        // The last city of a letter moving off the top pushes its band up with it, so the next
        // band takes its place without overlapping.
        boolean pushed = false;
        if (position + 1 < mData.size() && !TextUtils.equals(letter, mData.get(position + 1).letter)
                && child.getBottom() < top + mSectionHeight) {
            c.save();
            pushed = true;
            c.translate(0, child.getBottom() - top - mSectionHeight);
        }
        drawSection(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSectionHeight, letter);
        if (pushed) {
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isSectionStart(position)) {
            outRect.set(0, mSectionHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * The first row, and every row whose letter differs from the row before it, opens a section.
     */
    private boolean isSectionStart(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return false;
        }
        return position == 0 || !TextUtils.equals(mData.get(position).letter, mData.get(position - 1).letter);
    }

    private void drawSection(Canvas c, int left, int top, int right, int bottom, String letter) {
        c.drawRect(left, top, right, bottom, mBgPaint);
        if (TextUtils.isEmpty(letter)) {
            return;
        }
        mTextPaint.getTextBounds(letter, 0, letter.length(), mBounds);
        c.drawText(letter, left + mTextPaddingLeft, bottom - (mSectionHeight - mBounds.height()) / 2f, mTextPaint);
    }
}
