/*
 * Renders customer reviews: reviewer name and avatar, date, review text, three star scores, and an
 * overall verdict shown as an icon plus a label.
 */
package com.daltanor.appointment.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommentListAdapter extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {

    public CommentListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean item) {
        helper.setText(R.id.tv_name, item.memberName);
        helper.setText(R.id.tv_time, DateUtil.parseData(item.createTime, "yyyy-MM-dd"));
        // Empty or null review text is replaced with a fixed note saying the user wrote no review.
        helper.setText(R.id.tv_content, TextUtils.isEmpty(item.commentContent)?"此用户没有填写评价。":item.commentContent);
        // Each sub-score is printed as its raw field value followed by the star unit, so a value
        // of 5 gives "真实描述：5星".
        helper.setText(R.id.tv_comment1, "真实描述：" + item.commentItem1 +"星");
        helper.setText(R.id.tv_comment2, "服务技能：" + item.commentItem2 +"星");
        helper.setText(R.id.tv_comment3, "服务态度：" + item.commentItem3 +"星");
        GlideUtil.loadImg(UiUtil.getContext(), item.memberAvatar, helper.getView(R.id.iv_avatar));
        ImageView iv = helper.getView(R.id.iv_result_status);
        // commentResult values 1, 2 and 3 map to the good, neutral and bad icon and label. Any
        // other value sets neither, so the row keeps whatever icon and label it showed before.
        if (item.commentResult == 1) {
            iv.setImageResource(R.mipmap.ic_good_true);
            helper.setText(R.id.tv_result_status, "好评");
        } else if (item.commentResult == 2) {
            iv.setImageResource(R.mipmap.ic_normal_true);
            helper.setText(R.id.tv_result_status, "中评");
        } else if (item.commentResult == 3) {
            iv.setImageResource(R.mipmap.ic_bad_true);
            helper.setText(R.id.tv_result_status, "差评");
        }
    }
}
