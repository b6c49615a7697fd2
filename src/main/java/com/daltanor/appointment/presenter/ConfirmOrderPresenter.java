/*
 * Supplies the data an order-confirmation screen needs and submits the order. Each method makes
 * one request through HomeNet's API on the io scheduler and delivers the reply on the main thread
 * to a ConfirmOrderView callback. Technician, product, address, distance and fee, and coupon data
 * can therefore be requested independently and in any order. Nothing is stored in the presenter;
 * the caller holds the ids that tie the requests together and passes them back. Most callbacks
 * receive just the unwrapped result, while createOrder and getMemberCouponList pass the whole
 * ResultBean.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.model.CouponOrderListBean;
import com.daltanor.appointment.model.DistanceTaxiBean;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.ConfirmOrderView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ConfirmOrderPresenter extends MvpBasePresenter<ConfirmOrderView> {

    /**
     * 创建订单
     *
     * @param mActivity
     * @param map
     */
    public void createOrder(BaseActivity mActivity, HashMap<String, String> map) {
        // The map is sent as built by the caller. createOrder and getMemberCouponList create their
        // subscribers with true; the other requests here pass false.
        HomeNet.getHomeApi().createOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(mActivity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showResult(resultBeanBasisBean.getResponse()));
                    }

                    // Logs, then calls super so ProgressSubscriber still runs its own error
                    // handling. Every request in this class repeats this pattern.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取技师详情
     */
    public void getTechnicianDetail(BaseActivity mActivity, int technicianId) {
        // Longitude and latitude are read from NetUtil when the request is built rather than
        // passed by the caller, so the reply reflects whatever position NetUtil holds at that
        // moment.
        HomeNet.getHomeApi().getTechnicianDetail(technicianId, NetUtil.getUserLongitude(),
                NetUtil.getUserLatitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<TechnicianBean>>>(mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<TechnicianBean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showTechnicianResult(resultBeanBasisBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取项目详情
     */
    public void getStoreTechnicianProductById(BaseActivity mActivity, int productId) {
        // Calls getTechnicianProductDetail with the product id alone; only the ProductDetailBean
        // reaches showProductResult.
        HomeNet.getHomeApi().getTechnicianProductDetail(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<ProductDetailBean>>>(mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<ProductDetailBean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showProductResult(resultBeanBasisBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取距离和交通费
     */
    public void getDistanceAndTaxiFee(BaseActivity mActivity, int storeId, int storeTechnicianId,
                                      int addressId, String serviceTime) {
        // The store, technician and address ids travel together with serviceTime, and the view gets
        // only the unwrapped DistanceTaxiBean.
        HomeNet.getHomeApi().getDistanceAndTaxiFee(storeId, storeTechnicianId, addressId,
                serviceTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<DistanceTaxiBean>>>(mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<DistanceTaxiBean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showDistanceTaxiResult(resultBeanBasisBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * 单个地址信息
     */
    public void getAddressInfo(final Activity mActivity, int id) {
        // Fetches one address by its id. showAddressInfo receives a single AddressListBean, the
        // same type the list call returns for each entry.
        HomeNet.getHomeApi().getAddressInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<AddressListBean>>>
                        (mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<AddressListBean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showAddressInfo(resultBeanBasisBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取地址列表
     */
    public void getAddressList(final Activity mActivity, int storeTechnicianId) {
        // The list is requested with a storeTechnicianId, and only the list itself, without its
        // ResultBean, reaches showAddressList.
        HomeNet.getHomeApi().getAddressList(storeTechnicianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<AddressListBean>>>>
                        (mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<AddressListBean>>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showAddressList(resultBeanBasisBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取优惠券
     *
     * @param mActivity
     */
    public void getMemberCouponList(final Activity mActivity, double orderPrice, int storeId) {
        // The order price is sent as a double together with the store id. Unlike the other list
        // calls here, this passes the whole ResultBean to showCouponList.
        HomeNet.getHomeApi().getMemberCouponList(orderPrice, storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CouponOrderListBean>>>>
                        (mActivity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CouponOrderListBean>>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showCouponList(resultBeanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


}
