/*
 * Binds a TechnicianBean into a square grid card. The card shows the nickname, a city-county line
 * when areaInfo is present, and an avatar. Its size is derived from the screen width so that two
 * cards fit side by side.
 */
package com.daltanor.appointment.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TechnicianListWechatAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {

    private Activity context;

    public TechnicianListWechatAdapter(int layoutResId,Activity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {

        helper.setText(R.id.tv_name, item.nickname)
              .setGone(R.id.tv_city,item.areaInfo != null);
        if (item.areaInfo != null) {
            helper.setText(R.id.tv_city,item.areaInfo.cityName+"-"+item.areaInfo.countyName);
        }

        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_photo));

        CardView cardview = helper.getView(R.id.cardview);
        // Half of the screen width left after a 36dp allowance. For example, a 1080px screen at 3x
        // density loses 108px, giving (1080 - 108) / 2 = 486px per side.
        int width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(UiUtil.getContext(), 36)) / 2;
        ViewGroup.LayoutParams layoutParams = cardview.getLayoutParams();
        // Height and width are set equal, so the card is square.
        layoutParams.height = width;
        layoutParams.width = width;
    }
}
