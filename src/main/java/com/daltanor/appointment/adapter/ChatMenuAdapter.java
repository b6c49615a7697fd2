/*
 * Builds the chat function menu. Each item is a label string shown as text, and the exact label
 * picks the icon for that cell.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChatMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChatMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String data) {
        // The label text is set for every item, whether or not a case below matches it.
        helper.setText(R.id.tv_text,data);
        // Matching is on the exact label text. A label with any other wording gets no icon set
        // here, so the view keeps whatever image the layout or a recycled row left in it.
        switch (data){
            case "图片":
                helper.setImageResource(R.id.iv_photo,R.mipmap.ic_function_image);
                break;
            case "拍照":
                helper.setImageResource(R.id.iv_photo,R.mipmap.ic_function_photo);
                break;
            case "优惠券":
                helper.setImageResource(R.id.iv_photo,R.mipmap.ic_function_coupon);
                break;
            case "技师":
                helper.setImageResource(R.id.iv_photo,R.mipmap.ic_function_tech);
                break;
            case "项目":
                helper.setImageResource(R.id.iv_photo,R.mipmap.ic_function_product);
                break;
            case "常用语":
                helper.setImageResource(R.id.iv_photo,R.mipmap.ic_function_common);
                break;
            case "位置":
                helper.setImageResource(R.id.iv_photo,R.mipmap.ic_function_loca);
                break;
            case "索要微信":
                helper.setImageResource(R.id.iv_photo,R.mipmap.ic_function_hqwx);
                break;
        }
    }
}
