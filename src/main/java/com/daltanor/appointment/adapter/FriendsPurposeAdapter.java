/*
 * Shows friendship-purpose options as cards with an icon and a name. Checked cards get a stroked
 * background and a badge holding the item's order in the purpose list passed to setSelect.
 * setSelect stores that list and rebinds all rows.
 */
package com.daltanor.appointment.adapter;

import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class FriendsPurposeAdapter extends BaseQuickAdapter<MakingFriendsConfigBean, BaseViewHolder> {

    /**
     * Ordered names of the chosen purposes; a name's index plus one is its badge number.
     */
    private ArrayList<String> purpose;

    public FriendsPurposeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakingFriendsConfigBean item) {
        helper.setText(R.id.tv_text, item.name);
        GlideUtil.loadImg(mContext, item.image, helper.getView(R.id.iv_icon));
        // The number badge is shown only for checked items and removed from layout otherwise.
        helper.setGone(R.id.cv_number, item.isCheck);

        CardView cv_bg = helper.getView(R.id.cv_bg);
        cv_bg.setBackgroundResource(item.isCheck?
                R.drawable.shape_stroke_5dp_9f50f3_elevation: R.drawable.shape_solid_5dp_w);

        // show the selection order of a checked purpose
        if (item.isCheck && purpose != null) {
            // Scans the whole list, e.g. purpose ["A","B"] with checked item "B" gives badge "2";
            // if a name appears twice the later index wins, because the loop does not stop at the
            // first match.
            for (int i = 0; i < purpose.size(); i++) {
                if (TextUtils.equals(item.name, purpose.get(i)))
                    helper.setText(R.id.tv_number, String.valueOf(i+1));
            }
        }
    }

    public void setSelect(ArrayList<String> purpose) {
        this.purpose = purpose;
        notifyDataSetChanged();
    }
}
