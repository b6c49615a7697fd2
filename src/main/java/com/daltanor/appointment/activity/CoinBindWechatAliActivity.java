/*
 * Lets the member edit a collecting account and submit it, in one of two layouts chosen by the
 * "type" extra. init reads the type and a MemberAccountBean from the intent. It shows either the
 * two text fields or the mLlWechat row, fills them from the bean, and adds text watchers that
 * enable the commit button. A commit click sends the bean's id and the trimmed field values
 * through CoinBindWechatAliPresenter, and the answer comes back in setMemberCollectingAccount.
 * Leaving through the back button compares the fields with the bean and asks for confirmation when
 * they differ.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.CenterHintDialog;
import com.daltanor.appointment.model.MemberAccountBean;
import com.daltanor.appointment.presenter.CoinBindWechatAliPresenter;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.view.CoinBindWechatAliView;
import com.daltanor.appointment.wight.RoundView;

public class CoinBindWechatAliActivity extends MvpBaseActivity<CoinBindWechatAliView, CoinBindWechatAliPresenter>
        implements CoinBindWechatAliView {
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_wechat_avatar)
    RoundView mIvWechatAvatar;
    @BindView(R.id.tv_wechat_number)
    TextView mTvWechatNumber;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.edit_ali_account)
    EditText mEditAliAccount;
    @BindView(R.id.ll_ali_account)
    LinearLayout mLlAliAccount;
    @BindView(R.id.edit_ali_user)
    EditText mEditAliUser;
    @BindView(R.id.ll_ali_user)
    LinearLayout mLlAliUser;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    /**
     * Value of the "type" extra; 1 selects the two text fields, and any other value selects the
     * mLlWechat row.
     */
    private int mAccountType;
    /**
     * Account read from the intent; it may be null, in which case nothing is prefilled, commit
     * only shows a failure toast, and back leaves at once.
     */
    private MemberAccountBean mAccountBean;

    /**
     * init reads the bean back with getSerializableExtra, so it has to travel as a Serializable
     * extra.
     */
    public static void startActivity(Context context, int type, MemberAccountBean bean) {
        Intent intent = new Intent(context, CoinBindWechatAliActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("accountBean", bean);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    public CoinBindWechatAliPresenter createPresenter() {
        return new CoinBindWechatAliPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_bind_wechatali;
    }

    @Override
    protected void init() {
        // keyboardEnable lets the layout adjust while the soft keyboard covers the text fields.
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).init();
        mAccountBean = (MemberAccountBean) getIntent().getSerializableExtra("accountBean");
        // An intent without the extra falls back to 1, the text-field layout.
        mAccountType = getIntent().getIntExtra("type", 1);
        if (mAccountType == 1) {
            mLlAliAccount.setVisibility(View.VISIBLE);
            mLlAliUser.setVisibility(View.VISIBLE);
            mLlWechat.setVisibility(View.GONE);
            if (mAccountBean != null) {
                // Fills in the saved account and name, so the back check can tell whether the user
                // changed them.
                mEditAliAccount.setText(mAccountBean.alipayAccount);
                mEditAliUser.setText(mAccountBean.alipayRealName);
            }

            mTvTitle.setText("绑定支付宝账号");
            mTvHint.setText("重要提示：由于支付宝安全规范，请正确填写您的支付宝账号和收款人姓名，以便我们能为您完成提现。");
        } else {
            mLlAliAccount.setVisibility(View.GONE);
            mLlAliUser.setVisibility(View.GONE);
            mLlWechat.setVisibility(View.VISIBLE);
            if (mAccountBean != null) {
                // Shows the stored nickname and loads the avatar into the round view through
                // GlideUtil.
                mTvWechatNumber.setText(mAccountBean.wechatNickname);
                GlideUtil.loadImg(this, mAccountBean.wechatAvatar, mIvWechatAvatar);
            }
            mTvTitle.setText("绑定微信账号");
            mTvHint.setText("重要提示：由于微信安全规范，请授权您的微信账号并正确填写收款人姓名，以便我们能为您完成提现。");
        }

        // The watchers are added after prefilling, so the setText calls above do not run
        // initCommit; the button keeps its layout state until the first edit.
        mEditAliUser.addTextChangedListener(new TextWatcher() {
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

        mEditAliAccount.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * Enables commit only when both trimmed fields are non-empty. Example: an account of "  "
     * trims to "" and keeps the button disabled, even if a name is filled in.
     */
    private void initCommit() {
        if (TextUtils.isEmpty(mEditAliUser.getText().toString().trim())) {
            mTvCommit.setEnabled(false);
        } else if (TextUtils.isEmpty(mEditAliAccount.getText().toString().trim())) {
            mTvCommit.setEnabled(false);
        } else {
            mTvCommit.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.rl_back, R.id.ll_wechat, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                close();
                break;
            // Clicks on mLlWechat are bound but do nothing.
            case R.id.ll_wechat:
                break;
            case R.id.tv_commit:
                //提交
                if (mAccountBean != null) {
                    commit();
                } else {
                    getShortToastByString("绑定失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Leaves at once if nothing changed; otherwise asks first. Example: saved account "abc" and
     * typed "abc " trim to equal values, so the screen closes with no prompt.
     */
    private void close() {
        String aliAccount = mEditAliAccount.getText().toString().trim();
        String aliUser = mEditAliUser.getText().toString().trim();
        if (mAccountBean != null) {
            // TextUtils.equals treats two nulls as equal, but a null saved value against an empty
            // field counts as a change and brings up the dialog.
            if (TextUtils.equals(mAccountBean.alipayAccount, aliAccount)
                    && TextUtils.equals(mAccountBean.alipayRealName, aliUser)) {
                KeyboardUtils.hideSoftInput(this);
                finish();
            } else {
                CenterHintDialog dialog = new CenterHintDialog(this, "", "确定要放弃修改吗").builder();
                // Only a confirm callback is set, so only confirming hides the keyboard and
                // finishes; otherwise the edits stay on screen.
                dialog.setDialogClickListener(new CenterHintDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        KeyboardUtils.hideSoftInput(CoinBindWechatAliActivity.this);
                        finish();
                    }
                });
                dialog.show();
            }
        } else {
            KeyboardUtils.hideSoftInput(this);
            finish();
        }
    }

    private void commit() {
        String aliAccount = mEditAliAccount.getText().toString().trim();
        String aliUser = mEditAliUser.getText().toString().trim();
        // mAccountBean is non-null here because onViewClicked checks it before calling commit.
        presenter.setMemberCollectingAccount(this, mAccountBean.id, aliAccount, aliUser);
    }

    @Override
    public void setMemberCollectingAccount(ResultBean<Boolean> bean) {
        // A true result toasts success and closes the screen; otherwise the server message is
        // shown and the screen stays open for another try.
        if (bean.result) {
            getShortToastByString("绑定成功");
            KeyboardUtils.hideSoftInput(this);
            finish();
        } else {
            getShortToastByString(bean.message);
        }
    }

}
