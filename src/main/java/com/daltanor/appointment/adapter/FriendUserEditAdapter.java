/*
 * Renders the rows of a profile edit screen: each data item is a row title, and convert picks that
 * row's icon and summary text from the MemberInfoFriendBean passed to setUser. Until setUser
 * supplies a profile, convert returns without touching the row. setUser rebinds the whole list,
 * and a click on any shown tag label is forwarded to the OnOtherClick callback set through
 * setOnOtherClick.
 */
package com.daltanor.appointment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.MemberInfoFriendBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.wight.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FriendUserEditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Profile read by every row; it stays null until setUser, and rows bound while it is null are
     * left as they were.
     */
    private MemberInfoFriendBean result;
    /**
     * Callback for tag-label clicks in the "个性标签" row; it may be null and is read at click time,
     * so it can be set after binding.
     */
    private OnOtherClick otherClick;

    public FriendUserEditAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (result == null) return;
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_text = helper.getView(R.id.tv_text);
        TextView tv_content = helper.getView(R.id.tv_content);
        LabelsView lv_labels = helper.getView(R.id.lv_labels);

        tv_text.setText(item);
        // Resets the reused views to defaults first (content visible, grey "必填" hint, empty text,
        // labels hidden), because holders are recycled across rows and each case below overrides
        // only what it needs.
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setHintTextColor(DensityUtil.getColor(R.color.color_999999));
        tv_content.setHint("必填");
        tv_content.setText("");
        lv_labels.setVisibility(View.GONE);

        switch (item) {
            case "设置微信号":
                iv_icon.setImageResource(R.mipmap.ic_friends_edit7);
                if (!TextUtils.isEmpty(result.wechatNumber))
                    tv_content.setText(result.wechatNumber);
                break;
            case "设置查看微信号单价（摩豆/次）":
                iv_icon.setImageResource(R.mipmap.ic_friends_edit8);
                // The price row is filled only when wechatPrice parses to a number above zero; the
                // text is then wechatBeanPrice formatted by doubleTrans2, otherwise the "必填" hint
                // stays.
                if (!TextUtils.isEmpty(result.wechatPrice) && DensityUtil.parseDouble(result.wechatPrice)>0)
                    tv_content.setText(DensityUtil.doubleTrans2(DensityUtil.parseDouble(result.wechatBeanPrice)));
                break;
            case "我的昵称":
                iv_icon.setImageResource(R.mipmap.ic_friends_edit9);
                // An empty nickname swaps the hint to "未编辑" instead of setting text.
                if (TextUtils.isEmpty(result.nickname))
                    tv_content.setHint("未编辑");
                else tv_content.setText(result.nickname);
                break;
            case "性别":
                iv_icon.setImageResource(R.mipmap.ic_friends_edit10);
                // Gender 1 shows "男" and 2 shows "女"; any other value leaves the text empty so the
                // hint shows.
                if (result.gender == 1)
                    tv_content.setText("男");
                else if (result.gender == 2)
                    tv_content.setText("女");
                break;
            case "年龄":
                iv_icon.setImageResource(R.mipmap.ic_friends_edit11);
                tv_content.setText(String.valueOf(result.age));
                break;
            case "所在区域":
                iv_icon.setImageResource(R.mipmap.ic_friends_edit12);
                // Joins province, city and county with "-", e.g. A, B and C give "A-B-C"; a null
                // areaInfo leaves the hint.
                if (result.areaInfo != null)
                    tv_content.setText(result.areaInfo.provinceName + "-" + result.areaInfo.cityName + "-" + result.areaInfo.countyName);
                break;
            case "实名认证":
                if (result.isRealnameAuth)
                    tv_content.setText("已认证");
                else tv_content.setText("未认证");
                iv_icon.setImageResource(R.mipmap.ic_friends_edit13);
                break;
            case "是否公开":
                iv_icon.setImageResource(R.mipmap.ic_friends_edit14);
                tv_content.setText(result.isPublic?"公开展示":"不公开展示");
                break;

            case "分类":
                if (TextUtils.isEmpty(result.categoryDescription))
                    tv_content.setHint("未设置");
                else tv_content.setText(result.categoryDescription);
                iv_icon.setImageResource(R.mipmap.ic_friends_edit1);
                break;
            case "个性标签":
                List<String> tags = result.tag;
                iv_icon.setImageResource(R.mipmap.ic_friends_edit2);
                // With at least one tag, the text view is hidden and the LabelsView shows at most
                // the first three tags, e.g. five tags display only tags 0 to 2; with no tags the
                // default visibility is set again explicitly.
                if (tags != null && tags.size()>0) {
                    tv_content.setVisibility(View.GONE);
                    lv_labels.setVisibility(View.VISIBLE);

                    // A fresh listener is attached on each bind; it ignores which label was hit
                    // and only forwards the click to otherClick.
                    lv_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(TextView label, Object data, int position, boolean isSelect) {
                            if (otherClick!=null)
                                otherClick.clickLabel();
                        }
                    });
                    if (tags.size()>3)
                        lv_labels.setLabels(tags.subList(0,3));
                    else
                        lv_labels.setLabels(tags);
                } else {
                    tv_content.setVisibility(View.VISIBLE);
                    lv_labels.setVisibility(View.GONE);
                }
                break;
            case "交友目的":
                iv_icon.setImageResource(R.mipmap.ic_friends_edit3);
                List<String> purposes = result.purpose;
                if (purposes != null && purposes.size()>0) {
                    // Joins up to three purposes with "、" and appends "..." when there are more,
                    // e.g. ["a","b","c","d"] gives "a、b、c..." and ["a","b"] gives "a、b"; a null or
                    // empty list leaves the hint.
                    StringBuilder sbP = new StringBuilder();
                    if (purposes.size()>3) {
                        for (int i = 0; i < 3; i++) {
                            sbP.append(purposes.get(i)).append("、");
                        }
                        // Drops the trailing "、" left by the loop; one is always present because
                        // the list is non-empty here.
                        sbP.deleteCharAt(sbP.length()-1).append("...");
                    } else {
                        for (int i = 0; i < purposes.size(); i++) {
                            sbP.append(purposes.get(i)).append("、");
                        }
                        sbP.deleteCharAt(sbP.length()-1);
                    }
                    tv_content.setText(sbP.toString());
                }
                break;
            case "个人介绍":
                if (!TextUtils.isEmpty(result.textIntroduction))
                    tv_content.setText(result.textIntroduction);
                iv_icon.setImageResource(R.mipmap.ic_friends_edit4);
                break;
            case "语音签名":
                // Only presence is checked: any non-null voice introduction shows "查看", not its
                // content.
                if (result.voiceIntroduction != null)
                    tv_content.setText("查看");
                iv_icon.setImageResource(R.mipmap.ic_friends_edit5);
                break;
            case "视频认证":
                // Replaces the default "必填" hint set above for this row only.
                tv_content.setHint("选填，增加可信度");
                if (result.videoIntroduction != null)
                    tv_content.setText("查看");
                iv_icon.setImageResource(R.mipmap.ic_friends_edit6);
                break;
        }
    }

    /**
     * Swaps the displayed profile and rebinds every row, since each row reads from it; passing
     * null makes later binds return early.
     */
    public void setUser(MemberInfoFriendBean result) {
        this.result = result;
        notifyDataSetChanged();
    }

    public void setOnOtherClick(OnOtherClick otherClick) {
        this.otherClick = otherClick;
    }

    /**
     * Single callback for tag-label clicks; it carries no label data.
     */
    public interface OnOtherClick {
        void clickLabel();
    }
}
