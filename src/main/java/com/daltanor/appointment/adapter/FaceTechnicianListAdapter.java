/*
 * Shows technicians matched by face similarity, with avatar, title, store, order count, current
 * state, distance, similarity percentage and star rating. Taps on the store name and the content
 * area are routed to the base adapter's child-click listener. A far-away badge appears only when
 * the saved location city matches the current city.
 */
package com.daltanor.appointment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FaceTechnicianListAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {
    private Activity context;

    public FaceTechnicianListAdapter(int layoutResId, Activity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {
        // An order count below 1 reads "<10单"; otherwise the count itself is shown, so 7 gives
        // "7单".
        helper.setText(R.id.tv_professional, item.professionalTitle)
                .setText(R.id.tv_store_name, item.storeName)
                .setText(R.id.tv_product_name, item.nickname)
                .setText(R.id.tv_select_num, item.orderQuantity < 1 ? "<10单" : item.orderQuantity + "单")
                .setText(R.id.tv_current, item.currentStateDescription)
                .setText(R.id.tv_distance, item.distance + "KM")
                .setText(R.id.tv_similarity, item.avatarSimilarity + "%")
                .addOnClickListener(R.id.tv_store_name)
                .addOnClickListener(R.id.ll_content);
        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_avatar));
        // Only currentState 2 or 4 enables the state label, so its enabled and disabled looks tell
        // those states apart from the rest.
        helper.getView(R.id.tv_current).setEnabled(item.currentState == 2 || item.currentState == 4);
        ((RatingBar) helper.getView(R.id.ratingBar)).setRating(item.starLevel);
        TextView tvIsFar = helper.getView(R.id.tv_isfar);
        // TextUtils.equals counts two nulls as equal, so with no saved city and no current city
        // name the badge still follows isFar.
        if (TextUtils.equals(SPUtil.getString(UiUtil.getContext(), "KEY_USER_CITY_NAME_LOCATION"), NetUtil.getCityName())) {
            helper.getView(R.id.tv_isfar).setVisibility(item.isFar?View.VISIBLE : View.GONE);
        } else {
            tvIsFar.setVisibility(View.GONE);
        }
    }
}
