/*
 * Shows a fixed page with a transparent status bar, the title and five numbered guarantee
 * paragraphs, and closes when the back bar is tapped. Nothing is loaded; all text is set in
 * init().
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BaseActivity;

/**
 * 服务保障: a static page describing the platform's service guarantees.
 */
public class ServiceAssuranceActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ServiceAssuranceActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_assurance;
    }

    @Override
    protected void init() {
        // The status-bar setup made here is released again in onDestroy().
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("服务保障");
        // The doubled newline puts a blank line between numbered items; each new item is a new
        // "N." paragraph in the same string.
        mTvContent.setText("1.实名认证：平台技师均通过实名认证，服务人员身份真实可查。\n\n"
                + "2.资质审核：门店及技师的营业执照、健康证等资质均经平台审核。\n\n"
                + "3.服务透明：项目价格、服务时长、车费在下单前明确展示，无隐形消费。\n\n"
                + "4.售后无忧：服务未开始可按下单须知申请退款，服务中如有问题可联系平台客服处理。\n\n"
                + "5.安全保障：服务过程中如遇不当行为，请立即联系平台客服或报警处理。");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Only rl_back is bound to this handler, so the tapped view is not inspected.
        finish();
    }
}
