/*
 * Shows one technician's profile for the member id passed in through startActivity. init reads the
 * id and sets up a four-column album grid, and every onResume asks UserInfoPresenter for the
 * profile, which comes back through showMemberInfo to fill the text fields, avatar and album. The
 * loaded MemberInfoBean is kept in mResult and read later by the click handlers, so the address
 * and reveal actions do nothing until a profile has arrived. Revealing the WeChat number depends
 * on a stored VIP flag: a non-VIP user gets a dialog that leads to the VIP screen, while a reveal
 * sends the presenter's buy request, shows the number and turns the commit button into a copy
 * button.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.AlbumAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.VipDredgeDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.AreaInfoBean;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.presenter.UserInfoPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.UserInfoView;
import com.daltanor.appointment.wight.RoundView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 技师详细资料
 */
public class UserTechnicianActivity extends MvpBaseActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {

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
    @BindView(R.id.rv_album)
    RecyclerView mRvAlbum;
    @BindView(R.id.view_remake_line)
    View mViewRemakeLine;
    @BindView(R.id.tv_remake)
    TextView mTvRemake;
    @BindView(R.id.ll_remake)
    LinearLayout mLlRemake;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout mLlMobile;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.ll_gender)
    LinearLayout mLlGender;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.ll_age)
    LinearLayout mLlAge;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.iv_avatar)
    RoundView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.tv_brisk)
    TextView mTvBrisk;
    @BindView(R.id.ll_brisk)
    LinearLayout mLlBrisk;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.ll_distance)
    LinearLayout mLlDistance;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.ll_area)
    LinearLayout mLlArea;
    @BindView(R.id.tv_tech_type)
    TextView mTvTechType;
    @BindView(R.id.ll_tech_type)
    LinearLayout mLlTechType;

    /**
     * Shows the album URLs in the grid; replaced with a new list on each load through setNewData.
     */
    private AlbumAdapter mAdapter;
    /**
     * Album URLs from the last response, null until the first load. The adapter is given this same
     * list, so a tapped position indexes the list that is passed to PhotoViewActivity.
     */
    private List<String> mAlbum;
    /**
     * Id taken from the launching intent and sent with every profile request.
     */
    private String mMemberId;
    /**
     * True once the WeChat number is on screen. While it is set, the commit button copies instead
     * of revealing, and each new profile load resets it to false.
     */
    private boolean isShowWechat = false;

    /**
     * Latest profile from showMemberInfo, null before the first response, which is why the click
     * handlers test it.
     */
    private MemberInfoBean mResult;
    /**
     * Last VIP flag read from preferences. It is read again on each relevant click, so a flag
     * stored after this screen opened is seen.
     */
    private boolean mIsVip;
    //驻店0或上门1或兼职2或客服3或其他4
    private String[] mTechnicianStrings = {"驻店技师", "上门技师", "兼职技师", "客服人员", "其他人员"};

    /**
     * The id travels under the "member_id" extra, which init reads back, so both keys must match.
     */
    public static void startActivity(Context context, String memberId) {
        Intent intent = new Intent(context, UserTechnicianActivity.class);
        intent.putExtra("member_id", memberId);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_technician;
    }

    @Override
    protected void init() {
        // Paired with the destroy call in onDestroy.
        ImmersionBar.with(this).transparentStatusBar().init();

        // Must be set before onResume runs initData, which sends this id.
        mMemberId = getIntent().getStringExtra("member_id");
        initRecycler();
        mTvTitle.setText("详细资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the profile on every return to the foreground, not only the first, so it is
        // loaded again after a screen opened from here, such as the remark editor, is closed.
        initData();
    }

    private void initRecycler() {
        // Vertical scrolling of the grid is switched off; with four columns, nine photos fill
        // three rows (4 + 4 + 1).
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvAlbum.setLayoutManager(layoutManager);
        //绑定adapter
        mAdapter = new AlbumAdapter(R.layout.item_album, mAlbum);
        mRvAlbum.setAdapter(mAdapter);
        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The adapter position indexes mAlbum directly, because the adapter holds the same
            // list.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //启动图片显示界面
                PhotoViewActivity.startActivity(UserTechnicianActivity.this, (ArrayList<String>) mAlbum, position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the views bound by the time super.onCreate returns. Status 4 stays until
        // showMemberInfo sets it to 0 or 1.
        mLoadLayout.setStatus(4);//加载状态
    }

    private void initData() {
        // Hands this activity and the member id to the presenter. This class implements
        // UserInfoView, whose showMemberInfo fills the screen.
        presenter.getTechnicianInfo(this, mMemberId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status-bar setup made in init.
        ImmersionBar.with(this).destroy();
    }

    /**
     * One handler serves five views, and the switch dispatches on the clicked view's id.
     * R.id.ll_wechat has no field here, so only the click wiring ties it to this method.
     */
    @OnClick({R.id.rl_back, R.id.ll_remake, R.id.ll_wechat, R.id.ll_address, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                //返回键
                finish();
                break;
            case R.id.ll_remake:
                //修改备注
                EditRemarkActivity.startActivity(UserTechnicianActivity.this, mMemberId);
                break;
            case R.id.ll_wechat:
                //点击查看 或者复制微信号
                mIsVip = SPUtil.getBoolean(UiUtil.getContext(), "is_vip_key");
                if (mIsVip) {
                    if (mResult != null) {
                        //查看微信号
                        presenter.buyTechnicianWechat(UserTechnicianActivity.this, mResult.id);
                        isShowWechat = true;
                        mTvWechat.setText(mResult.wechatNumber);
                        mTvCommit.setText("复制微信号码");
                    }
                } else {
                    showVIPDialog();
                }
                break;
            case R.id.ll_address:
                //查看实时定位
                if (mResult != null) {
                    MapNavigationActivity.startActivity(UserTechnicianActivity.this, mResult.latitude, mResult.longitude, mResult.nickname);
                }
                break;
            case R.id.tv_commit:
                //复制微信号码
                mIsVip = SPUtil.getBoolean(UiUtil.getContext(), "is_vip_key");
                // A two-step button: the first tap reveals the number by the same path as
                // ll_wechat, and a tap after the reveal copies it. For example, a VIP with a
                // loaded profile taps once to see the number, then taps again to put it on the
                // clipboard.
                if (isShowWechat) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // If getSystemService returns null, nothing is copied and no toast is shown.
                    if (cmb != null) {
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", mResult.wechatNumber));
                        getShortToastByString("复制微信号成功");
                    }
                } else {
                    if (mIsVip) {
                        if (mResult != null) {
                            //查看微信号
                            presenter.buyTechnicianWechat(UserTechnicianActivity.this, mResult.id);
                            isShowWechat = true;
                            mTvWechat.setText(mResult.wechatNumber);
                            mTvCommit.setText("复制微信号码");
                        }
                    } else {
                        showVIPDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirming opens VipDredgeActivity with argument 1.
     */
    private void showVIPDialog() {
        VipDredgeDialog dialog = new VipDredgeDialog(UserTechnicianActivity.this).builder();
        dialog.setDialogClickListener(new VipDredgeDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                VipDredgeActivity.startActivity(UserTechnicianActivity.this, 1);
            }
        });
        dialog.show();
    }

    @Override
    public void showMemberInfo(BasisBean<ResultBean<MemberInfoBean>> result) {
        // A null result leaves every field as it was and sets status 1 instead of 0.
        if (result != null) {
            mResult = result.response.result;
            mLoadLayout.setStatus(0);

            mTvNickname.setText(mResult.nickname);
            mTvRemake.setText(mResult.remarkNickname);
            mTvMobile.setText(mResult.mobile);
            // The remark mobile takes precedence over the account mobile when it is non-empty. A
            // null or "" value falls back to mobile, so the setText just above is overwritten
            // either way.
            if (!TextUtils.isEmpty(mResult.remarkMobile)) {
                mTvMobile.setText(mResult.remarkMobile);
            } else {
                mTvMobile.setText(mResult.mobile);
            }
            GlideUtil.loadImg(this, mResult.avatar, mIvAvatar);

            mAlbum = mResult.album;
            // Hides the grid when the album is null or empty, so no empty grid takes up space.
            if (mAlbum != null && mAlbum.size() > 0) {
                mRvAlbum.setVisibility(View.VISIBLE);
            } else {
                mRvAlbum.setVisibility(View.GONE);
            }
            // Rebinding with the same list keeps click positions and mAlbum aligned.
            mAdapter.setNewData(mAlbum);

            // Each load hides the number again and clears isShowWechat, so after any resume the
            // next commit tap goes through the VIP check again.
            mTvWechat.setText("点击查看");
            isShowWechat = false;
            mTvAge.setText("" + mResult.age);
            // Only 1 and 2 set a text; any other value leaves the gender view showing its previous
            // text.
            if (mResult.gender == 1) {
                mTvGender.setText("男");
            } else if (mResult.gender == 2) {
                mTvGender.setText("女");
            }
            // The distance arrives as a string, and DensityUtil parses and reformats it before the
            // km suffix is added.
            mTvDistance.setText(DensityUtil.doubleToString(DensityUtil.parseDouble(mResult.distance)) + "km");
            mTvBrisk.setText(mResult.lastActiveTimeString);
            //省市区
            AreaInfoBean areaInfo = mResult.areaInfo;
            // Joined as province-city-county, so names A, B and C give "A-B-C". Without areaInfo,
            // the area view keeps its previous text.
            if (areaInfo != null) {
                mTvArea.setText(areaInfo.provinceName + "-" + areaInfo.cityName + "-" + areaInfo.countyName);
            }
        } else {
            mLoadLayout.setStatus(1);
        }


    }

    /**
     * Gifts are not shown on this screen, so this callback is left empty.
     */
    @Override
    public void showMemberGifts(List<GiftListBean> result) {

    }
}
