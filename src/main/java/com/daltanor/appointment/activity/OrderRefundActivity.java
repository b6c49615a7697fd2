/*
 * Shows the refund request screen for an OrderDetailBean passed in as a serializable intent extra.
 * It fills the fee and offline refund amount views from the bean. It also turns the bracketed
 * notice title inside the rule text into a link that opens OrderNoticeActivity with the order's
 * service mode. The confirm button submits nothing: it opens a call dialog for the store's
 * telephone, and the back row finishes the screen.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.dialog.CallPhoneDialog;
import com.daltanor.appointment.model.OrderDetailBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.MathUtils;

import java.util.List;

public class OrderRefundActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.tv_refund_amount)
    TextView mTvRefundAmount;
    @BindView(R.id.tv_offlineRefund2)
    TextView mTvOfflineRefund2;
    @BindView(R.id.tv_offlineRefund1)
    TextView mTvOfflineRefund1;
    @BindView(R.id.tv_taxi_fee)
    TextView mTvTaxiFee;
    @BindView(R.id.tv_service_fee)
    TextView mTvServiceFee;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    private OrderDetailBean mBean;

    /**
     * The key "bean" must match the key init reads back with getSerializableExtra.
     */
    public static void startActivity(Context context, OrderDetailBean bean) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        //透明状态栏
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("申请退款");
        // Null when the screen starts without the extra; every later use of mBean checks for that
        // first.
        mBean = (OrderDetailBean) getIntent().getSerializableExtra("bean");
        SpannableString span = new SpannableString("2.取消服务可能会产生扣款，扣款规则可查阅《下单须知》," +
                "若因为时间问题需取消服务，为了减少您的损失，可与商户协商更改服务时间，不取消服务。");

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View v) {
                // The link does nothing when the bean or its order is missing.
                if (mBean != null && mBean.order != null) {
                    OrderNoticeActivity.startActivity(OrderRefundActivity.this, mBean.order.serviceMode);
                }
            }
        };

        // Overrides the paint so the linked title draws in color_b53df5 with no underline.
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            //设置颜色需要新建一个style继承至android.text.style.UnderlineSpan
            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(DensityUtil.getColor(R.color.color_b53df5));
                //继承自underLineSpan的类，默认有下划线，因此这里去掉
                textPaint.setUnderlineText(false);
            }
        };
        // Offsets 21 to 27 (end exclusive) cover 《下单须知》: index 21 is 《 and index 26 is 》, so only
        // the bracketed title becomes the link. Any edit to the text before it shifts these
        // indices.
        span.setSpan(clickableSpan, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(underlineSpan, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mTvText.setMovementMethod(LinkMovementMethod.getInstance());
        mTvText.setText(span);
        if (mBean != null) {
            if (mBean.order != null) {
                // The service total is serviceFee times serviceCopy plus additionalFee; for
                // example, 50 × 2 + 10 gives 110 before formatting.
                double v = MathUtils.add(mBean.order.serviceFee * mBean.order.serviceCopy, mBean.order.additionalFee);
                mTvServiceFee.setText("￥" + DensityUtil.doubleTrans2(v));
                mTvTaxiFee.setText("￥" + DensityUtil.doubleTrans2(mBean.order.taxiFee));
            }
            if (mBean.orderDetail != null) {
                // Positions are fixed: index 0 fills offline refund 1, index 1 fills offline
                // refund 2, and index 2 fills the refund amount. A null or shorter list leaves the
                // remaining views with their layout text; for example, two entries leave the
                // refund amount unchanged.
                List<Double> list = mBean.orderDetail.offlineRefundAmount;
                if (list != null && list.size() > 0) {
                    mTvOfflineRefund1.setText("￥" + DensityUtil.doubleTrans2(list.get(0)));
                }
                if (list != null && list.size() > 1) {
                    mTvOfflineRefund2.setText("￥" + DensityUtil.doubleTrans2(list.get(1)));
                }
                if (list != null && list.size() > 2) {
                    mTvRefundAmount.setText("￥" + DensityUtil.doubleTrans2(list.get(2)));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reached only from the confirm button, with the store telephone, which may itself be null.
     */
    private void showCallDialog(String phone) {
        new CallPhoneDialog(this, phone).builder().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_refund;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar that init set up for this activity.
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.rl_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Both bound ids arrive here; any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_confirm:
                if (mBean != null && mBean.store != null) {
                    showCallDialog(mBean.store.telephone);
                }
                break;
        }
    }
}
