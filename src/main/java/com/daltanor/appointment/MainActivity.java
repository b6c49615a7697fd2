/*
 * Hosts the main screen: a container whose page fragments are switched by three bottom tabs, plus
 * two tabless pages reached by page number. On creation it asks the presenter for the server
 * config and, when a member id is stored, for the member profile. It then shows home and requests
 * a one-shot location fix once location permission is granted. The MainView callbacks write
 * config, city and coordinate values into SPUtil preferences, save the member and post a
 * MemberInfoEvent. EventBus is registered in init and unregistered in onDestroy, and a LoginEvent
 * reloads the config and member data.
 */
package com.daltanor.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.daltanor.appointment.activity.LoginActivity;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.LocationDialog;
import com.daltanor.appointment.dialog.LoginDialog;
import com.daltanor.appointment.dialog.MemberCouponDialog;
import com.daltanor.appointment.event.LoginEvent;
import com.daltanor.appointment.event.MemberInfoEvent;
import com.daltanor.appointment.fragment.FriendsLocaFragment;
import com.daltanor.appointment.fragment.HomeFragment;
import com.daltanor.appointment.fragment.MindFragment;
import com.daltanor.appointment.fragment.OrderFragment;
import com.daltanor.appointment.fragment.TechnicianFragment;
import com.daltanor.appointment.loader.GlideNineImageLoader;
import com.daltanor.appointment.model.ConfigBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.ninegrid.NineGridView;
import com.daltanor.appointment.presenter.MainPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.MainView;
import com.daltanor.appointment.wight.UserUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.beta.Beta;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MvpBaseActivity<MainView, MainPresenter> implements MainView, AMapLocationListener {

    @BindView(R.id.flame_layout)
    FrameLayout mFlameLayout;
    @BindView(R.id.tab_home)
    ImageView mTabHome;
    @BindView(R.id.tv_bottom_home)
    TextView mTvBottomHome;
    @BindView(R.id.ll_home)
    LinearLayout mLlHome;
    @BindView(R.id.tab_loca)
    ImageView mTabLoca;
    @BindView(R.id.tv_bottom_loca)
    TextView mTvBottomLoca;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.tab_mind)
    ImageView mTabMind;
    @BindView(R.id.tv_bottom_mind)
    TextView mTvBottomMind;
    @BindView(R.id.ll_mind)
    LinearLayout mLlMind;
    /**
     * Set in onCreate; showFragment uses it, so no page can be shown before that.
     */
    private FragmentManager fragmentManager;
    /**
     * Tab icons and labels in the order home, nearby, mine; index i belongs to page i + 1 in
     * setSelectPage.
     */
    private ImageView[] imagebuttons;
    private TextView[] textviews;

    /**
     * Each page fragment stays null until its page is first shown, then the same instance is
     * reused.
     */
    private HomeFragment homeFragment;

    private TechnicianFragment technicianFragment;

    private OrderFragment orderFragment;

    private MindFragment mindFragment;
    private FriendsLocaFragment friendsLocaFragment;

    private RxPermissions mRxPermissions;
    /**
     * Page currently shown, 1 to 5; showLoginDialog() reads it to decide whether to leave this
     * screen.
     */
    private int mPage = 1;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Built on the first showLoginDialog(String) call and reused afterwards; onResume cancels it
     * once a token exists.
     */
    private LoginDialog mLoginDialog;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Page numbers: 1 home, 2 nearby, 3 mine, 4 technicians, 5 orders. The extra is only read in
     * onNewIntent.
     */
    public static void startActivity(Activity activity, int page) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("page", page);
        activity.startActivity(intent);
    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();

        // Needed for onLogin to receive LoginEvent; matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);

        NineGridView.setImageLoader(new GlideNineImageLoader());

        // Only warns; the setup that follows still runs without a network.
        if (!NetUtil.isNetworkAvailable(this)) {
            getShortToastByString("网络连接失败，请检查网络");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra defaults to 1, so an intent from startActivity(activity) that
            // reaches here switches to home.
            int page = intent.getIntExtra("page", 1);
            showFragment(page);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches the profile each time the screen returns to the front; with no stored member
        // id nothing is fetched.
        String memberId = SPUtil.getString(UiUtil.getContext(), "memberid_key");
        if (!TextUtils.isEmpty(memberId)) {
            presenter.getMemberById(this, memberId);
        }

        // Closes a login prompt still open if a token has appeared meanwhile, for example after
        // coming back from LoginActivity.
        if (!TextUtils.isEmpty(NetUtil.getToken()) && null != mLoginDialog && mLoginDialog.isShown()) {
            mLoginDialog.cancle();
        }
    }

    /**
     * Each tab fragment is created and added once, then only shown or hidden, so its state
     * survives tab switches. Pages 4 and 5 have no tab button, so they select none.
     * fragmentManager and the tab arrays must be set before the first call.
     */
    public void showFragment(int page) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        mPage = page;
        // Hiding every created fragment first leaves only the chosen page visible.
        hideFragments(ft);
        // A page outside 1 to 5 shows nothing: all fragments stay hidden and no tab is selected.
        switch (mPage) {
            case 1: // 首页
                if (homeFragment != null) {
                    ft.show(homeFragment);
                } else {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.flame_layout, homeFragment);
                }
                break;

            case 2: // 附近
                if (friendsLocaFragment != null) {
                    ft.show(friendsLocaFragment);
                } else {
                    friendsLocaFragment = new FriendsLocaFragment();
                    ft.add(R.id.flame_layout, friendsLocaFragment);
                }
                break;
            case 3: // 我的

                if (mindFragment != null) {
                    ft.show(mindFragment);
                } else {
                    mindFragment = new MindFragment();
                    ft.add(R.id.flame_layout, mindFragment);
                }
                break;
            case 4: // 技师
                if (technicianFragment != null) {
                    ft.show(technicianFragment);
                } else {
                    technicianFragment = new TechnicianFragment();
                    ft.add(R.id.flame_layout, technicianFragment);
                }
                break;
            case 5: // 订单
                if (orderFragment != null) {
                    ft.show(orderFragment);
                } else {
                    orderFragment = new OrderFragment();
                    ft.add(R.id.flame_layout, orderFragment);
                }
                break;
        }
        // The fragment changes apply when the transaction runs, while the tab highlight below is
        // set at once.
        ft.commit();
        setSelectPage(mPage);
    }

    /**
     * Queues a hide for each fragment already created; ones still null were never added, so they
     * are skipped.
     */
    public void hideFragments(FragmentTransaction ft) { // 首页
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (technicianFragment != null) {
            ft.hide(technicianFragment);
        }
        if (orderFragment != null) {
            ft.hide(orderFragment);
        }
        // 我的
        if (mindFragment != null) {
            ft.hide(mindFragment);
        }

        if (friendsLocaFragment != null) {
            ft.hide(friendsLocaFragment);
        }
    }

    public void setSelectPage(int page) {
        // Example: page 2 selects index 1, the nearby tab, and clears home and mine.
        for (int i = 0; i < imagebuttons.length; i++) {
            if (i + 1 == page) {
                imagebuttons[i].setSelected(true);
                textviews[i].setSelected(true);
            } else {
                imagebuttons[i].setSelected(false);
                textviews[i].setSelected(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate. Dropping the saved fragment state stops old fragments
        // from being restored into the container while the page fragments are null, which would make
        // showFragment add duplicates.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);

        // Runs before the fragment manager and tab arrays are set; it uses only the presenter.
        initData();
        fragmentManager = getSupportFragmentManager();
        // The arrays must be filled before showFragment(1), since setSelectPage walks them; the
        // tab views must already be bound here or null entries would be stored.
        imagebuttons = new ImageView[3];
        imagebuttons[0] = mTabHome;
        imagebuttons[1] = mTabLoca;
        imagebuttons[2] = mTabMind;
        textviews = new TextView[3];
        textviews[0] = mTvBottomHome;
        textviews[1] = mTvBottomLoca;
        textviews[2] = mTvBottomMind;
        mRxPermissions = new RxPermissions(this);
        showFragment(1);

        initLocation();
    }

    private void initLocation() {
        // The callback runs for this request only; when permission is denied nothing happens and
        // no location is taken.
        mRxPermissions.request("android.permission.ACCESS_FINE_LOCATION").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // The client and its options are built once; later grants only start it again.
                    if (mlocationClient == null) {
                        mlocationClient = new AMapLocationClient(MainActivity.this);
                        mLocationOption = new AMapLocationClientOption();
                        mlocationClient.setLocationListener(MainActivity.this);
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        // One-shot mode: each startLocation delivers a single fix to
                        // onLocationChanged.
                        mLocationOption.setOnceLocation(true);
                        mlocationClient.setLocationOption(mLocationOption);
                        // 启动定位
                        mlocationClient.startLocation();
                    } else {
                        mlocationClient.startLocation();
                    }
                }
            }
        });
    }

    private void initData() {
        // The config is fetched on every call, the member profile only when a member id is stored;
        // onLogin calls this again after a login.
        presenter.config(this);

        String memberId = SPUtil.getString(UiUtil.getContext(), "memberid_key");
        if (!TextUtils.isEmpty(memberId)) {
            presenter.getMemberById(this, memberId);
        }
    }


    @OnClick({R.id.ll_home, R.id.ll_location, R.id.ll_mind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 首页
            case R.id.ll_home:
                showFragment(1);
                break;
            // 附近
            case R.id.ll_location:
                showFragment(2);
                break;
            // 我的
            case R.id.ll_mind:
                // Without a token the login prompt appears, but the mine page is still switched to
                // behind it; cancelling the prompt goes back to home.
                if (TextUtils.isEmpty(NetUtil.getToken())) {
                    showLoginDialog(null);
                }
                showFragment(3);
                break;
        }
    }

    public void showLoginDialog(String content) {
        // content is used only when the dialog is first built; later calls ignore it and show the
        // existing dialog unless it is already visible.
        if (null == mLoginDialog) {
            mLoginDialog = new LoginDialog(this, content).builder();
            mLoginDialog.setDialogClickListener(new LoginDialog.DialogClickListener() {
                @Override
                public void commit() {
                    // Login opens as its own screen; onResume closes this dialog once a token
                    // exists.
                    LoginActivity.startActivity(MainActivity.this);
                }

                @Override
                public void cancel() {
                    showFragment(1);
                }
            });
        } else {
            if (!mLoginDialog.isShown()) {
                mLoginDialog.show();
            }
        }
    }

    /**
     * Overload with no message: on home or nearby it does nothing; on any other page it opens
     * login in a new task and finishes this screen.
     */
    public void showLoginDialog() {
        if (mPage != 1 && mPage != 2) {
            LoginActivity.startActivityNewTask(this);
            finish();
        }
    }

    private int mLocationNumber;
    private LocationDialog mLocationDialog;

    private void showLocationDialog() {
        mLocationDialog = new LocationDialog(this).builder();
        mLocationDialog.setDialogClickListener(new LocationDialog.DialogClickListener() {
            @Override
            public void commit() {
                if (mLocationNumber < 3) {
                    initLocation();
                    mLocationNumber++;
                } else {
                    mLocationNumber = 0;
                    toSelfSetting(UiUtil.getContext());
                }
            }
        });
    }

    /**
     * Opens this app's details page in the system settings; FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context, such as the application context, start it.
     */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and released before super.onDestroy, and the field is
        // nulled to drop the reference.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showConfig(BasisBean<ResultBean<ConfigBean>> result) {
        // A null config returns here, before any preference is written, and also skips the coupon
        // dialog and the upgrade check.
        ConfigBean config = result.getResponse().result;
        if (null == config) {
            return;
        }
        SPUtil.putString(this, "complain_key", config.complainContactNumber);
        SPUtil.putString(this, "business_key", config.businessContactNumber);
        SPUtil.putString(this, "chat_service_key", config.customServiceMemberId);
        SPUtil.putString(this, "chat_service_number_key", config.customServiceContactNumber);
        SPUtil.putString(this, "notice_key", config.noticeContent);
        SPUtil.putString(this, "title_notice_key", config.noticeTitle);
        SPUtil.putString(this, "time_notice_key", config.noticeTime);
        SPUtil.putString(this, "freeDistance", config.freeDistance);
        SPUtil.putInt(this, "minSimlarity_key", config.minSimilarity);
        SPUtil.putBoolean(this, "IS_USE_COMMON_LANGUAGE", config.isUseCommonLanguage);
        SPUtil.putBoolean(this, "IS_AUDIT_VERSION", config.isAuditVersion);
        SPUtil.putString(this, "memberSignPopupImage_key", config.memberSignPopupImage);
        // Shown on every config load that sets this flag, including the reload that onLogin
        // triggers.
        if (config.isShowNewMemberCoupon) {
            showMemberCouponDialog();
        }

        // With no audit version set, the upgrade check always runs.
        if (TextUtils.isEmpty(config.auditVersion)) {
            Beta.checkUpgrade(false, false);
        } else {
            // The check is skipped only when the installed version is above both the audit and the
            // current version. Example: if the three numbers come out as 12, 11 and 10, no check
            // runs; as 11, 11 and 10 it runs, since 11 <= 11.
            int versionInt = DensityUtil.getVersionNumber(NetUtil.getVersion());
            int versionAudit = DensityUtil.getVersionNumber(config.auditVersion);
            int currentVersion = DensityUtil.getVersionNumber(config.currentVersion);
            if (versionInt <= versionAudit || versionInt <= currentVersion) {
                Beta.checkUpgrade(false, false);
            }

        }

    }

    private void showMemberCouponDialog() {
        MemberCouponDialog memberCouponDialog = new MemberCouponDialog(this).builder();
        memberCouponDialog.setDialogClickListener(new MemberCouponDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                // Without a token the user is sent to login instead, and this dialog does not
                // claim the coupon afterwards.
                if (TextUtils.isEmpty(NetUtil.getToken())) {
                    LoginActivity.startActivity(MainActivity.this);
                } else {
                    presenter.exchangeCoupon(MainActivity.this);
                }
            }
        });
        memberCouponDialog.show();
    }

    @Override
    public void showLocation(LocationTencentBean result) {
        if (null != result) {
            // City name and id are written twice with the same values, under the plain keys and
            // the _LOCATION keys; the county id only under its plain key.
            SPUtil.putInt(UiUtil.getContext(), "KEY_USER_CITY_ID", result.cityId);
            SPUtil.putInt(UiUtil.getContext(), "KEY_USER_COUNTY_ID", result.countyId);
            SPUtil.putString(UiUtil.getContext(), "KEY_USER_CITY_NAME", result.cityName);
            SPUtil.putString(UiUtil.getContext(), "KEY_USER_CITY_NAME_LOCATION", result.cityName);
            SPUtil.putInt(UiUtil.getContext(), "KEY_USER_CITY_ID_LOCATION", result.cityId);
        }
    }

    @Override
    public void showMemberInfo(MemberInfoBean result) {
        if (null != result) {
            // The member is saved before the event is posted, so subscribers see the updated data.
            UserUtil.save(result);

            EventBus.getDefault().post(new MemberInfoEvent());
        }
    }

    @Override
    public void exchangeCouponResult(ResultBean<Boolean> result) {
        if (result.result) {
            getShortToastByString("领取成功");
        } else {
            getShortToastByString(result.message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent info) {
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 高德定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            // Error code 0 means the fix succeeded; any other code is only logged, and no
            // coordinates are stored for that attempt.
            if (location.getErrorCode() == 0) {
                // Coordinates are stored as decimal strings and passed to the presenter in the
                // same form.
                SPUtil.putString(UiUtil.getContext(), "key_user_longitude", String.valueOf(location.getLongitude()));
                SPUtil.putString(UiUtil.getContext(), "key_user_latitude", String.valueOf(location.getLatitude()));
                presenter.convertLocation(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()), this);
            } else {
                LogUtils.e("AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    }
}
