/*
 * Screen for setting a remark name and mobile number for one member. startActivity passes the
 * member id as the member_id extra, init reads it back, and the commit button sends the trimmed
 * inputs to EditRemakePresenter. The presenter answers through the EditRemakeView callback
 * showResult. That closes the screen on success or shows the returned message on failure.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.presenter.EditRemakePresenter;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.view.EditRemakeView;

public class EditRemarkActivity extends MvpBaseActivity<EditRemakeView,EditRemakePresenter> implements EditRemakeView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.edt_nickname)
    EditText mEdtNickname;
    @BindView(R.id.edt_mobile)
    EditText mEdtMobile;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Member whose remark is edited; null when the activity was started without the member_id
     * extra.
     */
    private String mMemberId;

    /**
     * Starting the screen through this helper keeps the extra key identical to the one init reads.
     */
    public static void startActivity(Context context, String memberId) {
        Intent intent = new Intent(context, EditRemarkActivity.class);
        intent.putExtra("member_id", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public EditRemakePresenter createPresenter() {
        return new EditRemakePresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("设置备注");
        // Read here rather than in a field initializer because the intent is only available once
        // the activity exists.
        mMemberId = getIntent().getStringExtra("member_id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Hides the soft keyboard as the screen goes away so it does not stay open over the next
        // screen.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_remark;
    }

    /**
     * Both ids must match those wired in EditRemarkActivity_ViewBinding; the empty default makes
     * any other id a no-op.
     */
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
                default:
        }
    }

    /**
     * No local validation: input of only spaces is trimmed to an empty string and sent as such,
     * alongside a possibly null member id.
     */
    private void commit() {
        String nickname = mEdtNickname.getText().toString().trim();
        String mobile = mEdtMobile.getText().toString().trim();

        presenter.setMemberRemark(this,mMemberId,nickname,mobile);
    }

    @Override
    public void showResult(ResultBean<Boolean> resultBean) {
        // result true means the remark was saved; otherwise message carries the text shown in the
        // toast and the screen stays open for another try.
        if (resultBean.result) {
            //设置备注成功
            KeyboardUtils.hideSoftInput(this);
            getShortToastByString("设置成功");
            finish();
        } else {
            //设置备注失败
            getShortToastByString(resultBean.message);
        }
    }
}
