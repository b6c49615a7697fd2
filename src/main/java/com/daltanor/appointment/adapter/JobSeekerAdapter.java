/*
 * Binds one job-seeker card per MakingFriendsBean with the same fields as a friend listing: text
 * for nickname, category, introduction, age and photo count, the avatar through GlideUtil, a
 * gender icon, an optional city, and labels made of purposes then tags.
 */
package com.daltanor.appointment.adapter;


import com.daltanor.appointment.R;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.wight.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class JobSeekerAdapter extends BaseQuickAdapter<MakingFriendsBean, BaseViewHolder> {

    public JobSeekerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakingFriendsBean item) {
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_category, item.categoryDescription)
                .setText(R.id.tv_intro, item.textIntroduction)
                .setText(R.id.tv_age, ""+item.age)
                .setText(R.id.tv_album_count, ""+item.photosCount);
        GlideUtil.loadImg(mContext, item.avatar, helper.getView(R.id.iv_avatar));
        // Gender 1 maps to the male icon; every other value falls to the female icon.
        helper.setImageResource(R.id.iv_gender, item.gender==1? R.mipmap.ic_man: R.mipmap.ic_woman);
        // Both branches set visibility explicitly, so recycled cards drop a city from an earlier
        // bind when areaInfo is null.
        if (item.areaInfo != null)
            helper.setText(R.id.tv_location, item.areaInfo.cityName).setGone(R.id.tv_location, true);
        else
            helper.setGone(R.id.tv_location, false);
        LabelsView lv_labels = helper.getView(R.id.lv_labels);
        // A new list on each bind: purposes come before tags, e.g. purpose [x] and tag [y] give x
        // then y; a null list adds nothing.
        List<String> tags = new ArrayList<>();
        if (item.purpose != null) tags.addAll(item.purpose);
        if (item.tag != null) tags.addAll(item.tag);
        lv_labels.setLabels(tags);
    }
}
