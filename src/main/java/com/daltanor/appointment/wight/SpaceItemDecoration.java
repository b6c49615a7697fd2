/*
 * Gives every list item 5 dp of space above and 1 dp below. Items after the first also get side
 * spacing that alternates with the parity of their layout position.
 */
package com.daltanor.appointment.wight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.UiUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Top and bottom are set for every item, including position 0.
        outRect.top = DensityUtil.dp2px(UiUtil.getContext(), 5);
        outRect.bottom = DensityUtil.dp2px(UiUtil.getContext(), 1);
        // 第一个item不设左右间距；偶数位置左3dp右10dp，奇数位置左10dp右3dp
        if (parent.getChildLayoutPosition(view) != 0) {
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                // 偶数
                outRect.left = DensityUtil.dp2px(UiUtil.getContext(), 3);
                outRect.right = DensityUtil.dp2px(UiUtil.getContext(), 10);
            } else {
                //  奇数
                outRect.left = DensityUtil.dp2px(UiUtil.getContext(), 10);
                outRect.right = DensityUtil.dp2px(UiUtil.getContext(), 3);
            }
        }
    }
}
