/*
 * Lets the user pick a city from a lettered list of open cities, a hot-city grid, a keyword
 * search, or a one-shot device location, then ends the screen with a result. The presenter answers
 * getOpenCity through showResult and convertLocation through showLocation, and the shared keywords
 * field decides whether a reply fills the main list or the search list. Location runs from a
 * refresh tap through a permission request, the AMap client, onLocationChanged and the presenter
 * to showLocation. Each path ends either by returning the city in an Intent with result code 34
 * when mType is 1, or by finishing with 33, which selectCity and showLocation precede by writing
 * the city to SPUtil preferences.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.ChangeCityAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.model.AllZoneBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.presenter.ChangeCityPresenter;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.SectionItemDecoration;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.ChangeCityView;
import com.daltanor.appointment.wight.ClearEditText;
import com.daltanor.appointment.wight.SideIndexBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChangeCityActivity extends MvpBaseActivity<ChangeCityView, ChangeCityPresenter> implements ChangeCityView,
        AMapLocationListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.rv_hot_city)
    RecyclerView mRvHotCity;
    @BindView(R.id.ll_hot_city)
    LinearLayout mLlHotCity;
    @BindView(R.id.tv_overlay)
    TextView mTvOverlay;
    @BindView(R.id.sib_letter)
    SideIndexBar mSibLetter;
    @BindView(R.id.cet_word)
    ClearEditText mCetWord;
    @BindView(R.id.rv_search_city)
    RecyclerView mRvSearchCity;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    /**
     * Last trimmed search text, null until the user types. showResult reads it to route a
     * presenter reply, so it must be set before getOpenCity is called with it.
     */
    private String keywords;
    @BindView(R.id.tv_search_city_none)
    TextView mTvSearchCityNone;
    /**
     * Loaded once in initAnim, started on a refresh tap and cleared only in showLocation.
     */
    private Animation mRotate;
    private ChangeCityAdapter mAdapter;//城市列表数据适配器
    private ChangeCityAdapter mSearchAdapter;//搜索结果数据适配器
    private ChangeCityAdapter mHotAdapter;//热门城市数据适配器
    /**
     * Created on the first granted permission and reused for later refreshes; onDestroy stops,
     * destroys and nulls it.
     */
    private AMapLocationClient mlocationClient;//声明AMapLocationClient类对象
    private AMapLocationClientOption mLocationOption = null;//声明AMapLocationClientOption对象
    private int mType;//1时把所选城市作为结果返回，否则保存为用户城市

    /**
     * Starts the screen for a result, so the caller's onActivityResult receives 34 with city
     * extras or 33 without, depending on type.
     */
    public static void startActivity(Activity mActivity, int requestCode, int type) {
        Intent intent = new Intent(mActivity, ChangeCityActivity.class);
        intent.putExtra("type", type);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public ChangeCityPresenter createPresenter() {
        return new ChangeCityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_city;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        // Defaults to 0 when the extra is absent, so callers that pass no type get the
        // save-to-preferences path.
        mType = getIntent().getIntExtra("type", 0);
        /*加载动画*/
        initAnim();
        /*当前城市名*/
        mTvCity.setText(NetUtil.getCityName());
        /*填充adapter*/
        initRecycler();
        // Offline at startup, a cached city name stays on screen; only an empty name is replaced
        // by the network-failure label, which the tv_city click later refuses to return.
        if (!NetUtil.isNetworkAvailable()) {
            getShortToastByString("网络连接失败，请检查网络");
            if (TextUtils.isEmpty(NetUtil.getCityName())) {
                mTvCity.setText("网络异常，定位失败");
            }
        }
        /*查询的关键字*/
        mCetWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed by returning true; other actions return false
                // so the widget's default handling runs. Done repeats the afterTextChanged logic
                // and also hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    keywords = mCetWord.getText().toString().trim();
                    if (TextUtils.isEmpty(keywords)) {
                        mRvSearchCity.setVisibility(View.GONE);
                        if (mSearchAdapter != null) {
                            mSearchAdapter.getData().clear();
                        }
                    } else {
                        /*联网搜索地点*/
                        presenter.getOpenCity(ChangeCityActivity.this, keywords);
                    }
                    KeyboardUtils.hideSoftInput(ChangeCityActivity.this);
                    return true;
                }
                return false;
            }
        });
        /*搜索框输入监听*/
        mCetWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each non-empty change sends a search request; clearing
                // the box hides the results and empties the search data instead.
                keywords = mCetWord.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    mRvSearchCity.setVisibility(View.GONE);
                    if (mSearchAdapter != null) {
                        mSearchAdapter.getData().clear();
                    }
                } else {
                    /*联网搜索地点*/
                    presenter.getOpenCity(ChangeCityActivity.this, keywords);
                }
            }
        });

        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Search results keep the panel visible; otherwise it follows the keyboard: a
                // height of 100 or less, such as 0 once the keyboard closes, hides it, while 300
                // shows it.
                if (mSearchAdapter != null && mSearchAdapter.getData().size() > 0) {
                    mRlSearch.setVisibility(View.VISIBLE);
                } else {
                    mRlSearch.setVisibility(height <= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });

    }


    private void initCity() {
        RxPermissions rxPermission = new RxPermissions(this);
        // When granted, the client is built once with high accuracy and single-shot mode, so each
        // call yields one onLocationChanged callback; when denied, only a toast appears.
        rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    if (mlocationClient == null) {
                        //初始化定位
                        mlocationClient = new AMapLocationClient(ChangeCityActivity.this);
                        //初始化定位参数
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位监听
                        mlocationClient.setLocationListener(ChangeCityActivity.this);
                        //设置定位模式为高精度模式
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        //只定位一次
                        mLocationOption.setOnceLocation(true);
                        //设置定位参数
                        mlocationClient.setLocationOption(mLocationOption);
                        //启动定位
                        mlocationClient.startLocation();
                    } else {
                        //启动定位
                        mlocationClient.startLocation();
                    }
                } else {
                    getShortToastByString("开启定位权限，才能使用位置功能");
                }
            }
        });
    }

    private void initAnim() {
        mRotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        mRotate.setInterpolator(lin);
        // Dragging the side bar shows the letter in the overlay view and scrolls the main list to
        // that letter's section; mAdapter is read when the callback fires, so initRecycler may run
        // after this.
        mSibLetter.setOverlayTextView(mTvOverlay)
                .setOnIndexChangedListener(new SideIndexBar.OnIndexChangedListener() {
                    @Override
                    public void onIndexChanged(String tag, int position) {
                        mAdapter.scrollToSection(tag);
                    }
                });
    }

    /**
     * Builds three adapters that share selectCity as their click handler: the main list and search
     * results use linear layouts, and hot cities use a 3-column grid with its own item layout.
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvCity.setLayoutManager(linearLayoutManager);
        mAdapter = new ChangeCityAdapter(R.layout.item_change_city_list);
        mAdapter.setLayoutManager(linearLayoutManager);
        mRvCity.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCity(position, mAdapter);
            }
        });

        mRvSearchCity.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new ChangeCityAdapter(R.layout.item_change_city_list);
        mRvSearchCity.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCity(position, mSearchAdapter);
            }
        });

        mRvHotCity.setLayoutManager(new GridLayoutManager(this, 3));
        mHotAdapter = new ChangeCityAdapter(R.layout.item_change_city);
        mRvHotCity.setAdapter(mHotAdapter);
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCity(position, mHotAdapter);
            }
        });
    }

    /**
     * position indexes into the given adapter's current data, so the same method serves all three
     * lists. Offline taps only show a toast and leave the screen open.
     */
    private void selectCity(int position, ChangeCityAdapter adapter) {
        if (!NetUtil.isNetworkAvailable()) {
            getShortToastByString("网络连接失败，请检查网络");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        AllZoneBean mAllZoneBean = adapter.getData().get(position);
        // Type 1 returns name, id and coordinates with code 34 and stores nothing; any other type
        // writes id and name to preferences and finishes with 33 and no data.
        if (mType == 1) {
            Intent intent = new Intent();
            intent.putExtra("city_name", mAllZoneBean.name);
            intent.putExtra("city_id", mAllZoneBean.id);
            intent.putExtra("longitude", mAllZoneBean.longitude);
            intent.putExtra("latitude", mAllZoneBean.latitude);
            setResult(34, intent);
            finish();
        } else {
            SPUtil.putInt(UiUtil.getContext(), "KEY_USER_CITY_ID", mAllZoneBean.id);
            SPUtil.putString(UiUtil.getContext(), "KEY_USER_CITY_NAME", mAllZoneBean.name);
            setResult(33);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Releases the location client only if a permission grant created one, then nulls it.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*联网获取开放城市数据*/
        presenter.getOpenCity(this, keywords);
    }

    @Override
    public void showNetError(ProgressSubscriber.ExceptionReason e) {
        // Only the main list, hot section and index bar are hidden; the search views keep their
        // state.
        mLlHotCity.setVisibility(View.GONE);
        mRvCity.setVisibility(View.GONE);
        mSibLetter.setVisibility(View.GONE);
    }

    @Override
    public void showResult(List<AllZoneBean> list) {
        // With no keyword, a reply is ignored once the main list has data, so the list, letter
        // index and section decoration are built only once; search replies always pass this check.
        if (TextUtils.isEmpty(keywords) && !mAdapter.getData().isEmpty()) {
            return;
        }
        mLlHotCity.setVisibility(View.VISIBLE);
        mRvCity.setVisibility(View.VISIBLE);
        mSibLetter.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(keywords)) {
            if (list != null && list.size() > 0) {
                // Sorts in place, so the adapter data, the decoration and the letter index all see
                // the same letter order.
                sortSourceDatas(list);
                mAdapter.setNewData(list);
                // Inserted at index 0 with the same sorted list it labels.
                mRvCity.addItemDecoration(new SectionItemDecoration(this, list), 0);
                // Collects distinct letters in sorted order: items lettered B, A, B sort to A, B,
                // B and give the index [A, B].
                List<String> letters = new ArrayList<>();
                for (AllZoneBean proBean : list) {
                    if (!letters.contains(proBean.letter)) {
                        letters.add(proBean.letter);
                    }
                }
                mSibLetter.setIndexItems(letters);

                // Hot cities are picked from the same full list; if none is marked hot the section
                // is hidden.
                List<AllZoneBean> mHotCityData = new ArrayList<>();
                for (AllZoneBean bean : list) {
                    if (bean.isHot) {
                        mHotCityData.add(bean);
                    }
                }
                if (mHotCityData.size() > 0) {
                    mLlHotCity.setVisibility(View.VISIBLE);
                    mHotAdapter.setNewData(mHotCityData);
                } else {
                    mLlHotCity.setVisibility(View.GONE);
                }
            } else {
                mLlHotCity.setVisibility(View.GONE);
            }
        } else {
            // Null or empty results show the none-found label; setNewData then runs in both cases.
            if (list != null && list.size() > 0) {
                mRvSearchCity.setVisibility(View.VISIBLE);
                /*重置*/
                mTvSearchCityNone.setVisibility(View.GONE);
            } else {
                mRvSearchCity.setVisibility(View.GONE);
                mTvSearchCityNone.setVisibility(View.VISIBLE);
            }
            mSearchAdapter.setNewData(list);
        }
    }

    /**
     * 分拣按首字母排序
     */
    public List<AllZoneBean> sortSourceDatas(List<AllZoneBean> sourceDatas) {
        // Null or empty input is returned as is; otherwise the list is sorted in place by letter
        // with String.compareTo, so each item's letter must be non-null, and the same list object
        // is returned.
        if (sourceDatas == null || sourceDatas.isEmpty())
            return sourceDatas;

        // Collections.sort is stable, so cities sharing a letter keep the order the presenter
        // sent.
        Collections.sort(sourceDatas, new Comparator<AllZoneBean>() {
            @Override
            public int compare(AllZoneBean lhs, AllZoneBean rhs) {
                return lhs.letter.compareTo(rhs.letter);
            }
        });
        return sourceDatas;
    }

    @OnClick({R.id.rl_back, R.id.tv_city, R.id.iv_refresh, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_city:
                if (!NetUtil.isNetworkAvailable()) {
                    getShortToastByString("网络连接失败，请检查网络");
                    return;
                }
                // Returns the displayed text as the city: type 1 gets only city_name with code 34,
                // no id or coordinates, and other types finish with 33 without writing preferences
                // here.
                String city = mTvCity.getText().toString().trim();
                // These labels are the failure texts set in onLocationChanged and init, so a
                // failed fix is never returned as a city.
                if (TextUtils.equals(city, "未授权定位地址") || TextUtils.equals(city, "网络异常，定位失败")) {
                    getShortToastByString(city);
                } else {
                    KeyboardUtils.hideSoftInput(this);
                    if (mType == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("city_name", city);
                        setResult(34, intent);
                        finish();
                    } else {
                        setResult(33);
                        finish();
                    }
                }
                break;
            case R.id.iv_refresh:
                if (!NetUtil.isNetworkAvailable()) {
                    getShortToastByString("网络连接失败，请检查网络");
                    return;
                }
                /*开启转动动画*/
                mIvRefresh.startAnimation(mRotate);
                initCity();
                break;
            case R.id.rl_search:
                // Tapping the search panel only closes the keyboard.
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored. Error code 0 means success: coordinates are saved as strings
        // and passed to the presenter, whose answer arrives in showLocation; any other code is
        // logged and shows the unauthorised-location label that the tv_city click rejects.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                SPUtil.putString(UiUtil.getContext(), "key_user_longitude", String.valueOf(aMapLocation.getLongitude()));
                SPUtil.putString(UiUtil.getContext(), "key_user_latitude", String.valueOf(aMapLocation.getLatitude()));
                presenter.convertLocation(String.valueOf(aMapLocation.getLongitude()),
                        String.valueOf(aMapLocation.getLatitude()), this);
            } else {
                LogUtils.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                mTvCity.setText("未授权定位地址");
            }
        }
    }

    @Override
    public void showLocation(LocationTencentBean bean) {
        // A located city is both saved to preferences and returned, so unlike a list choice, type
        // 1 also updates the stored user city; the result carries only city_name. A null bean
        // leaves the screen open.
        if (bean != null) {
            mTvCity.setText(bean.cityName);
            SPUtil.putString(UiUtil.getContext(), "KEY_USER_CITY_NAME", bean.cityName);
            SPUtil.putInt(UiUtil.getContext(), "KEY_USER_CITY_ID", bean.cityId);
            /*结束动画*/
            mIvRefresh.clearAnimation();
            if (mType == 1) {
                Intent intent = new Intent();
                intent.putExtra("city_name", mTvCity.getText().toString().trim());
                setResult(34, intent);
                finish();
            } else {
                setResult(33);
                finish();
            }
        }
    }
}
