// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves.
// Written from this app's callers: a BaseQuickAdapter whose items can be dragged to a new place
// (long press, through an ItemTouchHelper built on ItemDragAndSwipeCallback); the move is made in
// the data list itself.
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private boolean itemDragEnabled = false;
    private ItemTouchHelper mItemTouchHelper;

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Data items can then be dragged after a long press; the helper must be attached to the list.
     */
    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        itemDragEnabled = true;
        mItemTouchHelper = itemTouchHelper;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled && mItemTouchHelper != null;
    }

    /**
     * Moves the dragged item in the data list from the source's place to the target's.
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition() - getHeaderLayoutCount();
        int to = target.getAdapterPosition() - getHeaderLayoutCount();
        if (inRange(from) && inRange(to)) {
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
    }

    private boolean inRange(int position) {
        return position >= 0 && position < mData.size();
    }
}
