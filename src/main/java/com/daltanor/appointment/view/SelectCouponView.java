/*
 * Declares one method that gives the implementing view a ResultBean wrapping a whole
 * CouponOrderListBean list, not a bare list.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CouponOrderListBean;

import java.util.List;

public interface SelectCouponView extends BaseView {
    void showCouponList(ResultBean<List<CouponOrderListBean>> bean);
}
