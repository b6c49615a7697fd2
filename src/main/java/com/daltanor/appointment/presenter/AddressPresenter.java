/*
 * Sends the address-book requests of the home API and hands each reply to the attached
 * AddressView. Every method follows one pattern: the call runs on the RxJava IO scheduler, its
 * result is observed on the Android main thread, and a ProgressSubscriber bound to the given
 * activity receives it. On success the reply goes to the view through ifViewAttached, so nothing
 * is delivered once the view has detached. On error it is logged and then passed to the base
 * subscriber. The methods share no state and may be called in any order.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.AddressView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressPresenter extends MvpBasePresenter<AddressView> {

    /**
     * Fetches the list with storeTechnicianId 0.
     */
    public void getAddressList(Activity activity) {
        // Delegates to the two-argument form, so both overloads share one request path.
        getAddressList(activity,0);
    }

    /**
     * Requests the address list for one storeTechnicianId; both overloads end here.
     */
    public void getAddressList(Activity activity,int storeTechnicianId) {
        // Observing on the main thread is what lets the success callback touch the view.
        HomeNet.getHomeApi().getAddressList(storeTechnicianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<AddressListBean>>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<AddressListBean>>> bean) {
                        // Only the inner result list goes to the view, not the wrapping
                        // ResultBean.
                        ifViewAttached(view -> view.showAddressList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        // Logging comes first; the base call keeps ProgressSubscriber's own error
                        // handling.
                        super.onError(e);
                    }
                });
    }
    /**
     * Loads one address by id, scoped by storeTechnicianId, and shows the single unwrapped result.
     */
    public void getAddressInfo(Activity activity,int id,int storeTechnicianId) {
        HomeNet.getHomeApi().getAddressInfo(id,storeTechnicianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<AddressListBean>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<AddressListBean>> bean) {
                        // As with the list, only result reaches showAddressInfo.
                        ifViewAttached(view -> view.showAddressInfo(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Arguments go to the API in the same order. longitude and latitude are doubles here, while the other
     * presenters pass coordinates as strings.
     */
    public void editAddress(Activity activity,int id,String name,String content, String number, double longitude, double latitude,String contactName,String contactNumber,boolean isDefault,int gender) {
        // id selects the address to change; the rest of the arguments mirror addAddress.
        HomeNet.getHomeApi().editAddress(id,name,content,number, longitude, latitude,contactName,contactNumber,isDefault,gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {
                        // The view gets the whole ResultBean with its Boolean result, unlike the
                        // list and info calls, which unwrap result.
                        ifViewAttached(view -> view.showResult(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

      /**
       * Creates an address from the same fields as editAddress, minus the id.
       */
      public void addAddress(Activity activity,String name,String content, String number, double longitude, double latitude,String contactName,String contactNumber,boolean isDefault,int gender) {
        HomeNet.getHomeApi().addAddress(name,content,number, longitude, latitude,contactName,contactNumber,isDefault,gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {
                        // Add and edit both report through showResult, so the view cannot tell
                        // from the callback which request finished.
                        ifViewAttached(view -> view.showResult(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    public void deleteAddress(Activity activity, int address_id) {
        HomeNet.getHomeApi().deleteAddress(address_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {
                        // Deletion reports through its own callback, showDeleteResult, with the
                        // full ResultBean.
                        ifViewAttached(view -> view.showDeleteResult(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * Sends address_id to the defaultAddress endpoint; the reply goes to the view method of the
     * same name.
     */
    public void defaultAddress(Activity activity, int address_id) {
        HomeNet.getHomeApi().defaultAddress(address_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {
                        ifViewAttached(view -> view.defaultAddress(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }




}
