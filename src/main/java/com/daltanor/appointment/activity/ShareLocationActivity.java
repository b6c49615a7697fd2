/*
 * Starts from the position in the incoming PoiItem. When that has none, it takes one device
 * location fix once the fine-location permission is granted. With a position known, the presenter
 * is asked both for its city and for nearby places; the nearby list is kept in mNearbyList and
 * shown while the search box is empty. Each edit to a non-empty keyword asks for related places in
 * mCity around the stored position, and clearing the box brings the nearby list back. A tapped
 * place is packed into a PoiItem and returned with RESULT_OK.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.SearchServiceAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.presenter.ChangeServicePresenter;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.view.ChangeServiceView;
import com.daltanor.appointment.wight.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 选择位置
 * Places near the position (the one passed in, or else the device's), from the nearby address
 * endpoint, or those matching a keyword from the related address endpoint. The tapped place goes
 * back as a PoiItem under "poi_item".
 */
public class ShareLocationActivity extends MvpBaseActivity<ChangeServiceView, ChangeServicePresenter> implements ChangeServiceView, AMapLocationListener {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cet_word)
    ClearEditText mCetWord;
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;
    @BindView(R.id.tv_search_city_none)
    TextView mTvSearchCityNone;
    @BindView(R.id.tv_location_fail)
    TextView mTvLocationFail;

    private SearchServiceAdapter mAdapter;
    /**
     * Created on the first granted request and reused by later ones; stopped and released in
     * onDestroy().
     */
    private AMapLocationClient mlocationClient;
    /**
     * The places near the position, shown again when the keyword is cleared.
     */
    private List<LocationTencentBean> mNearbyList;
    /**
     * Kept as strings, the form the presenter takes. They are null until a position is known, and
     * a keyword search before then passes them as null.
     */
    private String mLongitude;
    private String mLatitude;
    /**
     * Starts from NetUtil.getCityName() and is replaced by the city from showLocation() once the
     * position has been resolved.
     */
    private String mCity;

    /**
     * The caller reads the chosen place from "poi_item" in onActivityResult. current, which may be
     * null, is the place chosen before: the search starts around it.
     */
    public static void startActivity(Activity activity, int requestCode, PoiItem current) {
        Intent intent = new Intent(activity, ShareLocationActivity.class);
        // A null current stores a null extra; init() then reads null and falls back to the device
        // location.
        intent.putExtra("poi_item", current);
        activity.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public ChangeServicePresenter createPresenter() {
        return new ChangeServicePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_location;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("选择位置");
        mCity = NetUtil.getCityName();
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchServiceAdapter(R.layout.item_service_address_search);
        mRvAddress.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is either the nearby list or
                // the latest search list.
                selectPlace(mAdapter.getData().get(position));
            }
        });
        mCetWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s and trims it, so a keyword of only spaces counts
                // as empty.
                String keywords = mCetWord.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    // mNearbyList is still null if the nearby reply has not come yet, which shows
                    // the "none" text.
                    showList(mNearbyList);
                } else {
                    // One request per edit: typing "ab" sends "a" and then "ab", and whichever
                    // reply is handled last is what stays on screen.
                    presenter.getRelatedAddresList(ShareLocationActivity.this, mCity, keywords, mLongitude, mLatitude);
                }
            }
        });

        PoiItem current = getIntent().getParcelableExtra("poi_item");
        // A PoiItem without coordinates is treated the same as no PoiItem.
        if (current != null && current.getLatLonPoint() != null) {
            searchNearby(current.getLatLonPoint().getLongitude(), current.getLatLonPoint().getLatitude());
        } else {
            startLocation();
        }
    }

    private void startLocation() {
        // A denied permission goes straight to locationFail() without trying to locate.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(isGranted -> {
            if (isGranted) {
                // Configured only once, with high accuracy, a single fix and this activity as the
                // listener.
                if (null == mlocationClient) {
                    mlocationClient = new AMapLocationClient(ShareLocationActivity.this);
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    mlocationClient.setLocationListener(ShareLocationActivity.this);
                    option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    // Each startLocation() call yields one fix, delivered to onLocationChanged().
                    option.setOnceLocation(true);
                    mlocationClient.setLocationOption(option);
                }
                mlocationClient.startLocation();
            } else {
                locationFail();
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 means success. A null location or any other code counts as failure.
        if (null != amapLocation && amapLocation.getErrorCode() == 0) {
            searchNearby(amapLocation.getLongitude(), amapLocation.getLatitude());
        } else {
            locationFail();
        }
    }

    private void locationFail() {
        // The notice stays until a later position hides it in searchNearby().
        mTvLocationFail.setVisibility(View.VISIBLE);
        getShortToastByString("定位失败");
    }

    /**
     * The position also resolves to its city, which the keyword search is limited to.
     */
    private void searchNearby(double longitude, double latitude) {
        // Hides the notice left by an earlier failed attempt, since a position is now known.
        mTvLocationFail.setVisibility(View.GONE);
        mLongitude = String.valueOf(longitude);
        mLatitude = String.valueOf(latitude);
        // Two independent requests. Their replies come back in showLocation() and
        // getNearbyAddresList().
        presenter.convertLocation(this, mLongitude, mLatitude);
        presenter.getNearbyAddresList(this, mLongitude, mLatitude);
    }

    private void showList(List<LocationTencentBean> data) {
        mAdapter.setNewData(data);
        // Null and empty lists both show the "none" text; a list of 3 hides it.
        mTvSearchCityNone.setVisibility(data != null && data.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The title becomes the address name and the address its detail line in CreateAddressActivity.
     */
    private void selectPlace(LocationTencentBean bean) {
        KeyboardUtils.hideSoftInput(this);
        // LatLonPoint takes latitude first, the reverse of searchNearby's parameter order. The id
        // is left empty.
        PoiItem poiItem = new PoiItem("", new LatLonPoint(bean.latitude, bean.longitude), bean.name, bean.address);
        poiItem.setProvinceName(bean.provinceName);
        poiItem.setCityName(bean.cityName);
        // The county name goes into the PoiItem's district (ad) name.
        poiItem.setAdName(bean.countyName);
        Intent intent = new Intent();
        intent.putExtra("poi_item", poiItem);
        // The result uses the same "poi_item" key that startActivity() used for the input.
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // Finishes without setResult(), so the caller receives RESULT_CANCELED and no data.
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void showLocation(LocationTencentBean bean) {
        // A null reply keeps the previous city.
        if (bean != null) {
            mCity = bean.cityName;
        }
    }

    @Override
    public void getNearbyAddresList(List<LocationTencentBean> addressList) {
        // Stored even while a keyword is shown, so clearing the box later reveals it. It is shown
        // now only when the box is empty, so it never overwrites search results.
        mNearbyList = addressList;
        if (TextUtils.isEmpty(mCetWord.getText().toString().trim())) {
            showList(addressList);
        }
    }

    @Override
    public void getRelatedAddresList(List<LocationTencentBean> addressList) {
        // A reply for a keyword that was cleared meanwhile is dropped.
        if (!TextUtils.isEmpty(mCetWord.getText().toString().trim())) {
            showList(addressList);
        }
    }

    @Override
    public void getAddressList(List<AddressListBean> addressList) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Stopped before being destroyed, then nulled so nothing later touches the released
        // client.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
