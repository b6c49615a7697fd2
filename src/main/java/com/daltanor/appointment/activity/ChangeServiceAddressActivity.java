/*
 * Lets the user choose a service address from three sources (saved addresses, places near the
 * current location fix, and keyword search results) and returns the chosen one to the caller. A
 * one-shot location fix is requested once location permission is granted; its coordinates feed the
 * presenter, which reports back through showLocation and getNearbyAddresList. Saved addresses are
 * reloaded on every onResume and after a new address is created. Every selection path ends in
 * selectAddress, which writes the choice to shared preferences and finishes with result code 33.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.SearchServiceAdapter;
import com.daltanor.appointment.adapter.ServiceAddressAdapter;
import com.daltanor.appointment.adapter.ServiceAddressHeaderAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.presenter.ChangeServicePresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.ChangeServiceView;
import com.daltanor.appointment.wight.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Acts as the presenter's view and as the location listener, and handles clicks on the refresh
 * icon and the location row inside the list header.
 */
public class ChangeServiceAddressActivity extends MvpBaseActivity<ChangeServiceView, ChangeServicePresenter> implements ChangeServiceView, AMapLocationListener, View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;
    @BindView(R.id.cet_word)
    ClearEditText mCetWord;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.tv_search_city_none)
    TextView mTvSearchCityNone;
    @BindView(R.id.rv_search_city)
    RecyclerView mRvSearchCity;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    /**
     * Adapter for nearby places; its header view holds the location row and the saved-address
     * list.
     */
    private ServiceAddressAdapter mAdapter;
    private ServiceAddressHeaderAdapter mHeaderAdapter;
    /**
     * Holds keyword search results; getRelatedAddresList fills it and the search box change
     * listener clears it.
     */
    private SearchServiceAdapter mSearchAdapter;
    private RxPermissions mRxPermissions;
    //声明mlocationClient对象
    private AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption;
    /**
     * Address id passed in by the caller, handed to the saved-address adapter; it defaults to 0
     * when the extra is absent.
     */
    private int mSelectAddressId;
    private TextView mTvNearbyTitle;
    private TextView mTvServiceTitle;
    private TextView mTvLocationName;
    private TextView mTvLocationAddress;
    private TextView mTvLocationFail;
    private RecyclerView mRvService;
    /**
     * Last result shown by showLocation, kept so that a tap on the location row can select it; it
     * is null before any result and after a null one.
     */
    private LocationTencentBean mLocationResult;
    private ImageView mIvRefreshLocation;
    private LinearLayout mLlLocationSuccess;
    /**
     * Trimmed text of the search box; getRelatedAddresList drops replies while it is empty.
     */
    private String keywords;
    /**
     * City sent with each keyword search; it starts from preferences and is later replaced by a
     * located or picked city.
     */
    private String mCity;
    private Animation mRotate;
    /**
     * Set when the refresh icon is tapped, so that the next successful showLocation selects the
     * new fix at once and then clears this flag.
     */
    private boolean isFinishRefresh = false;
    /**
     * Set after returning from address creation, so that the next saved-address load selects the
     * entry whose id is mCreateAddressId.
     */
    private boolean isFinishCreate = false;
    private int mCreateAddressId;
    /**
     * Coordinates from the last successful fix, kept as strings; they stay null until a fix
     * succeeds and are sent with every keyword search.
     */
    private String mLongitude;
    private String mLatitude;

    /**
     * Started for a result, so the caller gets result code 33 with the "address_name" and
     * "address_id" extras when a choice is made.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChangeServiceAddressActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate returns, and uses mTvCity and mRxPermissions.
        initCity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_service_address;
    }

    /**
     * Builds the three lists; init must set mSelectAddressId before calling this, because the
     * saved-address adapter receives it here.
     */
    private void initRecycler() {
        mRotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator lir = new LinearInterpolator();
        mRotate.setInterpolator(lir);
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ServiceAddressAdapter(R.layout.item_service_address);
        mRvAddress.setAdapter(mAdapter);

        // The header is inflated by hand rather than bound, so its views are looked up directly
        // and also become click targets for this activity.
        View view = View.inflate(this, R.layout.layout_service_address_header, null);
        mTvServiceTitle = view.findViewById(R.id.tv_service_title);
        mTvNearbyTitle = view.findViewById(R.id.tv_nearby_title);
        mTvLocationName = view.findViewById(R.id.tv_location_name);
        mTvLocationAddress = view.findViewById(R.id.tv_location_address);
        mTvLocationFail = view.findViewById(R.id.tv_location_fail);
        mRvService = view.findViewById(R.id.rv_service);
        mIvRefreshLocation = view.findViewById(R.id.iv_refresh_location);
        mLlLocationSuccess = view.findViewById(R.id.ll_location_success);
        mIvRefreshLocation.setOnClickListener(this);
        mLlLocationSuccess.setOnClickListener(this);
        mAdapter.addHeaderView(view);

        mRvService.setLayoutManager(new LinearLayoutManager(this));
        mHeaderAdapter = new ServiceAddressHeaderAdapter(R.layout.item_service_address, mSelectAddressId);
        mRvService.setAdapter(mHeaderAdapter);
        // Nested scrolling is turned off because this list sits inside the outer list's header and
        // scrolls along with it.
        mRvService.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LocationTencentBean bean = mAdapter.getData().get(position);
                // Nearby places are not saved addresses, so they are returned with id 0.
                selectAddress(bean.cityId, bean.cityName, bean.longitude, bean.latitude, bean.name, 0);
            }
        });
        mHeaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressListBean bean = mHeaderAdapter.getData().get(position);
                // Saved addresses are the only source that returns a real id to the caller.
                selectAddress(bean.cityId, bean.cityName, bean.longitude, bean.latitude, bean.name, bean.id);
            }
        });

        mRvSearchCity.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SearchServiceAdapter(R.layout.item_service_address_search);
        mRvSearchCity.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LocationTencentBean bean = mSearchAdapter.getData().get(position);
                selectAddress(bean.cityId, bean.cityName, bean.longitude, bean.latitude, bean.name, 0);
            }
        });
    }

    /**
     * Persists the chosen city and coordinates under fixed preference keys, then returns the name
     * and id. For example, a nearby place at longitude 116.4 is stored as the string "116.4", and
     * the result carries id 0.
     */
    private void selectAddress(int cityId, String cityName, double longitude, double latitude, String name, int id) {
        // 隐藏软键盘
        KeyboardUtils.hideSoftInput(this);
        SPUtil.putInt(UiUtil.getContext(), "KEY_USER_CITY_ID", cityId);
        SPUtil.putString(UiUtil.getContext(), "KEY_USER_CITY_NAME", cityName);
        SPUtil.putString(UiUtil.getContext(), "key_user_longitude", String.valueOf(longitude));
        SPUtil.putString(UiUtil.getContext(), "key_user_latitude", String.valueOf(latitude));
        SPUtil.putString(UiUtil.getContext(), "KEY_USER_ADDRESS_NAME", name);
        Intent intent = new Intent();
        intent.putExtra("address_name", name);
        intent.putExtra("address_id", id);
        // Result code 33 is the value the caller must check for to accept the returned extras.
        setResult(33, intent);
        finish();
    }


    @Override
    protected void init() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        mTvTitle.setText("选择服务地址");
        mTvMore.setVisibility(View.VISIBLE);
        mTvMore.setText("新增地址");
        mRxPermissions = new RxPermissions(this);
        // Reading the id here, before initRecycler, lets the header adapter receive it.
        mSelectAddressId = getIntent().getIntExtra("address_id", 0);
        initRecycler();

        // 点击回车键时的回调
        mCetWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled and consumed; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    keywords = mCetWord.getText().toString().trim();
                    if (TextUtils.isEmpty(keywords)) {
                        mRvSearchCity.setVisibility(View.GONE);
                        if (mSearchAdapter != null) {
                            mSearchAdapter.getData().clear();
                        }
                    } else {
                        presenter.getRelatedAddresList(ChangeServiceAddressActivity.this, mCity, keywords, mLongitude, mLatitude);
                    }
                    KeyboardUtils.hideSoftInput(ChangeServiceAddressActivity.this); // 隐藏软键盘
                    return true;
                }
                return false;
            }
        });
        // Every edit starts a new search, so replies can arrive after the text has changed;
        // getRelatedAddresList guards against replies that arrive once the box is empty.
        mCetWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keywords = mCetWord.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    mRvSearchCity.setVisibility(View.GONE);
                    // The null check covers edits that happen before initRecycler has created the
                    // adapter.
                    if (mSearchAdapter != null) {
                        mSearchAdapter.getData().clear();
                    }
                } else {
                    presenter.getRelatedAddresList(ChangeServiceAddressActivity.this, mCity, keywords, mLongitude, mLatitude);
                }
            }
        });
    }

    /**
     * Shows the stored city right away, then asks for fine location permission; a refusal shows
     * the failure state instead of locating.
     */
    private void initCity() {
        mCity = SPUtil.getString(UiUtil.getContext(), "KEY_USER_CITY_NAME");
        mTvCity.setText(mCity);
        mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isGranted) throws Exception {
                if (isGranted) {
                    // The client is created only once and then reused; because it is set to locate
                    // once, each startLocation yields a single callback to onLocationChanged.
                    if (null == mlocationClient) {
                        mlocationClient = new AMapLocationClient(ChangeServiceAddressActivity.this);
                        //初始化定位参数
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位监听
                        mlocationClient.setLocationListener(ChangeServiceAddressActivity.this);
                        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        //设置是否只定位一次,默认为false
                        mLocationOption.setOnceLocation(true);
                        //给定位客户端对象设置定位参数
                        mlocationClient.setLocationOption(mLocationOption);
                        //启动定位
                        mlocationClient.startLocation();
                    } else {
                        mlocationClient.startLocation();
                    }
                } else {
                    locationFail();
                }
            }
        });
    }

    /**
     * An error code of 0 means the fix succeeded; a null location or any other code shows the
     * failure state.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (null != amapLocation) {
            if (amapLocation.getErrorCode() == 0) {
                mLongitude = String.valueOf(amapLocation.getLongitude()); //获取经度
                mLatitude = String.valueOf(amapLocation.getLatitude()); //获取纬度
                // Both requests use the same coordinates. The conversion answers through
                // showLocation, and the nearby search answers through getNearbyAddresList.
                presenter.convertLocation(this, mLongitude, mLatitude);
                presenter.getNearbyAddresList(this, mLongitude, mLatitude);
            } else {
                locationFail();
            }
        } else {
            locationFail();
        }
    }

    /**
     * Swaps the location row for the failure text and shows a short toast; any earlier location
     * result is left in mLocationResult.
     */
    private void locationFail() {
        mTvLocationFail.setVisibility(View.VISIBLE);
        mLlLocationSuccess.setVisibility(View.GONE);
        getShortToastByString("定位失败");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saved addresses are reloaded each time the screen comes back, so edits made elsewhere
        // appear.
        initData();
        // While search results exist, the search panel and list stay visible. Otherwise the panel
        // is shown only while the reported keyboard height is above 100; for example, a height of
        // 0 when the keyboard closes hides it.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (null != mSearchAdapter && mSearchAdapter.getData().size() > 0) {
                    mRlSearch.setVisibility(View.VISIBLE);
                    mRvSearchCity.setVisibility(View.VISIBLE);
                } else {
                    mRlSearch.setVisibility(height > 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private void initData() {
        presenter.getAddressList(this);
    }

    @NonNull
    @Override
    public ChangeServicePresenter createPresenter() {
        return new ChangeServicePresenter();
    }

    /**
     * Request code 17 (create address) and 18 (change city) match the branches in
     * onActivityResult.
     */
    @OnClick({R.id.rl_back, R.id.tv_more, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_more:
                CreateAddressActivity.startActivity(this, 0, 17);
                break;
            case R.id.tv_city:
                ChangeCityActivity.startActivity(this, 18, 1);
                break;
            default:
                break;
        }
    }

    /**
     * An empty or null list hides the saved-address section. After a creation, the new entry is
     * found by id and selected, which also finishes the activity; if no entry matches, the flag is
     * still cleared.
     */
    @Override
    public void getAddressList(List<AddressListBean> data) {
        if (null != data && data.size() > 0) {
            mTvServiceTitle.setVisibility(View.VISIBLE);
            mRvService.setVisibility(View.VISIBLE);
            mHeaderAdapter.setNewData(data);
            if (isFinishCreate) {
                isFinishCreate = false;
                for (AddressListBean bean : data) {
                    if (bean.id == mCreateAddressId) {
                        selectAddress(bean.cityId, bean.cityName, bean.longitude, bean.latitude, bean.name, bean.id);
                        break;
                    }
                }
            }
        } else {
            mTvServiceTitle.setVisibility(View.GONE);
            mRvService.setVisibility(View.GONE);
        }
    }

    /**
     * A non-null result replaces the search city with the located city, so later keyword searches
     * use it.
     */
    @Override
    public void showLocation(LocationTencentBean result) {
        mLocationResult = result;
        if (null != result) {
            mTvLocationFail.setVisibility(View.GONE);
            mLlLocationSuccess.setVisibility(View.VISIBLE);
            mTvLocationName.setText(result.name);
            mTvLocationAddress.setText(result.shortAddress);
            mCity = result.cityName;
            mTvCity.setText(result.cityName);
            // Only a refresh started from the header icon leads to automatic selection; the first
            // fix after permission is granted only fills in the row.
            if (isFinishRefresh) {
                selectAddress(result.cityId, result.cityName, result.longitude, result.latitude, result.name, 0);
                isFinishRefresh = false;
            }
        } else {
            locationFail();
        }
    }

    @Override
    public void getRelatedAddresList(List<LocationTencentBean> data) {
        // A reply for a keyword that was cleared meanwhile is dropped.
        if (TextUtils.isEmpty(keywords)) {
            return;
        }
        if (null != data && data.size() > 0) {
            mRvSearchCity.setVisibility(View.VISIBLE);
            mTvSearchCityNone.setVisibility(View.GONE);
        } else {
            mRvSearchCity.setVisibility(View.GONE);
            mTvSearchCityNone.setVisibility(View.VISIBLE);
        }
        // The adapter receives the list even when it is empty or null, so stale results are
        // replaced.
        mSearchAdapter.setNewData(data);

    }

    /**
     * When the list is empty, only the title is hidden; earlier nearby data stays in the adapter.
     */
    @Override
    public void getNearbyAddresList(List<LocationTencentBean> data) {
        if (null != data && data.size() > 0) {
            mTvNearbyTitle.setVisibility(View.VISIBLE);
            mAdapter.setNewData(data);
        } else {
            mTvNearbyTitle.setVisibility(View.GONE);
        }
    }

    /**
     * A result without data (for example, after a back press) is ignored for both request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        if (requestCode == 18) {
            mCity = data.getStringExtra("city_name");
            mTvCity.setText(mCity);
        } else if (requestCode == 17) {
            // The created address id arrives as a string and is parsed before it is compared with
            // AddressListBean ids in getAddressList.
            mCreateAddressId = DensityUtil.parseInt(data.getStringExtra("address_id"));
            isFinishCreate = true;
            presenter.getAddressList(ChangeServiceAddressActivity.this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh_location:
                if (NetUtil.isNetworkAvailable()) {
                    // The flag is set before permission is asked, so it stays set if permission is
                    // refused or the fix fails, and the next successful showLocation then selects.
                    isFinishRefresh = true;
                    mIvRefreshLocation.startAnimation(mRotate);
                    mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isGranted) throws Exception {
                            if (isGranted) {
                                if (null == mlocationClient) {
                                    mlocationClient = new AMapLocationClient(ChangeServiceAddressActivity.this);
                                    //初始化定位参数
                                    mLocationOption = new AMapLocationClientOption();
                                    //设置定位监听
                                    mlocationClient.setLocationListener(ChangeServiceAddressActivity.this);
                                    //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                    //设置是否只定位一次,默认为false
                                    mLocationOption.setOnceLocation(true);
                                    //给定位客户端对象设置定位参数
                                    mlocationClient.setLocationOption(mLocationOption);
                                    //启动定位
                                    mlocationClient.startLocation();
                                } else {
                                    mlocationClient.startLocation();
                                }
                            } else {
                                locationFail();
                            }
                        }
                    });
                } else {
                    getShortToastByString("网络连接失败，请检查网络");
                }
                break;
            case R.id.ll_location_success:
                // Does nothing until a location result has been shown.
                if (null != mLocationResult) {
                    selectAddress(mLocationResult.cityId, mLocationResult.cityName, mLocationResult.longitude,
                            mLocationResult.latitude, mLocationResult.name, 0);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Stops and releases the location client, and drops the reference so no further callbacks
     * reach this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
