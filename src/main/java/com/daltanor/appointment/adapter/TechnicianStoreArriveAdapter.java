/*
 * Binds TechnicianBean items as store cards showing the nickname, a gendered booking label, view
 * count and avatar.
 */
package com.daltanor.appointment.adapter;


import com.daltanor.appointment.R;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TechnicianStoreArriveAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {

    public TechnicianStoreArriveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {

        // gender 1 picks the first label; every other value, 0 included, picks the second.
        // viewNumber is shown with a viewers suffix.
        helper.setText(R.id.tv_name,item.nickname)
              .setText(R.id.tv_gender,item.gender == 1 ? "约他" : "约她")
              .setText(R.id.tv_view,item.viewNumber + "人浏览");

        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_avatar));

    }
}
