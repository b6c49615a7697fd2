/*
 * Binds collected technicians into square cards showing name, store name and avatar, hides the
 * collection row, and reports clicks on the store name and on the card through the base adapter's
 * child-click listener.
 */
package com.daltanor.appointment.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TechnicianCollectionListAdapter extends BaseQuickAdapter<StoreTechnicianListBean, BaseViewHolder> {
    private Activity context;

    public TechnicianCollectionListAdapter(int layoutResId, Activity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreTechnicianListBean item) {
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_city, item.storeName)
                .setGone(R.id.ll_collection, false)
                .addOnClickListener(R.id.tv_city)
                .addOnClickListener(R.id.cardview);
        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_photo));
        CardView cardView = helper.getView(R.id.cardview);
        // Side length is half the screen width after 36dp is taken off: on a 1080px screen at
        // density 3, (1080 - 108) / 2 gives 486px.
        int wihth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(UiUtil.getContext(), 36.0F)) / 2;
        // The card's own layout params are changed in place, so width and height become the same
        // square side.
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        params.height = wihth;
        params.width = wihth;
    }
}
