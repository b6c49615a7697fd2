package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CompareFaceBean;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.presenter.RealNameAuthPresenter;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.view.RealNameAuthView;

/**
 * 实名认证 through Alipay: the real name and the ID card number give a certification page, which
 * is opened; back on this screen the result is asked for. A passed certification returns
 * "state" = true to the caller.
 */
public class RealNameAuthActivity extends MvpBaseActivity<RealNameAuthView, RealNameAuthPresenter> implements RealNameAuthView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_card)
    EditText mEditCard;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    // The certification under way, named by the server with the page; empty until one is opened.
    private String mCertifyId = "";

    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RealNameAuthActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("实名认证");
    }

    /**
     * Coming back from the certification page asks whether it passed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mCertifyId)) {
            presenter.getAlipayResult(this, mCertifyId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        String name = mEditName.getText().toString().trim();
        String card = mEditCard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            getShortToastByString("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            getShortToastByString("请输入身份证号");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // Sent as realname, cardNumber and returnUrl; no return page is used.
        presenter.getAlipayUrl(this, name, card, "");
    }

    @Override
    public void showAlipayUrl(ResultBean<String> bean) {
        if (TextUtils.isEmpty(bean.result)) {
            getShortToastByString(bean.message);
            return;
        }
        mCertifyId = bean.relatedId;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.result)));
    }

    @Override
    public void showAlipayResult(ResultBean<Boolean> bean) {
        if (bean.result) {
            getShortToastByString("认证成功");
            Intent intent = new Intent();
            intent.putExtra("state", true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            getShortToastByString(bean.message);
        }
    }

    // The upload and face-compare steps of this presenter belong to AvatarAuthActivity.
    @Override
    public void uploadSuccess(ResultBean<UploadFileBean> bean) {
    }

    @Override
    public void showCompareResult(ResultBean<CompareFaceBean> bean) {
    }

    @Override
    public void updateResult(ResultBean<Boolean> bean) {
    }
}
