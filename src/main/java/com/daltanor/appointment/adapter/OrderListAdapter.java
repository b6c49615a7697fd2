/*
 * Renders one order card: store and technician, product details, amounts, status text, and action
 * buttons whose visibility depends on orderStatus and orderType. Every button and the card body
 * are registered as child clicks, so the screen's item-child-click listener tells actions apart by
 * view id. The comment button is set up by hand below because its label also varies.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.OrderListBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // setGone shows a view when its condition is true and hides it otherwise. For example,
        // status 1 shows pay and cancel, and status 7 shows delete; with orderType 2 it also shows
        // again.
        helper.setText(R.id.tv_title, item.storeName + "-" + item.storeTechnicianName)
                .setText(R.id.tv_product_name, item.storeProductName)
                .setText(R.id.tv_product_time, "时长：" + item.storeProductServiceTime + "分钟")
                .setText(R.id.tv_product_price, "价格：￥" + item.storeProductPrice)
                .setText(R.id.tv_price, "金额：￥" + item.orderAmount)
                .setText(R.id.tv_status, item.orderStatusDescription)
                .setGone(R.id.tv_pay, item.orderStatus == 1)
                .setGone(R.id.tv_again, item.orderType == 2 && (item.orderStatus == 2 || item.orderStatus == 7 || item.orderStatus == 8 || item.orderStatus == 9 || item.orderStatus == 10))
                .setGone(R.id.tv_delete, item.orderStatus == 7 || item.orderStatus == 9 || item.orderStatus == 10)
                .setGone(R.id.tv_consume, item.orderStatus == 5)
                .setGone(R.id.tv_apply_money, item.orderStatus == 2)
                .setGone(R.id.tv_cancel, item.orderStatus == 1)
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_again)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_consume)
                .addOnClickListener(R.id.tv_apply_money)
                .addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.ll_content);

        GlideUtil.loadImg(UiUtil.getContext(), item.orderPhoto, helper.getView(R.id.iv_avatar));

        TextView textView = helper.getView(R.id.tv_comment);
        // The comment button appears only for status 7. It reads 评价 when no comment exists, and
        // 修改评价 when a comment exists with a commentResult other than 1 and no adjustment has been
        // requested; otherwise it stays hidden.
        if (item.orderStatus == 7) {
            if (item.isComment) {
                if (item.commentResult == 1) {
                    textView.setVisibility(View.GONE);
                } else {
                    //如果已申请了修改评价
                    if (item.isAdjusted) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("修改评价");
                    }
                }
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText("评价");
            }
        } else {
            textView.setVisibility(View.GONE);
        }

    }
}
