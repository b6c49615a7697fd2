/*
 * Binds StoreTechnicianListBean rows, which carry a store name alongside the technician data, into
 * a BaseQuickAdapter list. Each bind sets texts and auth icons, loads the avatar, sets state and
 * rating, fills up to three tags and decides the far marker from two city values read at that
 * moment. Two child views register clicks, the store name and the content block, so the adapter's
 * child click listener can tell a store tap from a tap on the rest of the row.
 */
package com.daltanor.appointment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.wight.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TechniqueListAdapter extends BaseQuickAdapter<StoreTechnicianListBean, BaseViewHolder> {

    private Activity context;

    public TechniqueListAdapter(int layoutId, Activity context) {
        super(layoutId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreTechnicianListBean item) {
        helper.setText(R.id.tv_professional, item.professionalTitle)
                .setText(R.id.tv_store_name, item.storeName)
                .setText(R.id.tv_product_name, item.nickname)
                .setText(R.id.tv_select_num, item.orderQuantity < 1 ? "<10单" : item.orderQuantity + "单")
                .setText(R.id.tv_current, item.currentStateDescription)
                .setText(R.id.tv_distance, item.distance + "KM")
                .setImageResource(R.id.iv_realname_auth, item.isRealnameAuth ? R.mipmap.ic_realname_press : R.mipmap.ic_realname_normal)
                .setImageResource(R.id.iv_avatar_auth, item.isAvatarAuth ? R.mipmap.ic_avatar_press : R.mipmap.ic_avatar_normal)
                .setImageResource(R.id.iv_mobile_auth, item.memberId > 0 ? R.mipmap.ic_phone_press : R.mipmap.ic_phone_normal)
                .addOnClickListener(R.id.tv_store_name)
                .addOnClickListener(R.id.ll_content);

        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_avatar));

        TextView tvCurrent = helper.getView(R.id.tv_current);
        // Only currentState 2 or 4 enables the status text; every other value disables it.
        tvCurrent.setEnabled(item.currentState == 2 || item.currentState == 4);
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setRating(item.starLevel);

        LabelsView lvTechicnigName = helper.getView(R.id.lv_labels);
        List<String> labelStringList = item.tag;
        if (labelStringList != null && labelStringList.size() > 0) {
            // At most the first three tags are shown. subList returns a view of item.tag, not a
            // copy. A null or empty tag list clears the labels.
            if (labelStringList.size() > 3) {
                labelStringList = labelStringList.subList(0, 3);
                lvTechicnigName.setLabels(labelStringList);
            } else {
                lvTechicnigName.setLabels(labelStringList);
            }
        } else {
            // Here the label view stays visible and gets an empty list, so tags left over from a
            // recycled row are cleared.
            lvTechicnigName.setLabels(new ArrayList<String>());
        }

        // "远距离"标识只在定位城市与当前城市一致时显示
        TextView tvIsFar = helper.getView(R.id.tv_isfar);
        // The stored location city is compared with NetUtil's city on every bind. Two null values
        // count as equal.
        if(TextUtils.equals(SPUtil.getString(UiUtil.getContext(), "KEY_USER_CITY_NAME_LOCATION"), NetUtil.getCityName())){
            // When the cities match, rows with isFar false still hide the marker.
            helper.getView(R.id.tv_isfar).setVisibility(item.isFar?View.VISIBLE:View.GONE);
        }else{
            tvIsFar.setVisibility(View.GONE);
        }

    }


}
