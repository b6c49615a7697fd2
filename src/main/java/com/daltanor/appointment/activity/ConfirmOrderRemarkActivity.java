/*
 * Edits a free-text order remark and returns it to the activity that opened this screen.
 * startActivity seeds the editor with the current remark. The commit tap sends the trimmed text
 * back with RESULT_OK. The back tap finishes without a result.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.utils.KeyboardUtils;

/**
 * 订单备注
 * The text saved goes back as "remark" with RESULT_OK; the caller matches on its request code.
 */
public class ConfirmOrderRemarkActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Takes an Activity rather than a Context because the result must come back to it through
     * startActivityForResult.
     */
    public static void startActivity(Activity activity, String currentRemark, int requestCode) {
        Intent intent = new Intent(activity, ConfirmOrderRemarkActivity.class);
        intent.putExtra("remark", currentRemark);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order_remark;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).init();
        mTvTitle.setText("订单备注");
        String remark = getIntent().getStringExtra("remark");
        // With no "remark" extra the editor stays empty.
        if (remark != null) {
            mEdtRemark.setText(remark);
            // Puts the cursor after the existing text, so typing appends to it.
            mEdtRemark.setSelection(remark.length());
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        // The keyboard is hidden before either branch finishes the screen.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.rl_back:
                // Leaving this way sets no result, so the caller receives RESULT_CANCELED and no
                // "remark" extra.
                finish();
                break;
            case R.id.tv_commit:
                Intent intent = new Intent();
                // Trimming means a remark of only spaces goes back as an empty string.
                intent.putExtra("remark", mEdtRemark.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
