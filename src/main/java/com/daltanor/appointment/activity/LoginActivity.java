package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.App;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.event.LoginEvent;
import com.daltanor.appointment.event.LoginWechatEvent;
import com.daltanor.appointment.model.MemberBean;
import com.daltanor.appointment.presenter.LoginPresenter;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.LoginView;
import com.daltanor.appointment.wight.ClearEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login by mobile number and SMS code, or by WeChat. A WeChat account that is not yet bound to a
 * mobile number is bound by the next mobile login, which carries its openId.
 */
public class LoginActivity extends MvpBaseActivity<LoginView, LoginPresenter> implements LoginView {

    /**
     * App.mWxType of a WeChat auth asked for by this screen; WXEntryActivity answers it with
     * LoginWechatEvent.
     */
    public static final int WX_TYPE_LOGIN = 1;

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_mobile)
    ClearEditText mEditMobile;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;

    private CountDownTimer mTimer;
    // Set once WeChat answered with an account that has no mobile number yet. Both go with the
    // next mobile login, which binds that WeChat account.
    private String mWechatOpenId = "";
    private String mWechatCode = "";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens login as the only screen of a new task, for a logout or an expired session.
     */
    public static void startActivityNewTask(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        EventBus.getDefault().register(this);
        mTvTitle.setText("登录");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTimer != null) {
            mTimer.cancel();
        }
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.rl_back, R.id.tv_send_code, R.id.tv_login, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.ll_wechat:
                wxLogin();
                break;
        }
    }

    private void sendCode() {
        String mobile = mEditMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            getShortToastByString("请输入手机号");
            return;
        }
        presenter.sendCode(this, mobile);
    }

    private void login() {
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
        presenter.login(this, mobile, checkCode, mWechatOpenId, mWechatCode);
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Without the WeChat client installed, no auth request is sent.
        if (!App.mWxApi.isWXAppInstalled()) {
            getShortToastByString("您还未安装微信客户端");
            return;
        }
        App.mWxType = WX_TYPE_LOGIN;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "mmy_wx_login";
        App.mWxApi.sendReq(req);
    }

    /**
     * The auth code WeChat returned to WXEntryActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginWechat(LoginWechatEvent event) {
        mWechatCode = event.code;
        presenter.loginWechat(this, event.code);
    }

    @Override
    public void sendCodeSuccess() {
        getShortToastByString("验证码已发送");
        mTvSendCode.setEnabled(false);
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSendCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTvSendCode.setEnabled(true);
                mTvSendCode.setText("重新获取");
            }
        };
        mTimer.start();
    }

    /**
     * A member in the result means success: the session is stored, LoginEvent makes the waiting
     * screens reload (MainActivity then fetches and saves the full member), and this screen
     * closes. No member means a refused login, whose reason is the server's message.
     */
    @Override
    public void showLoginResult(BasisBean<ResultBean<MemberBean>> memberBean) {
        MemberBean member = memberBean.getResponse().result;
        if (member == null) {
            getShortToastByString(memberBean.getMessage());
            return;
        }
        SPUtil.putString(UiUtil.getContext(), "token_key", member.token);
        SPUtil.putString(UiUtil.getContext(), "memberid_key", member.memberId);
        SPUtil.putString(UiUtil.getContext(), "name_key", member.memberName);
        SPUtil.putString(UiUtil.getContext(), "avatar_user_key", member.memberAvatar);
        SPUtil.putString(UiUtil.getContext(), "mobile_key", member.memberMobile);
        getShortToastByString("登录成功");
        KeyboardUtils.hideSoftInput(this);
        EventBus.getDefault().post(new LoginEvent());
        // Opened as a new task (logout, expired session) nothing is left below, so the main
        // screen is opened again.
        if (isTaskRoot()) {
            MainActivity.startActivity(this);
        }
        finish();
    }

    /**
     * WeChat is not bound to a mobile number yet: the server names the openId in relatedId, and
     * the mobile login that follows binds it.
     */
    @Override
    public void showLoginWechatResult(BasisBean<ResultBean<MemberBean>> member) {
        mWechatOpenId = member.getResponse().relatedId;
        mTvTitle.setText("绑定手机号");
        getShortToastByString(member.getMessage());
    }

    @Override
    public void showNetError() {
        // The send button comes back, so the code can be asked for again.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTvSendCode.setEnabled(true);
        mTvSendCode.setText("获取验证码");
    }
}
