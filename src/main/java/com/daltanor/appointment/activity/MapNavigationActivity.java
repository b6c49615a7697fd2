/*
 * The place to show comes in as intent extras written by startActivity and read back in init().
 * onCreate then puts one marker there on an AMap MapView, and every lifecycle callback is passed
 * on to that MapView. Tapping navigation opens MapDialog, whose chosen flag goes to openMap.
 * openMap builds a deep-link URI for one map app and starts it only if that app is installed.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.dialog.MapDialog;

import java.util.ArrayList;

/**
 * Shows one place (a store or a technician's address) on the map, and hands navigation to it to
 * the map app chosen in MapDialog: Gaode, Baidu or Tencent.
 */
public class MapNavigationActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_name)
    TextView mTvName;

    /**
     * Stay 0 when an extra is missing, which would put the marker at latitude 0, longitude 0.
     */
    private double mLatitude, mLongitude;
    private String mName;

    /**
     * The extra keys must match the ones init() reads.
     */
    public static void startActivity(Context context, double latitude, double longitude, String name) {
        Intent intent = new Intent(context, MapNavigationActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_navigation;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("位置导航");
        mLatitude = getIntent().getDoubleExtra("latitude", 0);
        mLongitude = getIntent().getDoubleExtra("longitude", 0);
        // May be null; openMap uses an empty name in its URIs instead.
        mName = getIntent().getStringExtra("name");
        mTvName.setText(mName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the activity's lifecycle passed on. It gets onCreate here with the saved
        // state, then onResume, onPause, onSaveInstanceState and onDestroy below. The marker reads
        // mLatitude, mLongitude and mName, so init() must have set them by the time super.onCreate
        // returns.
        mMapView.onCreate(savedInstanceState);
        AMap aMap = mMapView.getMap();
        // Zoom level 16 is used for this single-place view.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        ArrayList<MarkerOptions> markers = new ArrayList<>();
        // Hue 0 picks the red default pin; the title is the place's name.
        markers.add(new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(0))
                .position(new LatLng(mLatitude, mLongitude))
                .title(mName));
        // A single marker with moveToCenter puts the place in the middle of the map.
        aMap.addMarkers(markers, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the map once the activity goes away.
        mMapView.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.rl_back, R.id.tv_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_navigation:
                // The dialog calls back with the chosen app's flag, which openMap turns into an
                // intent.
                MapDialog dialog = new MapDialog(this).builder();
                dialog.setDialogClickListener(flag -> openMap(flag));
                dialog.show();
                break;
        }
    }

    /**
     * 1 = Gaode, 2 = Baidu, 3 = Tencent, as MapDialog passes them. The coordinates are GCJ-02
     * (AMap's), which Gaode and Tencent take as they are and Baidu is told about.
     */
    private void openMap(int flag) {
        String name = mName == null ? "" : mName;
        String packageName;
        String appName;
        Uri uri;
        switch (flag) {
            case 1:
                packageName = "com.autonavi.minimap";
                appName = "高德地图";
                // Uri.encode keeps a name with spaces or '&' from breaking the query. The doubles
                // print as they are, e.g. lat=31.23&lon=121.47.
                uri = Uri.parse("androidamap://navi?sourceApplication=" + getPackageName()
                        + "&poiname=" + Uri.encode(name) + "&lat=" + mLatitude + "&lon=" + mLongitude + "&dev=0&style=2");
                break;
            case 2:
                packageName = "com.baidu.BaiduMap";
                appName = "百度地图";
                // The whole destination value is encoded, so its ':', ',' and '|' reach Baidu as
                // escapes. For example "latlng:31.23,121.47|name:Store" becomes
                // "latlng%3A31.23%2C121.47%7Cname%3AStore".
                uri = Uri.parse("baidumap://map/direction?destination=" + Uri.encode("latlng:" + mLatitude + "," + mLongitude + "|name:" + name)
                        + "&coord_type=gcj02&mode=driving&src=" + getPackageName());
                break;
            // Flag 3, and any other flag outside 1 and 2, opens Tencent.
            default:
                packageName = "com.tencent.map";
                appName = "腾讯地图";
                // Tencent takes the point as latitude then longitude, in that order.
                uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(name)
                        + "&tocoord=" + mLatitude + "," + mLongitude + "&referer=" + getPackageName());
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricting the intent to one package keeps another app that handles the same scheme
        // from opening instead.
        intent.setPackage(packageName);
        // resolveActivity returns null when no activity in that package matches, which shows the
        // install hint.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            getShortToastByString("请先安装" + appName);
        }
    }
}
