/*
 * Shows nearby technicians on an AMap map, together with a single position fix for the user.
 * onViewCreated sets up the map, starts one high-accuracy location request and asks the presenter
 * for all technicians. showResult renders each avatar into a marker bitmap and adds the markers
 * once every avatar has loaded. Tapping a marker matches its title against the stored list, opens
 * the bottom panel and requests details, which showTechnicianDetail fills in. Tapping the panel
 * opens the detail page for states 2 or 4. MapView lifecycle calls are forwarded from the
 * fragment's own.
 */
package com.daltanor.appointment.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.TechnicianDetailActivity;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.model.TechnicianMapBean;
import com.daltanor.appointment.presenter.NearbyMapPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.NearbyMapView;
import com.daltanor.appointment.wight.LabelsView;
import com.daltanor.appointment.wight.RoundImageView;
import com.daltanor.appointment.wight.RoundView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近-地图
 */
public class NearbyMapFragment extends MvpFragment<NearbyMapView, NearbyMapPresenter> implements NearbyMapView, AMapLocationListener, LocationSource, AMap.OnMarkerClickListener {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.rl_bottom_bg)
    RelativeLayout mRlBottomBg;
    @BindView(R.id.iv_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.lv_labels)
    LabelsView mLvLabels;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.tv_professional)
    TextView mTvProfessional;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.iv_bottom_cancel)
    ImageView mIvBottomCancel;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;

    /**
     * Host activity captured in onCreateView; used for inflating, Glide, presenter calls and
     * starting activities.
     */
    private Activity mContext;
    private AMap aMap;
    /**
     * Created in onViewCreated only when null; deactivate destroys it and sets it back to null, so
     * a recreated view builds a new client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * The map's location callback, set through activate and cleared by deactivate;
     * onLocationChanged does nothing while it is null.
     */
    private OnLocationChangedListener mListener;
    private double mLatitude;
    private double mLongitude;
    /**
     * Last technician list from showResult, kept so onMarkerClick can map a tapped marker back to
     * a technician by nickname.
     */
    private List<TechnicianMapBean> mResult;
    /**
     * Details last shown in the bottom panel; onViewClicked reads its state and id to decide
     * whether to open the detail page.
     */
    private TechnicianBean mTechnicianResult;
    /**
     * This list collects the technician markers, and the whole list is handed to addMarkers.
     */
    private ArrayList<MarkerOptions> mMarkers;
    /**
     * Glide options with DiskCacheStrategy.ALL, rebuilt on each showResult call and shared by
     * every avatar request of that call.
     */
    private RequestOptions mOptions;
    Unbinder unbinder;

    /**
     * 实例化
     */
    public static NearbyMapFragment newInstance() {
        Bundle bundle = new Bundle();
        NearbyMapFragment fragment = new NearbyMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public NearbyMapPresenter createPresenter() {
        return new NearbyMapPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View view = View.inflate(mContext, R.layout.fragment_nearby_map, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView.onCreate is forwarded here, matching the onResume, onPause, onSaveInstanceState
        // and onDestroy forwarding further down.
        mMapView.onCreate(savedInstanceState);// 创建地图
        aMap = mMapView.getMap();
        //setLocationSource(locationSource)：让地图Activity实现LocationSource接口后，通过此接口将改回调方法传递给地图，
        // 地图在需要定位时，将调用LocationSource接口的activate()方法；
        aMap.setLocationSource(this);
        //getUiSettings().setMyLocationButtonEnabled(true)：设置默认定位按钮是否显示，非必需设置；
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false；
        // 设置定位监听
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(mContext);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式AMapLocationMode.Hight_Accuracy代表高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 是否只定位一次；
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
        // 添加marker点击事件
        aMap.setOnMarkerClickListener(this);
        // The technician request goes out without waiting for the location fix.
        initData();
    }

    private void initData() {
        presenter.getAllStoreTechnicianList(mContext);
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        // deactivate stops and destroys the location client here, so no fix is delivered after the
        // views are unbound below.
        deactivate();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showResult(List<TechnicianMapBean> result) {
        // The list is stored even when null or empty, so a marker tap after such an answer matches
        // nothing.
        mResult = result;
        if (result != null) {
            if (result.size() > 0) {
                if (mMarkers == null) {
                    mMarkers = new ArrayList<>();
                }
                // Entries from an earlier call are dropped from the list, so the count check below
                // compares against this call's results only.
                mMarkers.clear();
                mOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                for (TechnicianMapBean technicianMapBean : result) {
                    // Each technician gets its own inflated marker layout, because that layout is
                    // turned into a bitmap only after its own avatar arrives.
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.marker_bg, null);
                    RoundView avatar = inflate.findViewById(R.id.iv_avatar);
                    // The avatar is requested as a bitmap through GlideUtil.imgTailor with 90 by
                    // 90; the loads finish asynchronously and in any order.
                    Glide.with(mContext).
                            asBitmap().
                            load(GlideUtil.imgTailor(technicianMapBean.avatar, 90, 90))
                            .apply(mOptions)
                            .into(new BitmapImageViewTarget(avatar) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    avatar.setImageBitmap(bitmap);
                                    // The avatar is set before conversion so that the marker
                                    // bitmap contains it.
                                    Bitmap bitmap1 = convertViewToBitmap(inflate);
                                    //取得图片
                                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap1);
                                    //在地图上标出点位
                                    MarkerOptions markerOption = new MarkerOptions().
                                            icon(descriptor).
                                            position(new LatLng(technicianMapBean.latitude, technicianMapBean.longitude)).
                                            title(technicianMapBean.nickname).
                                            infoWindowEnable(false).
                                            draggable(true);
                                    //将点位添加到ArrayList list集合中
                                    mMarkers.add(markerOption);
                                    // Markers reach the map in one batch, only when every
                                    // technician in result has one; e.g. with 4 technicians, the
                                    // fourth finished load calls addMarkers and the first three
                                    // only add to the list.
                                    if (mMarkers.size() == result.size()) {
                                        ///创建多个marker点
                                        aMap.addMarkers(mMarkers, true);
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * Button点击事件方法
     */
    @OnClick({R.id.iv_bottom_cancel, R.id.rl_bottom_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bottom_cancel:
                // Closing the panel only hides it; mTechnicianResult keeps the last details.
                mRlBottom.setVisibility(View.GONE);
                break;
            case R.id.rl_bottom_bg:
                if (mTechnicianResult != null) {
                    //技师状态为2或4时可跳转详情
                    if (mTechnicianResult.currentState == 2 || mTechnicianResult.currentState == 4) {
                        TechnicianDetailActivity.startActivity(mContext, mTechnicianResult.id);
                    }
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes arriving before activate or after deactivate are ignored, because mListener is
        // null then.
        if (mListener != null && aMapLocation != null) {
            // An error code of 0 marks a successful fix; any other code is logged with its error
            // info.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mLatitude = aMapLocation.getLatitude();
                mLongitude = aMapLocation.getLongitude();
                //显示定位成功后的蓝色圆点
                mListener.onLocationChanged(aMapLocation);
                //判断如果当前选择的城市id等于定位所以得城市id；
                int locationCityId = SPUtil.getInt(UiUtil.getContext(), "KEY_USER_CITY_ID_LOCATION", 0);
                String cityId = NetUtil.getCityId();
                if (locationCityId == DensityUtil.parseInt(cityId)) {
                    //使用默认标记图标在地图上标出当前位置
                    MarkerOptions markerOption = new MarkerOptions().
                            icon(BitmapDescriptorFactory.defaultMarker(210)).
                            position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())).
                            draggable(true);
                    aMap.addMarker(markerOption);
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        //点击marker图标显示
        if (mResult != null) {
            for (TechnicianMapBean bean : mResult) {
                // Markers are matched by nickname, the title set in showResult; each technician
                // whose nickname equals the title sends its own detail request.
                if (TextUtils.equals(bean.nickname, marker.getTitle())) {
                    mRlBottom.setVisibility(View.VISIBLE);
                    // The loading view stays up until showTechnicianDetail receives a non-null
                    // result.
                    mLlLoading.setVisibility(View.VISIBLE);
                    presenter.getTechnicianDetail(mContext, bean.id);
                }
            }
        }
        // Returning true marks the tap as handled by this listener.
        return true;
    }

    @Override
    public void showTechnicianDetail(TechnicianBean result) {
        if (result != null) {
            mTechnicianResult = result;
            mLlLoading.setVisibility(View.GONE);
            mTvProfessional.setText(result.professionalTitle);
            mTvStoreName.setText(result.storeName);
            mTvProductName.setText(result.nickname);
            // Fewer than 1 order shows a fixed "<10单" text; e.g. 0 shows "<10单" and 25 shows
            // "25单".
            mTvSelectNum.setText(result.orderQuantity < 1 ? "<10单" : result.orderQuantity + "单");
            mTvCurrent.setText(result.currentStateDescription);
            mTvDistance.setText(result.distance + "KM");
            //技师状态为2或4时显示可预约背景
            if (mTechnicianResult.currentState == 2 || mTechnicianResult.currentState == 4) {
                // States 2 and 4 are the same ones onViewClicked accepts for opening the detail
                // page, so the panel colour and the tap behaviour stay in step.
                mRlBottomBg.setBackgroundColor(DensityUtil.getColor(R.color.color_9f50f3));
                mTvCurrent.setVisibility(View.GONE);
            } else {
                mRlBottomBg.setBackgroundColor(DensityUtil.getColor(R.color.color_cccccc));
                mTvCurrent.setVisibility(View.VISIBLE);
            }
            // Gender 1 selects "约他"; any other value, including 0, selects "约她".
            if (result.gender == 1) {
                mTvGender.setText("约他");
            } else {
                mTvGender.setText("约她");
            }
            //加载头像
            GlideUtil.loadImg(UiUtil.getContext(), result.avatar, mIvAvatar);
            //获取评星信息
            mRatingBar.setRating(result.starLevel);
            //获取标签信息，最大显示三条；
            List<String> tags = result.tag;
            // Labels shown before are cleared first, so null or empty tags leave the view empty.
            mLvLabels.setLabels(new ArrayList<String>());
            if (tags != null) {
                if (tags.size() > 0) {
                    //判断标签个数并为标签控件赋值
                    if (tags.size() > 3) {
                        //截取前3个标签
                        List<String> mSubStrings = tags.subList(0, 3);
                        //为标签控件赋值
                        mLvLabels.setLabels(mSubStrings);
                    } else {
                        //判断若标签不足三个，正常展示
                        mLvLabels.setLabels(tags);
                    }
                }
            }
        } else {
            // A null result closes the panel that onMarkerClick opened, as showError does for a
            // failed request.
            mRlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        mRlBottom.setVisibility(View.GONE);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Stores the map's callback, which onLocationChanged hands each successful fix to so the
        // location dot is drawn.
        mListener = onLocationChangedListener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first turns later fixes into no-ops; the client is then stopped,
        // destroyed and dropped so onViewCreated can build a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 将Marker中的view转换为Bitmap的形式
     */
    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED specs lets the view take its content size, and the layout at
        // the origin gives it those bounds; without both steps the drawing cache has no size to
        // draw into.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}
