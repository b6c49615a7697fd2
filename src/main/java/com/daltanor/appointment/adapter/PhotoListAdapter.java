/*
 * Shows a plain list of photo URLs, one image per row, with no sizing or cropping of its own; each
 * string goes straight to GlideUtil.loadImg.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PhotoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.loadImg(UiUtil.getContext(), item, helper.getView(R.id.iv_photo));
    }
}
