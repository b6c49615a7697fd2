/*
 * Edits the profile's self-introduction. The screen opens prefilled with the text it was started
 * with. The save button trims the input, refuses it when blank, and otherwise sends it through the
 * presenter, which answers through updateResult. Only a true answer leads to the event, the toast
 * and closing. Any other answer shows the server's message and keeps the screen open so the user
 * can try again. mText links the two steps by holding exactly the text that was sent.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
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
import com.daltanor.appointment.event.FriendsEditEvent;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.presenter.FriendsTextPresenter;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.view.FriendsTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人介绍. Saving sends the text and, once the server accepts it, posts a FriendsEditEvent of
 * type 8 and closes.
 */
public class FriendsIntroActivity extends MvpBaseActivity<FriendsTextView, FriendsTextPresenter> implements FriendsTextView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.edit_text)
    EditText mEditText;
    /**
     * Set at save time and read in updateResult, so the event carries the text that was sent
     * rather than whatever the field holds by the time the answer arrives.
     */
    private String mText;

    /**
     * A null text leaves the field empty.
     */
    public static void startActivity(Context context, String text) {
        // init() reads this back under the same "text" key.
        Intent intent = new Intent(context, FriendsIntroActivity.class);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public FriendsTextPresenter createPresenter() {
        return new FriendsTextPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_intro;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("个人介绍");
        mTvMore.setText("保存");
        mEditText.setHint("请填写您的个人介绍");
        mEditText.setText(getIntent().getStringExtra("text"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ImmersionBar.with(this) call made in init().
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void uploadSuccess(ResultBean<UploadFileBean> result) {

    }

    @Override
    public void updateResult(ResultBean<Boolean> result) {
        // Boolean.TRUE.equals treats a null result as a failure instead of throwing on unboxing.
        if (Boolean.TRUE.equals(result.result)) {
            FriendsEditEvent event = new FriendsEditEvent();
            event.type = 8;
            event.info = mText;
            EventBus.getDefault().post(event);
            getShortToastByString("保存成功");
            finish();
        } else {
            getShortToastByString(result.message);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_more})
    public void onViewClicked(View view) {
        // Runs before the switch, so the keyboard closes on both back and save, even when the
        // blank check stops the save.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_more:
                // Trimmed, as in FriendsTextActivity, so whitespace alone counts as empty.
                mText = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(mText)) {
                    getShortToastByString("请填写您的个人介绍");
                    return;
                }
                presenter.updateTextIntroduction(this, mText);
                break;
        }
    }
}
