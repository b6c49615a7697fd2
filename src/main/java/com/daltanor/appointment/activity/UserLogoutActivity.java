/*
 * Cancels the member's account in two server steps driven from one click handler: tv_send_code
 * asks the presenter for an SMS code, and tv_commit sends the mobile number together with that
 * code. The presenter answers through the LogoutView callbacks: sendCodeSuccess starts a 60-second
 * lock on the send button, cancellation either clears the user or shows the server's message, and
 * showNetError unlocks the button. mTimer is shared by these callbacks and onDestroy, and each of
 * them cancels it so that no tick writes to the button after the lock should have ended.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.presenter.LogoutPresenter;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.view.LogoutView;
import com.daltanor.appointment.wight.UserUtil;

/**
 * 注销账号: the member's mobile number and an SMS code sent to it cancel the account. On success
 * the stored user is cleared and login opens as a new task.
 */
public class UserLogoutActivity extends MvpBaseActivity<LogoutView, LogoutPresenter> implements LogoutView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_mobile)
    EditText mEditMobile;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Null until the first code is sent; replaced with a new timer on each successful send.
     */
    private CountDownTimer mTimer;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserLogoutActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public LogoutPresenter createPresenter() {
        return new LogoutPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_logout;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("注销账号");
        // The logged-in member's number is filled in; the server accepts only that number.
        mEditMobile.setText(NetUtil.getMemberMobile());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.rl_back, R.id.tv_send_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_send_code:
                // The field is editable, so the trimmed text is what gets sent; only blank input
                // is rejected here, with no format check.
                String mobile = mEditMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    getShortToastByString("请输入手机号");
                    return;
                }
                presenter.sendCode(this, mobile);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * The number is checked before the code, so with both fields blank only the mobile prompt is
     * shown.
     */
    private void commit() {
        String mobile = mEditMobile.getText().toString().trim();
        String checkCode = mEditCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            getShortToastByString("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(checkCode)) {
            getShortToastByString("请输入验证码");
            return;
        }
        presenter.cancellation(this, mobile, checkCode);
    }

    @Override
    public void sendCodeSuccess() {
        getShortToastByString("验证码已发送");
        // Disabled first so the button cannot request another code while the countdown runs.
        mTvSendCode.setEnabled(false);
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division keeps whole seconds only: with 59,400 ms left the label reads
                // 59s.
                mTvSendCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // At the end the button is re-enabled with a retry label rather than the original
                // 获取验证码 text.
                mTvSendCode.setEnabled(true);
                mTvSendCode.setText("重新获取");
            }
        };
        mTimer.start();
    }

    /**
     * A true result is a cancelled account. Anything else keeps the screen open with the server's
     * message.
     */
    @Override
    public void cancellation(BasisBean<ResultBean<Boolean>> result) {
        Boolean cancelled = result.getResponse().result;
        // A null result counts as failure, so the account is treated as cancelled only on an
        // explicit true.
        if (cancelled != null && cancelled) {
            KeyboardUtils.hideSoftInput(this);
            // The stored user is removed before login opens, so the login screen starts without
            // the cancelled member's data.
            UserUtil.delete();
            getShortToastByString("注销成功");
            LoginActivity.startActivityNewTask(this);
            finish();
        } else {
            getShortToastByString(result.getMessage());
        }
    }

    @Override
    public void showNetError() {
        // The send button comes back, so the code can be asked for again.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The label goes back to the original text, not the retry label that onFinish uses.
        mTvSendCode.setEnabled(true);
        mTvSendCode.setText("获取验证码");
    }
}
