/*
 * Draws a thin horizontal divider under each visible list row except the last. getItemOffsets
 * reserves dividerHeight pixels below every item, and onDraw paints a rectangle into that gap,
 * spanning the list's width inside its padding.
 */
package com.daltanor.appointment.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.R;

public class ListDeviderDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint;
    private int dividerHeight;

    public ListDeviderDecoration(Context context) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.color_eeeeee));
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_05);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 在这里绘制分割线，最后一个可见item下方不绘制
        int childSize = parent.getChildCount();//可见区域view的数量
        final int left = parent.getPaddingLeft();//获取真正展示的区域距左边的距离
        final int right = parent.getWidth() - parent.getPaddingRight();//获取真正展示的区域距右边的距离
        // Stops at childSize-1, so the bottom visible child gets no divider even though its gap is
        // still reserved. With 0 or 1 children nothing is drawn.
        for (int i = 0; i < childSize-1; i++) {
            View child = parent.getChildAt(i);//获取子View
            //开始绘制
            c.drawRect(left,child.getBottom(),right,child.getBottom() + dividerHeight,dividerPaint);
        }
    }

}
