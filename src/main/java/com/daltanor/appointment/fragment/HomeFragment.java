/*
 * Builds the home screen: a banner, entry rows and a tabbed pager of FriendsMakingFragment pages
 * driven by category config from the presenter. onViewCreated registers on EventBus and requests
 * the banner and the config. The presenter answers through getBannerList and
 * getMakingFriendsConfig, and the latter creates one page per tab and then schedules the warning
 * dialog. Pull-to-refresh is handed to the visible page, and the spinner stops when that page
 * posts HomeRefreshEvent, which refreshFinish receives. EventBus registration and unregistration
 * are paired with the view's creation and destruction.
 */
package com.daltanor.appointment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.FriendsMakingLocalActivity;
import com.daltanor.appointment.activity.FriendsUserEditActivity;
import com.daltanor.appointment.activity.MyFavoriteTechnicianActivity;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.LoginDialog;
import com.daltanor.appointment.dialog.WarningWechatDialog;
import com.daltanor.appointment.event.HomeRefreshEvent;
import com.daltanor.appointment.event.MemberInfoEvent;
import com.daltanor.appointment.loader.BannerRoundImageLoader;
import com.daltanor.appointment.model.BannerListBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.presenter.FriendsMakingPresenter;
import com.daltanor.appointment.utils.CustomBannerOnClick;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.FriendsMakingView;
import com.daltanor.appointment.wight.VerticalSwipeRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends MvpFragment<FriendsMakingView, FriendsMakingPresenter> implements FriendsMakingView {

    Unbinder unbinder;
    @BindView(R.id.ll_local)
    LinearLayout mLlLocal;
    @BindView(R.id.ll_vip)
    LinearLayout mLlVip;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refresh_layout)
    VerticalSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.ll_editinfo)
    LinearLayout mLlEditinfo;

    private ArrayList<MakingFriendsConfigBean> tabIndicators;
    private ArrayList<Fragment> mFragments;
    /**
     * Cast in onCreateView, so this fragment must be hosted by MainActivity or a
     * ClassCastException follows.
     */
    private MainActivity mContext;
    private List<BannerListBean> mBannerresult;
    private LoginDialog mLoginDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Removing this key before super.onCreate stops saved fragment state from being
            // restored, so the tab pages come only from getMakingFriendsConfig.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = (MainActivity) getActivity();
        View view = View.inflate(mContext, R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so each view lifetime registers once.
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        mTvMore.setText("记录");
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Casts the pager's current item to FriendsMakingFragment. This relies on
                // mFragments holding only such pages, in the same positions as the pager, as
                // getMakingFriendsConfig builds it.
                if (mFragments != null && mFragments.size() > 0) {
                    ((FriendsMakingFragment) mFragments.get(mViewpager.getCurrentItem())).refresh();
                }
            }
        });
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, i) -> {
            // Offset 0 means the app bar is fully expanded. Any negative value, such as -50 after
            // scrolling, means part of it is collapsed.
            if (i >= 0) {
                mRefreshLayout.setEnabled(true);
            } else {
                //AppBar未完全展开时禁用下拉刷新
                mRefreshLayout.setEnabled(false);
            }
        });
        initData();
    }

    public void initData() {
        // Answers come back through getBannerList and getMakingFriendsConfig. Banner type 3 and
        // config argument 1 are passed to the presenter unchanged.
        presenter.getBannerList(mContext, 3);
        presenter.getMakingFriendsConfig(mContext, 1);
    }

    private void showWarningDialog() {
        // Both conditions must hold: the stored flag must be false, and the stored time must not
        // fall on today. The time is saved before the dialog is built, so a second call on the
        // same day is skipped even if the first dialog is still open.
        if (!SPUtil.getBoolean(UiUtil.getContext(), "is_warning_dialog", false) && !DateUtil.isToday(SPUtil.getLong(UiUtil.getContext(), "is_warning_dialog_time"))) {
            SPUtil.putLong(UiUtil.getContext(), "is_warning_dialog_time", System.currentTimeMillis());
            new WarningWechatDialog(mContext).builder().show();
        }
    }


    @OnClick({R.id.ll_local, R.id.ll_editinfo, R.id.ll_vip, R.id.tv_more})
    public void onViewClicked(View view) {
        // ll_local and ll_vip open the same activity and differ only in the int passed, 0 or 1.
        // tv_more, titled in onViewCreated, opens a third screen.
        switch (view.getId()) {
            case R.id.ll_local:
                FriendsMakingLocalActivity.startActivity(mContext, 0);
                break;
            case R.id.ll_vip:
                FriendsMakingLocalActivity.startActivity(mContext, 1);
                break;
            case R.id.ll_editinfo:
                FriendsUserEditActivity.startActivity(mContext);
                break;
            case R.id.tv_more:
                MyFavoriteTechnicianActivity.startActivity(mContext);
                break;
        }
    }

    @NonNull
    @Override
    public FriendsMakingPresenter createPresenter() {
        return new FriendsMakingPresenter();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the toast repeats each time the screen returns to the
        // foreground while the network is down.
        if (!NetUtil.isNetworkAvailable()) {
            getShortToastByString(mContext, "网络连接失败，请检查网络");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * MAIN thread mode delivers the event on the UI thread whichever thread posted it, so the
     * spinner can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFinish(HomeRefreshEvent homeRefreshEvent) {
        mRefreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberInfo(MemberInfoEvent memberInfoEvent) {

    }

    @Override
    public void getBannerList(ResultBean<List<BannerListBean>> bannerListBeanResultBean, int type) {
        mBannerresult = bannerListBeanResultBean.result;
        // The same list feeds the adapter and the click listener, so a tapped banner's index lines
        // up with its bean. The banner is tied to this fragment's lifecycle through the observer
        // and rotates every 3000 ms.
        mBanner.setAdapter(new BannerRoundImageLoader(mBannerresult), true).addBannerLifecycleObserver(HomeFragment.this).setIndicator(new RectangleIndicator(mContext))
                .setLoopTime(3000L).setBannerGalleryEffect(15, 10, 1.0f).setOnBannerListener(new CustomBannerOnClick(mContext, mBannerresult)).start();
    }

    @Override
    public void getMakingFriendsConfig(List<MakingFriendsConfigBean> result) {
        // The two fixed tabs, both with id "0", always come first, and FriendsMakingFragment
        // recognises them by name. Example: a config of three categories gives five tabs, and page
        // i gets title tabTitles[i].
        tabIndicators = new ArrayList<>();
        tabIndicators.add(new MakingFriendsConfigBean("0", "热门"));
        tabIndicators.add(new MakingFriendsConfigBean("0", "附近"));
        if (result != null) {
            tabIndicators.addAll(result);

        }
        String[] tabTitles = new String[tabIndicators.size()];
        // Rebuilt on each config answer, replacing the page list that the refresh listener reads.
        mFragments = new ArrayList<>();
        MakingFriendsConfigBean mConfigBean;
        for (int i = 0; i < tabIndicators.size(); i++) {
            mConfigBean = tabIndicators.get(i);
            mFragments.add(FriendsMakingFragment.newInstance(mConfigBean));
            tabTitles[i] = mConfigBean.name;
        }
        mTablayout.setViewPager(mViewpager, tabTitles, mContext, mFragments);
        //提醒窗口每日最多弹出一次，可由本地开关关闭
        UiUtil.postDelay(new Runnable() {
            @Override
            public void run() {
                // Runs 600 ms after the tabs are set, then hands showWarningDialog to the UI
                // thread through runOnUiThread, whatever thread UiUtil.postDelay runs the task on.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWarningDialog();
                    }
                });

            }
        },
                600L);


    }
}
