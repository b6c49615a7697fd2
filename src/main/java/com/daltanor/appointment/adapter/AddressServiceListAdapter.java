/*
 * Lists addresses for choosing a service address. An item with id 0 shows only a no-address row,
 * while other items show contact and address details, a default badge and a select checkbox.
 * Addresses outside the service radius are drawn in light grey, and setPosition picks which id is
 * checked.
 */
package com.daltanor.appointment.adapter;

import android.widget.CheckBox;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddressServiceListAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    private int mSelectId;

    public AddressServiceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean data) {
        // An id of 0 marks the empty placeholder, so setGone hides the menu layout and shows the
        // no-address text.
        if (data.id == 0) {
            helper.setGone(R.id.easy_menu, false).setGone(R.id.tv_address_none, true);
        } else {
            helper.setGone(R.id.easy_menu, true).setGone(R.id.tv_address_none, false);
            helper.setText(R.id.tv_contact, data.contactName + "  " + (data.gender == 1 ? "(先生)" : "(女士)") + "    " + data.contactNumber)
                    .setText(R.id.tv_address, data.name + "    " + data.number)
                    .setGone(R.id.iv_defult, data.isDefault)
                    .addOnClickListener(R.id.ll_content)
                    .addOnClickListener(R.id.right)
                    .addOnClickListener(R.id.iv_edit);
            // Inside the radius the contact line is mid grey and the address dark grey. Outside
            // it, both lines fall to the lightest grey.
            if (data.isInServiceRadius) {
                helper.setTextColor(R.id.tv_contact, DensityUtil.getColor(R.color.color_999999))
                        .setTextColor(R.id.tv_address, DensityUtil.getColor(R.color.color_333333));
            } else {
                helper.setTextColor(R.id.tv_contact, DensityUtil.getColor(R.color.color_cccccc))
                        .setTextColor(R.id.tv_address, DensityUtil.getColor(R.color.color_cccccc));
            }
            CheckBox checkBox = helper.getView(R.id.rb_select);
            checkBox.setChecked(mSelectId == data.id);
        }
    }

    public void setPosition(int position) {
        // Holds an address id that convert compares with data.id for the checkbox; all rows are
        // redrawn.
        mSelectId = position;
        notifyDataSetChanged();
    }
}
