/*
 * Binds the saved service addresses and marks the one whose id matches the address id given at
 * construction.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.AddressListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * description:服务地址
 * <p>
 */
public class ServiceAddressHeaderAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    private int selectAddressId=0;
    public ServiceAddressHeaderAdapter(int layoutResId,int addressId) {
        super(layoutResId);
        selectAddressId=addressId;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        // A gender of 1 gets the first title suffix and any other value gets the second; iv_defult
        // is shown only when isDefault is true.
        helper.setText(R.id.tv_location_name, item.name + "    " + item.number)
                .setText(R.id.tv_location_address, item.contactName + "  " + (item.gender == 1 ? "(先生)" : "(女士)") + "    " + item.contactNumber)
                .setGone(R.id.iv_defult, item.isDefault);
        ImageView imageView=helper.getView(R.id.iv_press);
        // selectAddressId is fixed at construction and has no setter, so moving the mark needs a
        // new adapter; if no id matches, no row is marked.
        imageView.setVisibility(item.id==selectAddressId?View.VISIBLE:View.GONE);
    }
}
