/*
 * Shows the user's saved addresses, each with contact name, a gender-based title, phone, address
 * text, a default badge and a select checkbox. Clicks on the content, the right-side view and the
 * edit icon are reported as child clicks for the host to handle.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.AddressListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    private int mSelectId;
    /**
     * When 0 the select checkbox is hidden on every row; any other value shows it.
     */
    private int code;

    public AddressListAdapter(int layoutResId, int code) {
        super(layoutResId);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean data) {
        helper.setText(R.id.tv_contact, data.contactName + "  " + (data.gender == 1 ? "(先生)" : "(女士)") + "    " + data.contactNumber)
                .setText(R.id.tv_address, data.name + "    " + data.number)
                .setGone(R.id.iv_defult, data.isDefault)
                .addOnClickListener(R.id.ll_content)
                .addOnClickListener(R.id.right)
                .addOnClickListener(R.id.iv_edit);
        CheckBox checkBox = helper.getView(R.id.rb_select);
        checkBox.setVisibility(code == 0 ? View.GONE : View.VISIBLE);
        checkBox.setChecked(mSelectId == data.id);
    }

    public void setPosition(int position) {
        // The value is compared with each item's id in convert, so callers pass an address id.
        // Every row is redrawn so the old and new checks both update.
        mSelectId = position;
        notifyDataSetChanged();
    }
}
