/*
 * Callbacks for an order confirmation screen. Product detail, technician detail, a
 * DistanceTaxiBean and address data arrive unwrapped, plus a wrapped coupon list and a wrapped
 * boolean outcome. Address data comes two ways, showAddressList with a list and showAddressInfo
 * with one bean, so an implementation must handle either arriving.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.model.CouponOrderListBean;
import com.daltanor.appointment.model.DistanceTaxiBean;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.TechnicianBean;

import java.util.List;

public interface ConfirmOrderView extends BaseView {

    void showProductResult(ProductDetailBean bean);

    void showTechnicianResult(TechnicianBean bean);

    void showCouponList(ResultBean<List<CouponOrderListBean>> couponOrderListBeanResultBean);

    void showResult(ResultBean<Boolean> result);

    void showDistanceTaxiResult(DistanceTaxiBean distanceTaxiBean);

    void showAddressList(List<AddressListBean> beanList);

    void showAddressInfo(AddressListBean bean);
}
