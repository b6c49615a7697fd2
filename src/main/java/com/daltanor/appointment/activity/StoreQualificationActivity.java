/*
 * Shows a store's company-qualification details behind a locally drawn image verification code.
 * init reads the store id and optional licence photo from the launch intent, sets up the code
 * input so commit unlocks at four characters, and draws the first code image. On commit the typed
 * text is compared with the code held by codeUtils. A match asks the presenter for the company
 * info, which comes back through getStoreCompanyInfo and swaps the code panel for the details
 * panel. A mismatch clears the input and draws a new code, so each attempt faces a fresh image.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.daltanor.appointment.model.CompanyInfoBean;
import com.daltanor.appointment.presenter.StoreQualificationPresenter;
import com.daltanor.appointment.utils.CodeUtils;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.view.StoreQualificationView;

/**
 * 门店资质
 */
public class StoreQualificationActivity extends MvpBaseActivity<StoreQualificationView, StoreQualificationPresenter>
        implements StoreQualificationView {


    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.operName)
    TextView mOperName;
    @BindView(R.id.registCapi)
    TextView mRegistCapi;
    @BindView(R.id.startDate)
    TextView mStartDate;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.scope)
    TextView mScope;
    @BindView(R.id.iv_business)
    ImageView mIvBusiness;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.rl_business)
    RelativeLayout mRlBusiness;


    /**
     * Store id from the launch intent, 0 when absent; sent to the presenter only after a correct
     * code.
     */
    private int mId;

    /**
     * Holds the current code; replaced by every getCode call and read by the commit check, so
     * getCode must have run once (init does this) before commit is pressed.
     */
    private CodeUtils codeUtils;

    /**
     * 启动
     */
    public static void startActivity(Activity activity, int id, String businessLicencePhoto) {
        Intent intent = new Intent(activity, StoreQualificationActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("businessLicencePhoto", businessLicencePhoto);
        activity.startActivity(intent);
    }

    @Override
    @NonNull
    public StoreQualificationPresenter createPresenter() {
        return new StoreQualificationPresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mId = getIntent().getIntExtra("id", 0);
        String businessLicencePhoto = getIntent().getStringExtra("businessLicencePhoto");
        // TextUtils.isEmpty treats null as empty too, so a missing extra also hides the section.
        if (TextUtils.isEmpty(businessLicencePhoto)) {
            mRlBusiness.setVisibility(View.GONE);
        } else {
            mRlBusiness.setVisibility(View.VISIBLE);
            GlideUtil.loadImg(this, businessLicencePhoto, mIvBusiness);
        }

        mTvTitle.setText("约个单平台");
        // Starts disabled; the watcher below is the only place that enables it.
        mTvCommit.setEnabled(false);
        // 验证码监听
        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts raw characters, spaces included, while the commit check trims; for
                // example "ab  " enables the button but is compared as "ab".
                if (mEditCode.getText().toString().length() >= 4) {
                    mTvCommit.setEnabled(true);
                } else {
                    mTvCommit.setEnabled(false);
                }
            }
        });
        // Draws the first code before any commit is possible, which also sets codeUtils.
        getCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_qualification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                // Trimmed before both the empty check and the comparison.
                String code = mEditCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    getShortToastByString("请输入验证码");
                    return;
                }
                // Case-insensitive match, so typing "ab3d" passes for a code "AB3D".
                if (codeUtils.getCode().equalsIgnoreCase(code)) {
                    // The title changes before the request returns, so it stays changed even if
                    // the lookup yields nothing.
                    mTvTitle.setText("证照信息");
                    presenter.getStoreCompanyInfo(this, mId);
                } else {
                    getShortToastByString("验证码错误");
                    // Clearing the text fires afterTextChanged with length 0, which disables
                    // commit again until four new characters are typed.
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
        // Fetches the shared CodeUtils and has it draw a new code image; the commit check later
        // reads getCode from this same instance.
        codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        mIvCode.setImageBitmap(bitmap);
    }

    /**
     * 门店资质查询回调
     */
    @Override
    public void getStoreCompanyInfo(CompanyInfoBean companyInfoBean) {
        // On null only the details panel is hidden; the code panel stays visible, so the entry
        // form remains on screen.
        if (companyInfoBean == null) {
            getShortToastByString("暂无该门店证照信息");
            mLlCompany.setVisibility(View.GONE);
        } else {
            mLlCode.setVisibility(View.GONE);
            mLlCompany.setVisibility(View.VISIBLE);

            mName.setText(companyInfoBean.name);
            mNumber.setText(companyInfoBean.creditCode);
            mOperName.setText(companyInfoBean.operName);
            mRegistCapi.setText(companyInfoBean.registCapi);
            // startDate goes through DateUtil.parseData with a year-month-day pattern; every other
            // field is shown as received.
            mStartDate.setText(DateUtil.parseData(companyInfoBean.startDate, "yyyy年MM月dd日"));
            mAddress.setText(companyInfoBean.address);
            mStatus.setText(companyInfoBean.status);
            mScope.setText(companyInfoBean.scope);
        }

    }
}
