/*
 * Binds a TechnicianBean to a list row: title, store, nickname, order count, current state and
 * distance. It also sets certificate and real-name badges, up to three tags, and a far-away
 * marker. The host receives child clicks on the store name and the row content.
 */
package com.daltanor.appointment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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

import java.util.List;

public class TechnicianListAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {

    /**
     * Stored at construction but never read in this class.
     */
    private Activity context;

    public TechnicianListAdapter(int layoutResId,Activity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {
        // An order count below 1 shows "<10单"; otherwise the number is appended, e.g. 25 gives
        // "25单". setGone shows the real-name badge only when isRealnameAuth is true.
        helper.setText(R.id.tv_professional, item.professionalTitle)
                .setText(R.id.tv_store_name, item.storeName)
                .setText(R.id.tv_product_name, item.nickname)
                .setText(R.id.tv_select_num, item.orderQuantity < 1 ? "<10单" : item.orderQuantity + "单")
                .setText(R.id.tv_current, item.currentStateDescription)
                .setText(R.id.tv_distance, item.distance + "KM")
                .setGone(R.id.ll_realname_auth, item.isRealnameAuth)
                .addOnClickListener(R.id.tv_store_name)
                .addOnClickListener(R.id.ll_content);
        LinearLayout ll_auth = helper.getView(R.id.ll_auth);
        // The certificate badge is hidden only when both certificate strings are null or empty.
        if (TextUtils.isEmpty(item.healthCertificate) && TextUtils.isEmpty(item.qualificationCertificate)){
            ll_auth.setVisibility(View.GONE);
        }else {
            ll_auth.setVisibility(View.VISIBLE);
        }
        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_avatar));


        TextView tvCurrent = helper.getView(R.id.tv_current);
        // Enabled only for currentState 2 or 4, so the view's enabled-state appearance tracks
        // those two states.
        tvCurrent.setEnabled(item.currentState == 2
                || item.currentState == 4);
        LabelsView labelsView = helper.getView(R.id.lv_labels);

        List<String> tag = item.tag;
        if (tag != null && tag.size() > 0) {
            labelsView.setVisibility(View.VISIBLE);
            // Keeps the first three tags in list order; for example, five tags show indices 0 to
            // 2.
            if (tag.size() > 3) {
                labelsView.setLabels(tag.subList(0, 3));
            } else {
                labelsView.setLabels(tag);
            }
        } else {
            labelsView.setVisibility(View.GONE);
        }
        labelsView.setHomeLabelBackgroundResource();
        TextView tvIsfar = helper.getView(R.id.tv_isfar);
        // The far marker can appear only when the saved location city equals NetUtil's current
        // city name; otherwise it is always hidden.
        String locationCityName = SPUtil.getString(UiUtil.getContext(),"KEY_USER_CITY_NAME_LOCATION");
        String nowCityName = NetUtil.getCityName();
        if (TextUtils.equals(locationCityName,nowCityName)){
            helper.getView(R.id.tv_isfar).setVisibility(item.isFar ? View.VISIBLE : View.GONE);
        } else {
            tvIsfar.setVisibility(View.GONE);
        }
    }
}
