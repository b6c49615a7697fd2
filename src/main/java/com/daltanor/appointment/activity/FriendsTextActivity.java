/*
 * Shows one text field whose mode comes from the "type" extra: type 1 saves through
 * presenter.updateWechatNumber and shows the hint panel, and type 2 saves through
 * presenter.uploadMemberNickname and hides it. init fills the labels and the field from the
 * intent. The save button runs commit, which stores the trimmed text in mText. The presenter later
 * calls updateResult, which reads that same mText to build a FriendsEditEvent before closing, so
 * commit must run before updateResult.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.daltanor.appointment.event.FriendsEditEvent;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.presenter.FriendsTextPresenter;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.view.FriendsTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写文字
 */
public class FriendsTextActivity extends MvpBaseActivity<FriendsTextView, FriendsTextPresenter> implements FriendsTextView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_theme)
    TextView mTvTheme;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.ll_wechat_hint)
    LinearLayout mLlWechatHint;
    /**
     * Trimmed input of the last save attempt; commit writes it and updateResult reads it back, so
     * the posted event carries the value the server was asked to store.
     */
    private String mText;
    private int mType;//1微信号，2昵称，

    /**
     * Type should be 1 or 2: any other value leaves the layout's default labels, and commit then
     * sends nothing after its empty check.
     */
    public static void startActivity(Activity activity, String text, int type) {
        Intent intent = new Intent(activity, FriendsTextActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("type", type);
        activity.startActivity(intent);

    }

    @NonNull
    @Override
    public FriendsTextPresenter createPresenter() {
        return new FriendsTextPresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        // A missing extra falls back to 1, so the screen opens in the first mode.
        mType = getIntent().getIntExtra("type", 1);
        if (mType == 1) {
            mTvTitle.setText("设置微信号");
            mTvTheme.setText("我的微信号");
            mEditText.setHint("请填写您的微信号");
            mLlWechatHint.setVisibility(View.VISIBLE);
        } else if (mType == 2) {
            mTvTitle.setText("我的昵称");
            mTvTheme.setText("我的昵称");
            mEditText.setHint("请填写您的昵称");
            mLlWechatHint.setVisibility(View.GONE);
        }
        String text = getIntent().getStringExtra("text");
        mEditText.setText(text);

        mTvMore.setVisibility(View.VISIBLE);
        mTvMore.setText("保存");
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

    @Override
    public void uploadSuccess(ResultBean<UploadFileBean> resultBaseBean) {

    }

    @Override
    public void updateResult(ResultBean<Boolean> resultBaseBean) {
        // Boolean.TRUE.equals also treats a null result as failure, so only an explicit true posts
        // the event and closes the screen.
        if (Boolean.TRUE.equals(resultBaseBean.result)) {
            FriendsEditEvent event = new FriendsEditEvent();
            // Maps the screen mode to the event type: mode 1 becomes 3 and mode 2 becomes 4, e.g.
            // a saved nickname posts type 4 with the nickname as info.
            if (mType == 1){
                event.type = 3;
                event.info = mText;
            }else if(mType == 2){
                event.type = 4;
                event.info = mText;
            }
            EventBus.getDefault().post(event);
            getShortToastByString("保存成功");
            finish();
        }else {
            getShortToastByString(resultBaseBean.message);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_more})
    public void onViewClicked(View view) {
        // Hides the keyboard before either finishing or saving, so it is not left open.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_more:
                commit();
                break;
        }
    }

    private void commit() {
        // Because of the trim, input of only spaces counts as empty, shows the mode's prompt and
        // sends no request.
        mText = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(mText)) {
            if (mType == 1){
                getShortToastByString("请填写您的微信号");
            }else if (mType == 2){
                getShortToastByString("请填写您的昵称");
            }
            return;
        }
        if (mType == 1){
            presenter.updateWechatNumber(this,mText);
        }else if (mType == 2){
            presenter.uploadMemberNickname(this,mText);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_text;
    }
}
