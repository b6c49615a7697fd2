/*
 * Two callbacks, show and more, both taking ResultBean<List<CouponOrderListBean>>, the same
 * wrapped type ConfirmOrderView receives for coupons.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CouponOrderListBean;

import java.util.List;

public interface MyCouponView extends BaseView {

    void showOrderList(ResultBean<List<CouponOrderListBean>> result);

    void moreOrderList(ResultBean<List<CouponOrderListBean>> result);
}
