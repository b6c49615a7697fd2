// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves.
// Written from this app's callers: a per-item view type, and the layout registered for each type.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private static final int TYPE_NOT_FOUND = -404;
    private final SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getItemType(item) : 0;
    }

    protected abstract int getItemType(T t);

    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    /**
     * A type registered twice keeps the last layout.
     */
    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
