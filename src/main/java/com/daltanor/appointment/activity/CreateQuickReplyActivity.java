/*
 * Edits one quick-reply phrase. Type 1 adds a new phrase and any other type edits the phrase with
 * the given id. The save action in the title bar checks the text and calls QuickReplyPresenter.
 * The presenter answers through the add or edit result callback. On success, the callback posts
 * ChangeQuickReplyEvent so subscribers can reload, then hides the keyboard and closes.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.daltanor.appointment.event.ChangeQuickReplyEvent;
import com.daltanor.appointment.model.QuickReplyListBean;
import com.daltanor.appointment.presenter.QuickReplyPresenter;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.view.QuickReplyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加或编辑常用语
 */
public class CreateQuickReplyActivity extends MvpBaseActivity<QuickReplyView, QuickReplyPresenter> implements QuickReplyView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.edit_text)
    EditText mEditText;
    /**
     * mType 1 means add and anything else means edit. mId is the phrase to edit and is only used
     * in edit mode.
     */
    private int mType, mId;

    @NonNull
    @Override
    public QuickReplyPresenter createPresenter() {
        return new QuickReplyPresenter();
    }

    /**
     * Not started for a result, so callers learn of changes only through the posted
     * ChangeQuickReplyEvent. Pass the current text to pre-fill the field, or null when adding.
     */
    public static void startActivity(Activity activity, int type, int id, String string) {
        Intent intent = new Intent(activity, CreateQuickReplyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("text", string);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_quick;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        // The right title-bar text is turned into the save button.
        mTvMore.setVisibility(View.VISIBLE);
        mTvMore.setText("保存");
        // A missing "type" defaults to 1, so the screen adds unless told otherwise; the title
        // reads "编辑常用语" in both modes.
        mType = getIntent().getIntExtra("type", 1);
        mId = getIntent().getIntExtra("id", 0);
        mTvTitle.setText("编辑常用语");
        mEditText.setText(getIntent().getStringExtra("text"));
    }


    @Override
    public void addMemberQuickReplyResult(ResultBean<Boolean> booleanResultBean) {
        // A failed add shows the server message and keeps the screen open so the text can be
        // retried.
        if (booleanResultBean.result.booleanValue()) {
            getShortToastByString("添加成功");
            // The event is posted before finish so listening screens refresh their list.
            EventBus.getDefault().post(new ChangeQuickReplyEvent());
            KeyboardUtils.hideSoftInput(this);
            finish();
        } else {
            getShortToastByString(booleanResultBean.message);
        }
    }

    @Override
    public void editMemberQuickReplyResult(ResultBean<Boolean> booleanResultBean) {
        // The edit path mirrors the add path, differing only in the toast text.
        if (booleanResultBean.result.booleanValue()) {
            getShortToastByString("修改成功");
            EventBus.getDefault().post(new ChangeQuickReplyEvent());
            KeyboardUtils.hideSoftInput(this);
            finish();
        }else {
            getShortToastByString(booleanResultBean.message);
        }
    }

    @Override
    public void deleteMemberQuickReplyResult(ResultBean<Boolean> booleanResultBean) {

    }

    @Override
    public void setMemberQuickReplySortResult(ResultBean<Boolean> booleanResultBean) {

    }

    @Override
    public void showList(List<QuickReplyListBean> data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.rl_back, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back hides the keyboard before closing and does not ask for confirmation, so unsaved
            // text is lost.
            case R.id.rl_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_more:
                // Only an empty string is rejected; the text is sent as typed, spaces included.
                String s = mEditText.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    getShortToastByString("请输入常用语");
                    return;
                }
                // The id is sent only for edits; an add sends the text alone.
                if (mType == 1) {
                    presenter.addMemberQuickReply(this, s);
                } else {
                    presenter.editMemberQuickReply(this, mId, s);
                }
                break;
        }
    }


}
