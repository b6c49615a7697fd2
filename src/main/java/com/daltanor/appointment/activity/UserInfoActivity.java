/*
 * Shows a member's profile, switching between the viewer's own profile and someone else's by
 * comparing the member_id extra with NetUtil.getMemberId(). init reads the extras, sets up the
 * album grid and gifts row, and sets the fixed row visibility for own versus other. Each onResume
 * asks the presenter for member info and gifts, which come back through showMemberInfo and
 * showMemberGifts. showMemberInfo fills the fields and sets the album and verification rows from
 * technician status. The bottom button logs out on the own profile; on another member's profile it
 * closes the screen only when start_in is 2.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.AlbumAdapter;
import com.daltanor.appointment.adapter.GiftsAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.VerifyMessageDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.presenter.UserInfoPresenter;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.view.UserInfoView;
import com.daltanor.appointment.wight.RoundView;
import com.daltanor.appointment.wight.UserUtil;

import java.util.List;

public class UserInfoActivity extends MvpBaseActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_avatar)
    RoundView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.ll_age)
    LinearLayout mLlAge;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.ll_gender)
    LinearLayout mLlGender;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_mobile)
    LinearLayout mLlMobile;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.rv_album)
    RecyclerView mRvAlbum;
    @BindView(R.id.ll_gifts)
    LinearLayout mLlGifts;
    @BindView(R.id.rv_gifts)
    RecyclerView mRvGifts;
    @BindView(R.id.edt_wechat)
    EditText mEdtWechat;
    private List<String> mAlbum;
    private MemberInfoBean mResult;
    private AlbumAdapter mAdapter;
    private GiftsAdapter mGiftsAdapter;
    @BindView(R.id.tv_verify_text)
    TextView mTvVerifyText;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.tv_verify_message)
    TextView mTvVerifyMessage;
    private String mMemberId;
    /**
     * Entry mode from the start_in extra, 0 when the extra is absent; only the value 2 changes
     * behaviour, in the bottom-button click.
     */
    private int mStart_in;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.ll_logout)
    LinearLayout mLlLogout;
    @BindView(R.id.tv_remake)
    TextView mTvRemake;
    @BindView(R.id.ll_remake)
    LinearLayout mLlRemake;
    @BindView(R.id.ll_verify)
    LinearLayout mLlVerify;
    @BindView(R.id.ll_album)
    LinearLayout mLlAlbum;
    @BindView(R.id.ll_tech)
    LinearLayout mLlTech;
    @BindView(R.id.view_remake_line)
    View mViewRemakeLine;

    /**
     * Both extras are read back in init under the same keys, member_id and start_in, so they must
     * match here.
     */
    public static void startActivity(Context context, String id, int start_in) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("member_id", id);
        intent.putExtra("start_in", start_in);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        // The member id must be read before initView, which compares it with the logged-in member
        // id.
        mMemberId = getIntent().getStringExtra("member_id");
        mStart_in = getIntent().getIntExtra("start_in", 0);
        initRecycler();
        initView();
        mTvTitle.setText("个人资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        // Fixed visibility by ownership: the own profile hides the remark and mobile rows and
        // shows logout, while others show remark and mobile and hide verify and logout.
        // showMemberInfo can still show the mobile row again whenever remarkMobile is non-empty,
        // whoever the profile belongs to.
        if (TextUtils.equals(mMemberId, NetUtil.getMemberId())) {
            mTvCommit.setText("退出登录");
            mLlRemake.setVisibility(View.GONE);
            mLlMobile.setVisibility(View.GONE);
            mViewRemakeLine.setVisibility(View.GONE);
            mLlLogout.setVisibility(View.VISIBLE);
        } else {
            mTvCommit.setText("聊一聊");
            mLlRemake.setVisibility(View.VISIBLE);
            mLlMobile.setVisibility(View.VISIBLE);
            mLlVerify.setVisibility(View.GONE);
            mLlLogout.setVisibility(View.GONE);
            mViewRemakeLine.setVisibility(View.VISIBLE);
        }
    }

    private void initRecycler() {
        // Four columns with vertical scrolling turned off, so the album grid does not scroll by
        // itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvAlbum.setLayoutManager(layoutManager);
        // mAlbum is still unset when the adapter is built; showMemberInfo hands it the real list
        // later through setNewData.
        mAdapter = new AlbumAdapter(R.layout.item_album, mAlbum);
        mRvAlbum.setAdapter(mAdapter);

        mRvGifts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGiftsAdapter = new GiftsAdapter(R.layout.item_member_gifts);
        mRvGifts.setAdapter(mGiftsAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status 4 is set on creation; showMemberInfo later sets 0 when data arrives or 1 when it
        // does not.
        mLoadLayout.setStatus(4);
    }

    /**
     * Called from onResume, so profile and gifts are fetched again each time the screen comes back
     * to the foreground, picking up changes made while another screen was on top.
     */
    private void initData() {
        presenter.getMemberById(this, mMemberId);
        presenter.getMemberGifts(this, mMemberId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.rl_back, R.id.tv_commit, R.id.ll_logout, R.id.ll_remake, R.id.tv_verify_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_commit:
                // 自己和他人的区别
                if (TextUtils.equals(mMemberId, NetUtil.getMemberId())) {
                    loginout();
                } else {// 他人的主页，按进入方式决定是否返回
                    // For another member's profile only start_in 2 closes the screen; any other
                    // entry mode leaves the button without effect here.
                    if (mStart_in == 2) {
                        finish();
                    }
                }
                break;
            case R.id.ll_logout:
                UserLogoutActivity.startActivity(this);
                break;
            case R.id.ll_remake:
                EditRemarkActivity.startActivity(this, mMemberId);
                break;
            case R.id.tv_verify_message:
                // Before member info has loaded there is no verify message to show, so the tap is
                // ignored.
                if (mResult == null) {
                    return;
                }
                VerifyMessageDialog dialog = new VerifyMessageDialog(this, mResult.technicianVerifyMessage).builder();
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMemberInfo(BasisBean<ResultBean<MemberInfoBean>> mBasisBean) {
        // Response code 11000 is checked before anything is read from the response; it sends the
        // user to LoginActivity as a new task and closes this screen.
        if (mBasisBean != null && mBasisBean.code == 11000) {
            LoginActivity.startActivityNewTask(this);
            finish();
            return;
        }
        if (mBasisBean != null) {
            // Kept in a field so the verify-message dialog can read technicianVerifyMessage later.
            mResult = mBasisBean.response.result;
            mLoadLayout.setStatus(0);
            mTvNickname.setText(mResult.nickname);
            mTvRemake.setText(mResult.remarkNickname);
            if (TextUtils.isEmpty(mResult.remarkMobile)) {
                mLlMobile.setVisibility(View.GONE);
            } else {
                mLlMobile.setVisibility(View.VISIBLE);
                mTvMobile.setText(mResult.remarkMobile);
            }
            GlideUtil.loadImg(this, mResult.avatar, mIvAvatar);
            // The album row first follows whether any photos exist; for other members it is
            // overridden further down by technician status.
            mAlbum = mResult.album;
            if (mAlbum != null && mAlbum.size() > 0) {
                mLlAlbum.setVisibility(View.VISIBLE);
            } else {
                mLlAlbum.setVisibility(View.GONE);
            }
            mAdapter.setNewData(mAlbum);
            mEdtWechat.setText(mResult.wechatNumber);
            // Appending "" turns the int age into a String, so setText takes text rather than
            // treating the number as a resource id.
            mTvAge.setText(mResult.age + "");
            // Gender values other than 1 or 2 leave the gender text as it was.
            if (mResult.gender == 1) {
                mTvGender.setText("男");
            } else if (mResult.gender == 2) {
                mTvGender.setText("女");
            }
            // The address row is filled from lastActiveTimeString, not from an address field.
            mTvAddress.setText(mResult.lastActiveTimeString);
            // 判断进来的是他人还是我自己，我自己的资料额外判断是否是技师
            if (TextUtils.equals(mMemberId, NetUtil.getMemberId())) {
                if (mResult.isTechnician) {
                    // 是技师的话
                    if (mResult.technicianVerifyState == 1) {
                        mLlVerify.setVisibility(View.GONE);
                    } else {
                        mLlVerify.setVisibility(View.VISIBLE);
                        if (mResult.technicianVerifyState == 2) {
                            mTvVerifyMessage.setVisibility(View.VISIBLE);
                            mTvVerifyText.setText("审核未通过，请修改后重新提交···");
                        } else {
                            mTvVerifyMessage.setVisibility(View.GONE);
                            mTvVerifyText.setText("平台审核中，请耐心等待～");
                        }
                    }
                } else {
                    mLlVerify.setVisibility(View.GONE);
                }
            } else {
                // 他人不显示认证状态，相册仅对已认证技师显示
                mLlVerify.setVisibility(View.GONE);
                // Other members' albums show only for technicians with verify state 1. For
                // example, a non-technician with 5 photos still has the album hidden, despite the
                // size check above.
                if (mResult.isTechnician && mResult.technicianVerifyState == 1) {
                    mLlAlbum.setVisibility(View.VISIBLE);
                } else {
                    mLlAlbum.setVisibility(View.GONE);
                }
            }
        } else {
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void showMemberGifts(List<GiftListBean> mResult) {
        // A null or empty gift list hides the whole gifts row rather than showing an empty list.
        if (mResult != null && mResult.size() > 0) {
            mLlGifts.setVisibility(View.VISIBLE);
            mGiftsAdapter.setNewData(mResult);
        } else {
            mLlGifts.setVisibility(View.GONE);
        }
    }

    /**
     * Clears stored user data, shows a toast and starts LoginActivity as a new task; this method
     * does not call finish itself.
     */
    private void loginout() {
        UserUtil.delete();// 清除数据
        getShortToastByString("退出登录成功");
        LoginActivity.startActivityNewTask(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }
}
