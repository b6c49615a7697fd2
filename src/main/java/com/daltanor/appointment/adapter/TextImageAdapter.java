/*
 * Renders a merchant introduction as a list of text and image blocks, one IntroduceBean per row.
 * The bean's type field chooses which of the row's two views is shown and how its content string
 * is used.
 */
package com.daltanor.appointment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.IntroduceBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.wight.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 商家介绍图文adapter
 */
public class TextImageAdapter extends BaseQuickAdapter<IntroduceBean, BaseViewHolder> {

    public TextImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The base adapter takes a null data list as an empty list.
     */
    public TextImageAdapter(int layoutResId, @Nullable List<IntroduceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroduceBean item) {
        TextView mContent = helper.getView(R.id.tv_content);
        RoundImageView mPhotoView = helper.getView(R.id.iv_photo);
        String type = item.type;
        // For "text", content is the paragraph itself and the image view is hidden. For "image",
        // content is handed to Glide as the image source. Any other type, or null, changes nothing
        // on the row.
        if(TextUtils.equals(type,"text")){
            mContent.setVisibility(View.VISIBLE);
            mPhotoView.setVisibility(View.GONE);
            mContent.setText(item.content);
        }else if(TextUtils.equals(type,"image")){
            mContent.setVisibility(View.GONE);
            mPhotoView.setVisibility(View.VISIBLE);
            GlideUtil.loadImg(UiUtil.getContext(),item.content,mPhotoView);
        }
    }

}
