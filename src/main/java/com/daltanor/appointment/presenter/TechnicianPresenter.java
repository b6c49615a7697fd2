/*
 * Loads pages of technicians through a query built as a string map, and also loads a fixed list of
 * visit stores. Two pairs of methods share one page counter. The filtered getStoreProductList and
 * moreStoreProductList send the caller's keyword, store ids, order type, gender and auth flags.
 * The one-argument overloads send only location plus order type "3". Each get method resets page
 * to 1 and calls showTechnicianList, and each more method raises page and calls
 * moreTechnicianList. All requests run on IO, results return on the main thread, and Mosby drops
 * them when no view is attached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.TechnicianView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class TechnicianPresenter extends MvpBasePresenter<TechnicianView> {
    /**
     * Both pairs share this counter, so a more call continues whatever numbering the last get call
     * of either overload began. For example, a filtered first load sends page 1, and a following
     * unfiltered moreStoreProductList then sends page 2 without filters.
     */
    private int page;

    /**
     * Each boolean is sent as the string "true" or "false" under a different key name: isTag goes
     * as isSetAlbum, and isReal, isAvatar and isMobile go as isRealnameAuth, isAvatarAuth and
     * isMobileAuth.
     */
    public void getStoreProductList(Activity activity, String keyword, String storeIds, int orderType, boolean isReal, boolean isAvatar, boolean isTag, boolean isMobile, int gender) {
        page = 1;
        // Every value is turned into text before it goes into the map. A later put with the same
        // key replaces the earlier value in the HashMap.
        HashMap<String, String> urlMap = NetUtil.getUrlMap();
        urlMap.put("cityId", NetUtil.getCityId());
        urlMap.put("keywords", keyword);
        urlMap.put("longitude", NetUtil.getUserLongitude());
        urlMap.put("latitude", NetUtil.getUserLatitude());
        // isStore and isVisit are fixed to false and true in all four map-based queries, whatever
        // the caller's filters are.
        urlMap.put("isStore", String.valueOf(false));
        urlMap.put("isVisit", String.valueOf(true));
        urlMap.put("isAvatarAuth", String.valueOf(isAvatar));
        urlMap.put("isRealnameAuth", String.valueOf(isReal));
        urlMap.put("isMobileAuth", String.valueOf(isMobile));
        urlMap.put("isSetAlbum", String.valueOf(isTag));
        // storeIds goes through NetUtil.isStringNull before it is stored, while keyword is put in
        // unchanged.
        urlMap.put("storeIds", NetUtil.isStringNull(storeIds));
        urlMap.put("orderType", String.valueOf(orderType));
        urlMap.put("gender", String.valueOf(gender));
        urlMap.put("page", String.valueOf(page));
        // The page size is the fixed string "20" in all four paged queries of this class.
        urlMap.put("pageSize", "20");
        HomeNet.getHomeApi().getStoreTechnicianList(urlMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> bean) {
                        ifViewAttached(view -> view.showTechnicianList(bean.response.result));
                    }

                    // Only this request overrides onException. The base handling runs first, and
                    // then the reason goes to showTechnicianListError. The follow-up and
                    // unfiltered requests give the view no such callback.
                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        ifViewAttached(view -> view.showTechnicianListError(reason));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * This builds the same keys and values as the filtered first-page call, only in a different
     * order, which has no effect on a HashMap; only page differs. No filters are stored, so the
     * caller must pass the same ones again to stay on the same result set.
     */
    public void moreStoreProductList(Activity activity, String keyword, String storeIds, int orderType, boolean isReal, boolean isAvatar, boolean isTag, boolean isMobile, int gender) {
        // Raised before the map is built, so the page value put below is already the next page;
        // after one filtered load (page 1), this call sends page 2.
        page++;
        HashMap<String, String> urlMap = NetUtil.getUrlMap();
        urlMap.put("cityId", NetUtil.getCityId());
        urlMap.put("longitude", NetUtil.getUserLongitude());
        urlMap.put("latitude", NetUtil.getUserLatitude());
        urlMap.put("storeIds", NetUtil.isStringNull(storeIds));
        urlMap.put("orderType", String.valueOf(orderType));
        urlMap.put("isStore", String.valueOf(false));
        urlMap.put("isVisit", String.valueOf(true));
        urlMap.put("isAvatarAuth", String.valueOf(isAvatar));
        urlMap.put("isRealnameAuth", String.valueOf(isReal));
        urlMap.put("isMobileAuth", String.valueOf(isMobile));
        urlMap.put("isSetAlbum", String.valueOf(isTag));
        urlMap.put("gender", String.valueOf(gender));
        urlMap.put("keywords", keyword);
        urlMap.put("page", String.valueOf(page));
        urlMap.put("pageSize", "20");
        HomeNet.getHomeApi().getStoreTechnicianList(urlMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> bean) {
                        ifViewAttached(view -> view.moreTechnicianList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * This unfiltered first page puts no keyword, storeIds, gender or auth flags into the map. It
     * sends only location, isStore, isVisit, orderType "3" and the paging values.
     */
    public void getStoreProductList(Activity activity){
        page = 1;
        HashMap<String, String> urlMap = NetUtil.getUrlMap();
        urlMap.put("cityId", NetUtil.getCityId());
        urlMap.put("longitude", NetUtil.getUserLongitude());
        urlMap.put("latitude",  NetUtil.getUserLatitude());
        urlMap.put("isStore", String.valueOf(false));
        urlMap.put("isVisit", String.valueOf(true));
        urlMap.put("orderType",  "3");
        urlMap.put("page", String.valueOf(page));
        urlMap.put("pageSize", "20");
        HomeNet.getHomeApi().getStoreTechnicianList(urlMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> bean) {
                        ifViewAttached(view -> view.showTechnicianList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * This sends the same keys as the unfiltered first page, differing only in the raised page
     * value.
     */
    public void moreStoreProductList(Activity activity){
        page++;
        HashMap<String, String> urlMap = NetUtil.getUrlMap();
        urlMap.put("cityId", NetUtil.getCityId());
        urlMap.put("longitude", NetUtil.getUserLongitude());
        urlMap.put("latitude", NetUtil.getUserLatitude());
        urlMap.put("isStore", String.valueOf(false));
        urlMap.put("isVisit", String.valueOf(true));
        urlMap.put("orderType", "3");
        urlMap.put("page", String.valueOf(page));
        urlMap.put("pageSize", "20");
        HomeNet.getHomeApi().getStoreTechnicianList(urlMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> bean) {
                        ifViewAttached(view -> view.moreTechnicianList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
    /**
     * This query stands alone and uses the positional literals "", false, true, 4, 1 and 200. It
     * neither reads nor changes page, so it can run alongside the paged loads, and the whole list
     * goes to showStoreList.
     */
    public void getVisitStoreList(Activity activity) {
        HomeNet.getHomeApi().getVisitStoreList(NetUtil.getCityId(), NetUtil.getUserLongitude(),
                NetUtil.getUserLatitude(), "", false, true, 4, 1, 200)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreBean>>> bean) {
                        ifViewAttached(view -> view.showStoreList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
