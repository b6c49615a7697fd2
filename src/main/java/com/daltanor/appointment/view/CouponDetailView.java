/*
 * Coupon detail callbacks: showResult takes a wrapped boolean, while showCouponDetail takes the
 * CouponDetailBean already unwrapped.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CouponDetailBean;

public interface CouponDetailView extends BaseView {

    void showResult(ResultBean<Boolean> result);

    void showCouponDetail(CouponDetailBean bean);
}
