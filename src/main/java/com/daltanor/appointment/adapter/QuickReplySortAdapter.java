/*
 * Shows quick replies in a list that can be dragged to reorder. BaseItemDraggableAdapter moves
 * items in its data list during a drag once the caller enables dragging with an ItemTouchHelper.
 */
package com.daltanor.appointment.adapter;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.QuickReplyListBean;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuickReplySortAdapter extends BaseItemDraggableAdapter<QuickReplyListBean, BaseViewHolder> {
    public QuickReplySortAdapter(int layoutResId, @Nullable List<QuickReplyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickReplyListBean item) {
        helper.setText(R.id.tv_content, item.content);
    }
}
