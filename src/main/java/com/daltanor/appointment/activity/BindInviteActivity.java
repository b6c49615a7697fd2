/*
 * Lets the user enter an invitation code and bind it through the presenter. commit trims the input
 * and rejects an empty code with a toast. The presenter's reply arrives in setDistributor, which
 * closes the screen on success or shows the server message under the field on failure. Any edit
 * hides that message again.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.presenter.BindInvitePresenter;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.view.BindInviteView;
import com.daltanor.appointment.wight.ClearEditText;

public class BindInviteActivity extends MvpBaseActivity<BindInviteView, BindInvitePresenter> implements BindInviteView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_code)
    ClearEditText mEditCode;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    public static void startActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, BindInviteActivity.class);
        mActivity.startActivity(intent);
    }

    @NonNull
    @Override
    public BindInvitePresenter createPresenter() {
        return new BindInvitePresenter();
    }


    @Override
    protected void init() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        mTvTitle.setText("绑定邀请码");

        // Hides an earlier error as soon as the text changes; the other two callbacks do nothing.
        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvHint.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar helper created in init.
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.rl_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // Because of the trim, a code made only of spaces counts as empty and never reaches the
        // presenter.
        String invitationCode = mEditCode.getText().toString().trim();
        if (TextUtils.isEmpty(invitationCode)) {
            getShortToastByString("请输入邀请码");
            return;
        }
        presenter.setDistributor(this, invitationCode);
    }

    /**
     * Receives the presenter's reply. On true the hint is hidden and the screen closes; otherwise
     * bean.message is shown in the hint until the next edit.
     */
    @Override
    public void setDistributor(ResultBean<Boolean> bean) {
        if (bean.result) {
            mTvHint.setVisibility(View.INVISIBLE);
            getShortToastByString("绑定成功");
            finish();
        } else {
            mTvHint.setVisibility(View.VISIBLE);
            mTvHint.setText(bean.message);
        }
    }


}
