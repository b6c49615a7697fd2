/*
 * Runs the withdrawal screen. It shows the withdrawable amount passed in the intent, lets the user
 * choose Alipay or WeChat as the receiving account, and submits the request through
 * TakeOutPresenter. Every onResume reloads the member's collecting account, and the presenter
 * calls back into showAccountBean, showBindResult or showApplyResult. Shared state lives in
 * mAccountResult and mAccountType, which are read by initAccount, initCommit and commit.
 * initCommit runs after each text edit, type change or account load to enable or disable the
 * submit button. WeChat binding sends a SendAuth request, and the code it returns arrives as a
 * BindTakeoutEvent on EventBus, which is registered in init and unregistered in onDestroy.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.App;
import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.TakeoutSuccessDialog;
import com.daltanor.appointment.dialog.TakeoutTypeDialog;
import com.daltanor.appointment.event.BindTakeoutEvent;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.MemberAccountBean;
import com.daltanor.appointment.presenter.TakeOutPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.view.TakeOutView;
import com.daltanor.appointment.wight.RoundView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakeOutActivity extends MvpBaseActivity<TakeOutView, TakeOutPresenter> implements TakeOutView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_money)
    EditText mEditMoney;
    @BindView(R.id.tv_take_all)
    TextView mTvTakeAll;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.iv_takeout_type)
    ImageView mIvTakeoutType;
    @BindView(R.id.ll_takeout_type)
    LinearLayout mLlTakeoutType;
    @BindView(R.id.iv_wechat_avatar)
    RoundView mIvWechatAvatar;
    @BindView(R.id.tv_wechat_number)
    TextView mTvWechatNumber;
    @BindView(R.id.ll_user)
    LinearLayout mLlUser;
    @BindView(R.id.edit_wechat_name)
    EditText mEditWechatName;
    @BindView(R.id.ll_wechat_realname)
    LinearLayout mLlWechatRealname;
    @BindView(R.id.tv_take_out)
    TextView mTvTakeOut;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    /**
     * The parsed and reformatted balance. It feeds both the coloured label and the take-all
     * action.
     */
    private String mCanTakeoutMoney;
    /**
     * Null until the first showAccountBean. While it is null, initAccount does nothing, initCommit
     * keeps submit disabled, and commit refuses to submit.
     */
    private MemberAccountBean mAccountResult;
    private int mAccountType = 1;//1、支付宝 2、微信

    /**
     * Both extras are passed as strings. money is the withdrawable balance, which init parses as a
     * double and formats again before showing it.
     */
    public static void startActivity(Context context, String bean, String money) {
        Intent intent = new Intent(context, TakeOutActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out;
    }

    @NonNull
    @Override
    public TakeOutPresenter createPresenter() {
        return new TakeOutPresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).init();
        EventBus.getDefault().register(this);

        getIntent().getStringExtra("bean");
        // Parsing and then formatting means the label and the take-all split both work from the
        // same normalised text, not the raw extra.
        mCanTakeoutMoney = DensityUtil.doubleToString(DensityUtil.parseDouble(getIntent().getStringExtra("money")));

        /*可用金额*/
        String baseStr = "可提现金额" + mCanTakeoutMoney + "元";
        // Index 5 is the length of the five-character prefix, so the span covers exactly the
        // amount. For example, with "12.50" the span colours characters 5 to 10 and leaves the
        // trailing unit character uncoloured.
        SpannableString spannableString = new SpannableString(baseStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(DensityUtil.getColor(R.color.color_fde110));
        spannableString.setSpan(foregroundColorSpan, 5, 5 + mCanTakeoutMoney.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvMoney.setText(spannableString);
        mTvTitle.setText("摩豆提现");
        mIvTakeoutType.setImageResource(R.mipmap.alipay_ic);
        // Any change to the amount re-runs initCommit, so the submit button follows the field.
        mEditMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initCommit();
            }
        });

        // The real-name field has the same effect, which matters only for WeChat because
        // initCommit checks the name only when the type is 2.
        mEditWechatName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initCommit();
            }
        });

        // Restores the type that commit saved last time, defaulting to Alipay. The icon set above
        // is updated to match once initAccount runs with loaded account data.
        mAccountType = SPUtil.getInt(this, "save_account_type_key", 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the screen show a new account after the user returns
        // from the Alipay binding screen.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadLayout.setStatus(4);
    }

    private void initData() {
        presenter.getMemberCollectingAccount(this);
    }

    @OnClick({R.id.tv_take_all, R.id.tv_take_out, R.id.ll_takeout_type, R.id.rl_back, R.id.ll_user, R.id.iv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_take_all:
                // The dot is escaped because split takes a regex. Only the integer part is used,
                // so take-all fills in whole units: "12.50" becomes "12". An amount with no dot is
                // used as it is.
                String[] moneys = mCanTakeoutMoney.split("\\.");
                mEditMoney.setText(moneys[0]);
                break;
            case R.id.tv_take_out:
                commit();
                break;
            case R.id.ll_takeout_type:
                showTakeoutTypeDialog();
                break;
            case R.id.ll_user://绑定或解绑收款账号
                // For Alipay, this always opens the bind screen. For WeChat, it toggles: an
                // account with an openId is unbound through the presenter, and any other case
                // starts WeChat login.
                if (mAccountType == 1) {
                    CoinBindWechatAliActivity.startActivity(this, mAccountType, mAccountResult);
                } else {
                    if (mAccountResult != null && !TextUtils.isEmpty(mAccountResult.wechatOpenId)) {
                        presenter.deleteTakeoutWechat(this, mAccountResult.id);
                    } else {
                        wxLogin();
                    }
                }
                break;
            case R.id.iv_state:
                WebActivity.startActivity(this, "https://m.shop.example/pages/member/bean/withdrawExplain", "提现说明");
                break;
        }
    }

    /**
     * 提交
     */
    private void commit() {
        // The checks run in order: account loaded, chosen type bound (WeChat judged by nickname
        // here), real name for WeChat, then a non-empty amount. The first failure shows a toast
        // and stops.
        if (mAccountResult == null) {
            getShortToastByString("请先绑定账号");
            return;
        }
        if (mAccountType == 1) {
            if (TextUtils.isEmpty(mAccountResult.alipayAccount)) {
                getShortToastByString("请先绑定支付宝账号");
                return;
            }
        } else {
            if (TextUtils.isEmpty(mAccountResult.wechatNickname)) {
                getShortToastByString("请先绑定微信账号");
                return;
            }
        }
        String realName = mEditWechatName.getText().toString().trim();
        String money = mEditMoney.getText().toString().trim();

        if (mAccountType == 2 && TextUtils.isEmpty(realName)) {
            getShortToastByString("请输入真实姓名");
            return;
        }

        if (TextUtils.isEmpty(money)) {
            getShortToastByString("请输入提现金额");
            return;
        }

        // The type is saved before the request is sent, so it is kept even if the withdrawal later
        // fails.
        SPUtil.putInt(this, "save_account_type_key", mAccountType);

        // The request uses its own type codes: Alipay sends 3 with an empty name, and WeChat sends
        // 2 with the trimmed real name.
        if (mAccountType == 1) {
            presenter.applyTakeout(this, "", money, 3);
        } else {
            presenter.applyTakeout(this, realName, money, 2);
        }
    }

    /**
     * 账户信息
     */
    @Override
    public void showAccountBean(ResultBean<MemberAccountBean> result) {
        // The account is stored first so that initAccount and then initCommit both work from the
        // new data.
        mLoadLayout.setStatus(0);
        // If the response has no result, mAccountResult becomes null again, the account row is
        // left as it was, and submit is disabled.
        mAccountResult = result.result;
        initAccount();
        initCommit();
    }

    /**
     * 提现方式
     */
    private void showTakeoutTypeDialog() {
        TakeoutTypeDialog dialog = new TakeoutTypeDialog(this).builder();
        dialog.setDialogClickListener(new TakeoutTypeDialog.DialogClickListener() {
            @Override
            public void onConfirm(int type) {
                // The icon is set here directly because initAccount changes nothing while no
                // account has been loaded.
                mAccountType = type;
                if (mAccountType == 1) {
                    mIvTakeoutType.setImageResource(R.mipmap.alipay_ic);
                } else {
                    mIvTakeoutType.setImageResource(R.mipmap.wxpay_ic);
                }
                initAccount();
                initCommit();
            }
        });
        dialog.show();
    }

    /**
     * 初始化账号数据
     */
    private void initAccount() {
        // Redraws the account row for the current type. Red text prompts the user to bind, and
        // grey text shows the bound account.
        if (mAccountResult != null) {
            if (mAccountType == 1) {//支付宝
                mIvTakeoutType.setImageResource(R.mipmap.alipay_ic);
                // Alipay needs no payee name, so the name row and the avatar are hidden.
                mLlWechatRealname.setVisibility(View.GONE);
                mIvWechatAvatar.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mAccountResult.alipayAccount)) {
                    mTvWechatNumber.setText("请先绑定收款支付宝");
                    mTvWechatNumber.setTextColor(DensityUtil.getColor(R.color.color_e02020));
                } else {
                    mTvWechatNumber.setText(mAccountResult.alipayAccount);
                    mTvWechatNumber.setTextColor(DensityUtil.getColor(R.color.color_666666));
                }
            } else { //微信
                mIvTakeoutType.setImageResource(R.mipmap.wxpay_ic);
                // WeChat shows the name row and enables the field, because commit requires a real
                // name for this type.
                mLlWechatRealname.setVisibility(View.VISIBLE);
                mEditWechatName.setHint("请输入微信收款人姓名");
                mEditWechatName.setEnabled(true);
                if (TextUtils.isEmpty(mAccountResult.wechatNickname)) {
                    mTvWechatNumber.setText("请先绑定收款微信");
                    mIvWechatAvatar.setVisibility(View.GONE);
                    mTvWechatNumber.setTextColor(DensityUtil.getColor(R.color.color_e02020));
                } else {
                    mTvWechatNumber.setText(mAccountResult.wechatNickname);
                    mIvWechatAvatar.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(this, mAccountResult.wechatAvatar, mIvWechatAvatar);
                    mTvWechatNumber.setTextColor(DensityUtil.getColor(R.color.color_666666));
                }
            }
        }
    }

    @Override
    public void showApplyResult() {
        // After a successful request, the screen closes only when the user confirms the success
        // dialog.
        TakeoutSuccessDialog dialog = new TakeoutSuccessDialog(this).builder();
        dialog.setDialogClickListener(new TakeoutSuccessDialog.DialogClickListener() {
            @Override
            public void confirm() {
                KeyboardUtils.hideSoftInput(TakeOutActivity.this);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void showBindResult() {
        // After a bind or unbind, the account is reloaded so the row and the submit button reflect
        // the change.
        initData();
    }

    /**
     * 微信登录绑定账号
     */
    public void wxLogin() {
        // The request is skipped with a toast when the WeChat client is missing, because no auth
        // code could come back.
        if (!App.mWxApi.isWXAppInstalled()) {
            getShortToastByString("您还未安装微信客户端");
            return;
        }
        App.mWxType = 7;
        // Sends an OAuth request for user info with a fixed state string. The auth code comes back
        // through onBindWechat.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "mmy_wx_login";
        App.mWxApi.sendReq(req);
    }

    /**
     * Runs on the main thread and forwards the code to the presenter to bind it as the WeChat
     * receiving account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWechat(BindTakeoutEvent event) {
        presenter.setTakeoutWechat(this, event.code);
    }

    /**
     * Submit is enabled only when there is an amount, a real name for WeChat, a loaded account,
     * and a bound account of the chosen type (Alipay account, or WeChat openId). For example,
     * WeChat with an amount and a name but no openId stays disabled.
     */
    private void initCommit() {
        if (TextUtils.isEmpty(mEditMoney.getText().toString().trim())) {
            mTvTakeOut.setEnabled(false);
            return;
        }
        if (mAccountType == 2) {
            if (TextUtils.isEmpty(mEditWechatName.getText().toString().trim())) {
                mTvTakeOut.setEnabled(false);
                return;
            }
        }

        if (mAccountResult == null) {
            mTvTakeOut.setEnabled(false);
            return;
        } else {
            if (mAccountType == 1) {
                if (TextUtils.isEmpty(mAccountResult.alipayAccount)) {
                    mTvTakeOut.setEnabled(false);
                    return;
                }
            } else if (mAccountType == 2) {
                if (TextUtils.isEmpty(mAccountResult.wechatOpenId)) {
                    mTvTakeOut.setEnabled(false);
                    return;
                }
            }
        }
        mTvTakeOut.setEnabled(true);
    }

}
