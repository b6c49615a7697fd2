/*
 * Callbacks for the home screen: a technician bean, a wrapped recommendation list, a location,
 * store and address lists, aggregated data, and a network error reason. Only showRecommendResult
 * receives a ResultBean wrapper; the rest arrive already unwrapped. showNetError carries the
 * ProgressSubscriber failure reason instead of data.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.model.AggregatedDataBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.ProgressSubscriber;

import java.util.List;

public interface HomeView extends BaseView {

    void showResult(TechnicianBean bean);

    void showRecommendResult(ResultBean<List<StoreTechnicianListBean>> resultBean);

    void showLocation(LocationTencentBean bean);

    void getStoreList(List<StoreBean> storeBeanList);

    void showAggregataedResult(AggregatedDataBean bean);

    void getAddressList(List<AddressListBean> addressList);

    void showNetError(ProgressSubscriber.ExceptionReason reason);
}
