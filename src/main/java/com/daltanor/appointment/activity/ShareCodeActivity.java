/*
 * Reads the technician id from the intent and asks the presenter for that technician's detail.
 * When the result arrives in showResult(), it fills in the avatar, name, store name and share
 * link. The copy button stays hidden until a non-empty link is stored in mLink, so a copy only
 * runs with a link set. The back bar closes the page.
 */
package com.daltanor.appointment.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.view.TechnicianDetailAuthView;

/**
 * A technician's share card, keyed by the "technician_id" extra: avatar, name, store and the
 * share link, which can be copied to send by any app.
 */
public class ShareCodeActivity extends MvpBaseActivity<TechnicianDetailAuthView, TechnicianDetailAuthPresenter> implements TechnicianDetailAuthView {
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;

    /**
     * 0 when the extra is missing; the detail request is still sent with that value.
     */
    private int mTechnicianId;
    /**
     * Set only in showResult(), and only when the share link is non-empty. tv_copy is made visible
     * in the same step.
     */
    private String mLink;

    public static void startActivity(Context context, int technicianId) {
        Intent intent = new Intent(context, ShareCodeActivity.class);
        intent.putExtra("technician_id", technicianId);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public TechnicianDetailAuthPresenter createPresenter() {
        return new TechnicianDetailAuthPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_code;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("分享码");
        // A missing "technician_id" gives 0.
        mTechnicianId = getIntent().getIntExtra("technician_id", 0);
        // The copy button shows once a link has arrived.
        mTvCopy.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent once per creation, not on every resume, using the mTechnicianId that init() reads.
        presenter.getTechnicianDetail(this, mTechnicianId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void showResult(TechnicianBean bean) {
        // A null result leaves every field blank and the copy button hidden.
        if (bean == null) {
            return;
        }
        GlideUtil.loadImg(this, bean.avatar, mIvAvatar);
        mTvName.setText(bean.nickname);
        mTvStoreName.setText(bean.storeName);
        // A missing shareInfo or an empty h5Path shows the placeholder text, and the copy button
        // stays gone. For example, shareInfo with h5Path "" takes the else branch.
        if (bean.shareInfo != null && !TextUtils.isEmpty(bean.shareInfo.h5Path)) {
            mLink = bean.shareInfo.h5Path;
            mTvLink.setText(mLink);
            mTvCopy.setVisibility(View.VISIBLE);
        } else {
            mTvLink.setText("暂无分享链接");
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_copy:
                // mLink is set here, because tv_copy only becomes visible after showResult()
                // stores a link.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries the link as plain text with the label "share_link"; the toast
                // confirms the copy.
                clipboard.setPrimaryClip(ClipData.newPlainText("share_link", mLink));
                getShortToastByString("复制成功");
                break;
        }
    }
}
