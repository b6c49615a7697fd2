/*
 * Binds TechnicianBean items as avatar-and-nickname tiles and caps the displayed count at five,
 * however many items the data holds.
 */
package com.daltanor.appointment.adapter;


import com.daltanor.appointment.R;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TechnicianStoreAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {

    public TechnicianStoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {

        helper.setText(R.id.tv_name,item.nickname);

        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_avatar));

    }

    @Override
    public int getItemCount() {
        // For more than five items the count is fixed at 5; for example, eight items show the
        // first five. Otherwise the base count is used unchanged.
        if (getData().size() > 5){
            return 5;
        }
        return super.getItemCount();
    }
}
