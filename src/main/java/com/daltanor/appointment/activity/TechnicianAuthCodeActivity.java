/*
 * Gates a technician's certificates behind a locally drawn image code. init() reads the technician
 * from the intent, draws a code, and enables submit only after four characters are typed. Submit
 * compares the trimmed input with the current code, ignoring case. A match asks the presenter for
 * that technician by id, and showResult swaps the code form for the certificate panel. A mismatch
 * clears the input and draws a new code.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.TechnicianDetailAuthPresenter;
import com.daltanor.appointment.utils.CodeUtils;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.view.TechnicianDetailAuthView;

/**
 * A technician's certificates (health and qualification), shown behind the local image captcha
 * as StoreQualificationActivity shows a store's licence. A right code reloads the technician and
 * shows the certificates; a wrong one draws a new code.
 */
public class TechnicianAuthCodeActivity extends MvpBaseActivity<TechnicianDetailAuthView, TechnicianDetailAuthPresenter> implements TechnicianDetailAuthView {
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.ll_auth)
    LinearLayout mLlAuth;
    @BindView(R.id.tv_health)
    TextView mTvHealth;
    @BindView(R.id.iv_health)
    ImageView mIvHealth;
    @BindView(R.id.tv_qualification)
    TextView mTvQualification;
    @BindView(R.id.iv_qualification)
    ImageView mIvQualification;

    /**
     * May be null if the intent lacks "bean". In that case a correct code sends no request.
     */
    private TechnicianBean mBean;
    /**
     * Replaced on every getCode() call, and submit compares against whichever instance is current.
     */
    private CodeUtils codeUtils;

    public static void startActivity(Context context, TechnicianBean bean) {
        Intent intent = new Intent(context, TechnicianAuthCodeActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public TechnicianDetailAuthPresenter createPresenter() {
        return new TechnicianDetailAuthPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technician_auth_code;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("资质证书");
        mBean = (TechnicianBean) getIntent().getSerializableExtra("bean");
        // The button is enabled once 4 characters have been typed.
        mTvCommit.setEnabled(false);
        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw length, so four spaces enable the button. Submit then trims them
                // to empty and shows the enter-code toast instead.
                mTvCommit.setEnabled(mEditCode.getText().toString().length() >= 4);
            }
        });
        getCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.rl_back, R.id.iv_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_code:
                getCode();
                break;
            case R.id.tv_commit:
                String code = mEditCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    getShortToastByString("请输入验证码");
                    return;
                }
                // equalsIgnoreCase lets "ab3d" match a drawn "AB3D". codeUtils is set by getCode()
                // during init(), so it is non-null here.
                if (codeUtils.getCode().equalsIgnoreCase(code)) {
                    if (mBean != null) {
                        presenter.getTechnicianDetail(this, mBean.id);
                    }
                } else {
                    getShortToastByString("验证码错误");
                    // Clearing the text fires the watcher, which disables the button until four
                    // characters are typed again.
                    mEditCode.setText("");
                    getCode();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Must run before any submit, as onViewClicked reads codeUtils. Tapping iv_code reruns it.
        codeUtils = CodeUtils.getInstance();
        mIvCode.setImageBitmap(codeUtils.createBitmap());
    }

    /**
     * 技师证书查询回调
     */
    @Override
    public void showResult(TechnicianBean bean) {
        // A null reply keeps the code form visible, so the user can try again.
        if (bean == null) {
            getShortToastByString("暂无该技师证书信息");
            return;
        }
        // The form and panel trade visibility only once a technician has been returned.
        mLlCode.setVisibility(View.GONE);
        mLlAuth.setVisibility(View.VISIBLE);
        // Each certificate shows only when the technician has one.
        if (TextUtils.isEmpty(bean.healthCertificate)) {
            mTvHealth.setVisibility(View.GONE);
            mIvHealth.setVisibility(View.GONE);
        } else {
            GlideUtil.loadImg(this, bean.healthCertificate, mIvHealth);
        }
        if (TextUtils.isEmpty(bean.qualificationCertificate)) {
            mTvQualification.setVisibility(View.GONE);
            mIvQualification.setVisibility(View.GONE);
        } else {
            GlideUtil.loadImg(this, bean.qualificationCertificate, mIvQualification);
        }
    }
}
