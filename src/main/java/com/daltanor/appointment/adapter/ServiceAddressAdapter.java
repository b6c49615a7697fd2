/*
 * Binds history and search address results, showing each place's name and short address.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.LocationTencentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * description: 历史地址   搜索地址
 * <p>
 */
public class ServiceAddressAdapter extends BaseQuickAdapter<LocationTencentBean, BaseViewHolder> {

    public ServiceAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationTencentBean item) {
        // setGone with false hides the iv_defult marker on every row, unlike the header adapter,
        // which shows it for the default address.
        helper.setText(R.id.tv_location_name, item.name)
                .setText(R.id.tv_location_address, item.shortAddress)
                .setGone(R.id.iv_defult, false);
    }
}
