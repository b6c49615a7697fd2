/*
 * Binds technician list rows: nickname, introduction, distance, gender icon, avatar, up to three
 * tags and a photo grid. The introduction and tag rows are hidden when they have nothing to show.
 * The grid gets the full album for VIP members and at most its first two photos otherwise. Each
 * photo becomes an ImageInfo holding a resized thumbnail URL and the original URL as the large
 * image.
 */
package com.daltanor.appointment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.daltanor.appointment.ninegrid.ImageInfo;
import com.daltanor.appointment.ninegrid.NineGridView;
import com.daltanor.appointment.ninegrid.preview.NineGridViewClickAdapter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.wight.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TechnicianAdapter extends BaseQuickAdapter<StoreTechnicianListBean, BaseViewHolder> {
    private Activity context;

    public TechnicianAdapter(int layoutResId, Activity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreTechnicianListBean item) {
        // In these setGone calls true means visible, so the intro row shows only for non-empty
        // text and the label row only for at least one tag.
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_intro, item.introduction)
                .setText(R.id.tv_location, item.distanceFormat)
                .addOnClickListener(R.id.ll_content)
                .setGone(R.id.ll_intro, !TextUtils.isEmpty(item.introduction))
                .setGone(R.id.ll_labels, item.tag != null && item.tag.size() > 0);

        ((ImageView) helper.getView(R.id.iv_gender)).setImageResource(item.gender == 1 ? R.mipmap.ic_home_man : R.mipmap.ic_home_woman);

        LabelsView labelsView = helper.getView(R.id.labels_view);
        List<String> tagList = item.tag;
        // With no tags setLabels is not called here; the label row is hidden through setGone above
        // instead.
        if (tagList != null && tagList.size() > 0) {
            if (tagList.size() > 3) {
                // show three random tags at most
                labelsView.setLabels(DensityUtil.getRandomArray(3, tagList));
            } else {
                labelsView.setLabels(tagList);
            }
        }
        labelsView.setHomeLabelBackgroundResource();
        NineGridView nineGridView = helper.getView(R.id.nineGrid);
        List<String> albumLit = new ArrayList<>();
        if(item.album!=null){
            // Non-VIP members see at most two photos: an album of 5 yields its first 2, while an
            // album of 1 or 2 is shown whole.
            if(NetUtil.getMemberIsvip()){
             albumLit.addAll(item.album);
            }else {
                if(item.album.size()>2){
                    albumLit.addAll(item.album.subList(0,2));
                }else {
                    albumLit.addAll(item.album);
                }
            }
        }
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // A single photo gets a 360 by 360 thumbnail, while two or more get 180 by 180 each; in
        // both cases the processing parameters are appended to the original URL, which stays the
        // large-image URL.
        if (albumLit.size() == 1) {
            String s = albumLit.get(0);
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(s + "?x-oss-process=image/resize,m_fill,w_360,h_360,limit_0/auto-orient,1/quality,q_90");
            info.setBigImageUrl(s);
            imageInfo.add(info);
        } else {
            for (String s : albumLit) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(s + "?x-oss-process=image/resize,m_fill,w_180,h_180,limit_0/auto-orient,1/quality,q_90");
                info.setBigImageUrl(s);
                imageInfo.add(info);
            }
        }
        // A new click adapter is set on every bind, so the grid shows this row's list, including
        // an empty one when album is null.
        nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        GlideUtil.loadImg(mContext, item.avatar, helper.getView(R.id.iv_avatar));
    }
}
