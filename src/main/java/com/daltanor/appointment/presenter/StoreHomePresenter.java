/*
 * Gathers the data for a store's home page: technicians, products, coupons, store details and an
 * aggregated bundle. It also adds or removes technician favorites and creates coupon orders. Each
 * method sends one independent request on the io scheduler and observes it on the Android main
 * thread. For reads, only the inner result goes to a StoreHomeView method, and only while the view
 * is attached. Location-dependent calls read city and coordinates from NetUtil at call time. The
 * presenter keeps no fields, so the calls can be made in any order, and each list is fetched in a
 * single request rather than paged.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.model.StoreAggregatedDataBean;
import com.daltanor.appointment.model.StoreConfigBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.StoreHomeView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * StoreHome page Presenter
 */
public class StoreHomePresenter extends MvpBasePresenter<StoreHomeView> {

    public void getStoreTechnicianList(Activity activity, int storeId) {
        // Starts from NetUtil's base map and adds the store, city, coordinate and paging keys.
        // Every value is converted to a String because the map holds only String values.
        HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("storeId", String.valueOf(storeId));
        map.put("cityId", NetUtil.getCityId());
        map.put("longitude", NetUtil.getUserLongitude());
        map.put("latitude", NetUtil.getUserLatitude());
        // A single request for page 1 with pageSize 500 loads up to 500 technicians at once, so
        // this screen has no "load more" path.
        map.put("page", "1");
        map.put("pageSize", "500");
        HomeNet.getHomeApi().getStoreTechnicianList(map).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> basisBean) {
                // If the view has detached by the time the response arrives, ifViewAttached skips
                // the action and the list is dropped.
                ifViewAttached(view -> view.showTechnicianResult(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    public void getStoreProductList(Activity activity, int storeId) {
        // Every argument except the city and the store id is a fixed literal. Each call therefore
        // asks for the same slice of that store's products.
        HomeNet.getHomeApi().getStoreDetailProductList(NetUtil.getCityId(), String.valueOf(storeId), 0, 0, 1, 500, "1,2")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreProductListBean>>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<List<StoreProductListBean>>> basisBean) {
                ifViewAttached(view -> view.showStoreProductList(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    public void getStoreCouponList(Activity activity, int storeId) {
        // As with the product list, the trailing arguments are fixed, and no paging state is kept
        // for coupons.
        HomeNet.getHomeApi().getStoreCouponList(String.valueOf(storeId), 1, 500).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CouponListBean>>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<List<CouponListBean>>> basisBean) {
                ifViewAttached(view -> view.showCouponList(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    public void getStoreDetail(Activity activity, int storeId) {
        // Unlike StoreDetailPresenter's lookup, this call passes the user's current coordinates
        // and a true flag along with the store id.
        HomeNet.getHomeApi().getStoreById(String.valueOf(storeId), NetUtil.getUserLongitude(), NetUtil.getUserLatitude(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<StoreConfigBean>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<StoreConfigBean>> basisBean) {
                ifViewAttached(view -> view.showStoreResult(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    /**
     * Only a toast follows success. The view is not notified, so the caller must update any
     * favorite state itself.
     */
    public void addTechnicianFavorite(Activity activity, int id) {
        HomeNet.getHomeApi().addTechnicianFavorite(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<Boolean>> basisBean) {
                NetUtil.getShortToastByString("收藏成功");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    public void removeTechnicianFavorite(Activity activity, int id) {
        // Counterpart of addTechnicianFavorite: success shows a cancel toast and does not touch
        // the view.
        HomeNet.getHomeApi().removeTechnicianFavorite(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<Boolean>> basisBean) {
                NetUtil.getShortToastByString("取消成功");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    /**
     * isStore is forwarded to the API unchanged. City and user coordinates are read from NetUtil at
     * call time, so they reflect the latest stored values.
     */
    public void getStoreAggregatedData(Activity activity, int storeId, boolean isStore) {
        HomeNet.getHomeApi().getStoreAggregatedData(NetUtil.getCityId(), storeId, NetUtil.getUserLongitude(), NetUtil.getUserLatitude(),isStore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<StoreAggregatedDataBean>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<StoreAggregatedDataBean>> basisBean) {
                ifViewAttached(view -> view.showStoreAggregatedData(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    public void createOrder(Activity activity, HashMap<String, String> map) {
        // The caller's map is sent as it is, with no keys added here. The subscriber gets true as
        // its second argument. The view receives the whole ResultBean through
        // showCreateCouponResult rather than just its Boolean result.
        HomeNet.getHomeApi().createCouponOrder(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, true) {
            @Override
            public void onSuccess(BasisBean<ResultBean<Boolean>> basisBean) {
                ifViewAttached(view -> view.showCreateCouponResult(basisBean.getResponse()));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }
}
