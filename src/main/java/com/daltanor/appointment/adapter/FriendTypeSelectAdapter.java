/*
 * Binds selectable friend-type options, each a name with a checkbox that mirrors the bean's
 * isCheck flag. checkPosi toggles that flag in the backing list and rebinds only that row, so the
 * isCheck flags in getData() always hold the current selection.
 */
package com.daltanor.appointment.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FriendTypeSelectAdapter extends BaseQuickAdapter<MakingFriendsConfigBean, BaseViewHolder>{

    public FriendTypeSelectAdapter(int layoutResId, @Nullable List<MakingFriendsConfigBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakingFriendsConfigBean item) {

        TextView tv_text = helper.getView(R.id.tv_text);
        CheckBox rb_check = helper.getView(R.id.rb_check);

        rb_check.setChecked(item.isCheck);
        tv_text.setText(item.name);

    }
    public void checkPosi(int posi) {
        // Flips the stored flag, not the CheckBox, because convert re-reads isCheck on every bind;
        // posi must be a valid index into getData().
        getData().get(posi).isCheck = !getData().get(posi).isCheck;
        notifyItemChanged(posi);
    }
}
