/*
 * Lists technicians for a product with profile text, verification icons, state, tags, avatar and
 * distance, under a single-choice check box. checkPosi stores the chosen position and refreshes
 * the old and new rows, and convert checks only the row at that position. The selection lives in
 * the adapter, not in the items.
 */
package com.daltanor.appointment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.wight.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductTechnicianAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {

    /**
     * Last position passed to checkPosi, -1 before any call; used to refresh the row being
     * unchecked.
     */
    private int lastPosi = -1;
    private int selectPosi = -1;

    public ProductTechnicianAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {

        // Each verification icon switches between press and normal images: real-name and avatar by
        // their flags, and phone by memberId above 0. An order count below 1 shows "<10单".
        helper.setText(R.id.tv_professional, item.professionalTitle)
                .setText(R.id.tv_product_name, item.nickname)
                .setText(R.id.tv_distance, item.distance + "KM")
                .setImageResource(R.id.iv_realname_auth, item.isRealnameAuth ? R.mipmap.ic_realname_press : R.mipmap.ic_realname_normal)
                .setImageResource(R.id.iv_avatar_auth, item.isAvatarAuth ? R.mipmap.ic_avatar_press : R.mipmap.ic_avatar_normal)
                .setImageResource(R.id.iv_mobile_auth, item.memberId > 0 ? R.mipmap.ic_phone_press : R.mipmap.ic_phone_normal)
                .setText(R.id.tv_number, item.orderQuantity < 1 ? "<10单" : item.orderQuantity + "单");

        TextView tvName = helper.getView(R.id.tv_current);
        // Only states 2 and 4 enable tv_current; the description text is set the same way in both
        // branches.
        if (item.currentState == 2 || item.currentState == 4) {
            tvName.setEnabled(true);
            tvName.setText(item.currentStateDescription);
        } else {
            tvName.setEnabled(false);
            tvName.setText(item.currentStateDescription);
        }

        LabelsView lvLabels = helper.getView(R.id.lv_labels);
        lvLabels.setLabels(item.tag);

        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_avatar));

        TextView tvIsFar = helper.getView(R.id.tv_isfar);
        // The far flag shows only when the saved location city matches NetUtil.getCityName();
        // TextUtils.equals also counts two nulls as equal.
        if (TextUtils.equals(SPUtil.getString(UiUtil.getContext(), "KEY_USER_CITY_NAME_LOCATION"), NetUtil.getCityName())) {
            helper.getView(R.id.tv_isfar).setVisibility(item.isFar ? View.VISIBLE : View.GONE);
        } else {
            tvIsFar.setVisibility(View.GONE);
        }

        CheckBox rbSelect = helper.getView(R.id.rb_select);
        if (helper.getAdapterPosition() == selectPosi) {
            rbSelect.setChecked(true);
        } else {
            rbSelect.setChecked(false);
        }
    }

    public void checkPosi(int posi) {
        selectPosi = posi;
        // Picking the row already selected triggers no refresh.
        if (posi != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(posi);
        }
        lastPosi = posi;
    }

}
