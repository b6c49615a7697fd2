/*
 * Shows one block of notice text that the presenter fetches for a service mode chosen by the
 * caller, with a back button that closes the screen.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.presenter.OrderNoticePresenter;
import com.daltanor.appointment.view.OrderNoticeView;

/**
 * 下单须知
 * The ordering and refund rules the server keeps for the order's service mode.
 */
public class OrderNoticeActivity extends MvpBaseActivity<OrderNoticeView, OrderNoticePresenter> implements OrderNoticeView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    /**
     * The extra key must match the one init reads. A caller that starts this screen without this
     * method gets mode 0 there.
     */
    public static void startActivity(Context context, int serviceMode) {
        Intent intent = new Intent(context, OrderNoticeActivity.class);
        intent.putExtra("service_mode", serviceMode);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public OrderNoticePresenter createPresenter() {
        return new OrderNoticePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_notice;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("下单须知");
        // The request starts once the layout is bound, and its answer comes back through
        // showResult.
        presenter.getOrderNotice(this, getIntent().getIntExtra("service_mode", 0));
    }

    @Override
    public void showResult(ResultBean<String> result) {
        // A null answer or a null payload leaves the notice text unchanged.
        if (result != null && result.result != null) {
            mTvNotice.setText(result.result);
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar setup made in init.
        ImmersionBar.with(this).destroy();
    }
}
