package com.daltanor.appointment.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltanor.appointment.App;
import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.AddressListActivity;
import com.daltanor.appointment.activity.BindInviteActivity;
import com.daltanor.appointment.activity.CoinActivity;
import com.daltanor.appointment.activity.CollectionListActivity;
import com.daltanor.appointment.activity.EditInfoActivity;
import com.daltanor.appointment.activity.JobSeekerActivity;
import com.daltanor.appointment.activity.MyCouponActivity;
import com.daltanor.appointment.activity.UserInfoActivity;
import com.daltanor.appointment.activity.VipDredgeActivity;
import com.daltanor.appointment.adapter.MindExtendAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.event.BindWechatEvent;
import com.daltanor.appointment.model.BannerListBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.presenter.MindPresenter;
import com.daltanor.appointment.utils.CustomBannerOnClick;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.view.MindView;
import com.daltanor.appointment.wight.RoundView;
import com.daltanor.appointment.wight.UserUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 我的: the member (avatar, nickname, VIP, beans, coupons), the favourite count, the extension
 * banners of placement 2, and the rows to the account screens. Data reloads whenever the tab
 * becomes visible.
 */
public class MindFragment extends MvpFragment<MindView, MindPresenter> implements MindView {

    /**
     * App.mWxType of a WeChat auth asked for by this tab; WXEntryActivity answers it with
     * BindWechatEvent.
     */
    public static final int WX_TYPE_BIND = 2;

    /**
     * Banner placement of this tab (1 home service, 2 mine, 3 making friends).
     */
    private static final int BANNER_TYPE_MIND = 2;

    Unbinder unbinder;
    @BindView(R.id.ll_user)
    LinearLayout mLlUser;
    @BindView(R.id.iv_avatar)
    RoundView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_vip)
    TextView mTvVip;
    @BindView(R.id.ll_coin)
    LinearLayout mLlCoin;
    @BindView(R.id.tv_coin)
    TextView mTvCoin;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.ll_collection)
    LinearLayout mLlCollection;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R.id.ll_vip)
    LinearLayout mLlVip;
    @BindView(R.id.tv_vip_time)
    TextView mTvVipTime;
    @BindView(R.id.ll_edit_info)
    LinearLayout mLlEditInfo;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_invite)
    LinearLayout mLlInvite;
    @BindView(R.id.ll_job)
    LinearLayout mLlJob;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.rv_extend)
    RecyclerView mRvExtend;

    private Activity mContext;
    private MindExtendAdapter mExtendAdapter;
    private MemberInfoBean mResult;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View view = View.inflate(mContext, R.layout.fragment_mind, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initRecycler();
    }

    private void initRecycler() {
        mRvExtend.setLayoutManager(new LinearLayoutManager(mContext));
        mRvExtend.setNestedScrollingEnabled(false);
        mExtendAdapter = new MindExtendAdapter(R.layout.item_mind_extend);
        mRvExtend.setAdapter(mExtendAdapter);
        // An extension entry opens its target the way a banner does.
        mExtendAdapter.setOnItemClickListener((adapter, view, position) ->
                new CustomBannerOnClick(mContext, mExtendAdapter.getData()).OnBannerClick(mExtendAdapter.getItem(position), position));
    }

    /**
     * Runs when the tab is first added (the host is already resumed) and on every return to the
     * host while this tab shows, so edits made on the account screens appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            initData();
        }
    }

    /**
     * MainActivity shows and hides its tabs, so coming back to this tab reloads it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    /**
     * Banners need no login; the member and the favourite count only load with a session.
     */
    private void initData() {
        presenter.getBannerList(mContext, BANNER_TYPE_MIND);
        String memberId = NetUtil.getMemberId();
        if (TextUtils.isEmpty(NetUtil.getToken()) || TextUtils.isEmpty(memberId)) {
            return;
        }
        presenter.getMemberById(mContext, memberId);
        presenter.getMemberFavoriteCount(mContext, memberId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_user, R.id.ll_coin, R.id.ll_coupon, R.id.ll_collection, R.id.ll_order, R.id.ll_vip,
            R.id.ll_edit_info, R.id.ll_address, R.id.ll_invite, R.id.ll_job, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user: // 个人资料
                UserInfoActivity.startActivity(mContext, NetUtil.getMemberId(), 0);
                break;
            case R.id.ll_coin: // 摩豆
                CoinActivity.startActivity(mContext);
                break;
            case R.id.ll_coupon: // 优惠券
                MyCouponActivity.startActivity(mContext);
                break;
            case R.id.ll_collection: // 收藏
                CollectionListActivity.startActivity(mContext);
                break;
            case R.id.ll_order: // 订单: MainActivity page 5
                MainActivity.startActivity(mContext, 5);
                break;
            case R.id.ll_vip: // 开通会员
                VipDredgeActivity.startActivity(mContext, 1);
                break;
            case R.id.ll_edit_info: // 编辑资料
                EditInfoActivity.startActivity(mContext);
                break;
            case R.id.ll_address: // 地址管理 (code 0 = manage)
                AddressListActivity.startActivity(mContext, 0);
                break;
            case R.id.ll_invite: // 邀请码
                BindInviteActivity.startActivity(mContext);
                break;
            case R.id.ll_job: // 求职
                JobSeekerActivity.startActivity(mContext);
                break;
            case R.id.ll_wechat: // 绑定微信
                // A bound account has nothing to do here.
                if (mResult != null && !TextUtils.isEmpty(mResult.wechatOpenId)) {
                    return;
                }
                wxBind();
                break;
        }
    }

    private void wxBind() {
        // Without the WeChat client installed, no auth request is sent.
        if (!App.mWxApi.isWXAppInstalled()) {
            getShortToastByString("您还未安装微信客户端");
            return;
        }
        App.mWxType = WX_TYPE_BIND;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "mmy_wx_login";
        App.mWxApi.sendReq(req);
    }

    /**
     * The auth code WeChat returned to WXEntryActivity. It names the WeChat account for the
     * server, so it goes as both the code and the wechatOpenId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWechat(BindWechatEvent event) {
        presenter.bindWechat(mContext, event.code, event.code);
    }

    @Override
    public void showMemberInfo(MemberInfoBean bean) {
        if (bean == null) {
            return;
        }
        mResult = bean;
        UserUtil.save(bean);
        GlideUtil.loadImg(mContext, bean.avatar, mIvAvatar);
        mTvNickname.setText(bean.nickname);
        if (bean.isVip) {
            mTvVip.setText("VIP会员");
            mTvVipTime.setText(DateUtil.parseData(bean.vipExpiredTime, "yyyy-MM-dd") + "到期");
        } else {
            mTvVip.setText("普通用户");
            mTvVipTime.setText("开通会员");
        }
        mTvCoin.setText(bean.bean);
        mTvCoupon.setText(bean.coupon);
        mTvWechat.setText(TextUtils.isEmpty(bean.wechatOpenId) ? "未绑定" : "已绑定");
    }

    @Override
    public void showFavoriteCount(ResultBean<String> result) {
        mTvCollection.setText(result.result);
    }

    /**
     * type is the placement asked for; this tab asks only for its own.
     */
    @Override
    public void getBannerList(ResultBean<List<BannerListBean>> result, int type) {
        List<BannerListBean> list = result.result;
        if (list != null && list.size() > 0) {
            mRvExtend.setVisibility(View.VISIBLE);
        } else {
            mRvExtend.setVisibility(View.GONE);
        }
        mExtendAdapter.setNewData(list);
    }

    @NonNull
    @Override
    public MindPresenter createPresenter() {
        return new MindPresenter();
    }
}
