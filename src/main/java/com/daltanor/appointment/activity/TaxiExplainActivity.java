/*
 * Shows a fixed explanation page with a back button and a title. It loads nothing and keeps no
 * state beyond its two views.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BaseActivity;

/**
 * 车费说明
 * A fixed page: when an order pays the technician's taxi fare.
 */
public class TaxiExplainActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Takes no extras, so any Context can open it.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TaxiExplainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taxi_explain;
    }

    @Override
    protected void init() {
        // The status bar set up here is released in onDestroy.
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("车费说明");
    }

    /**
     * Takes no View because back is its only click target.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
