/*
 * Lists location search results with name, address and distance, the distance shown as its raw
 * value followed by km, e.g. 1.2 becomes "1.2km".
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.LocationTencentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchServiceAdapter extends BaseQuickAdapter<LocationTencentBean, BaseViewHolder> {

    public SearchServiceAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationTencentBean item) {
        helper.setText(R.id.tv_location_name, item.name)
                .setText(R.id.tv_location_address, item.address)
                .setText(R.id.tv_location_distance, item.distance + "km");
    }
}
