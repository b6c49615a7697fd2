/*
 * Coupon list callbacks: a wrapped boolean outcome plus show and more methods that both take bare
 * CouponListBean lists of one type.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CouponListBean;

import java.util.List;

public interface CouponListView extends BaseView {

    void showResult(ResultBean<Boolean> result);

    void showCouponList(List<CouponListBean> couponList);

    void moreCouponList(List<CouponListBean> couponList);
}
