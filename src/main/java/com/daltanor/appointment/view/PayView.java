/*
 * Declares what an implementing payment view receives; every method takes a ResultBean, and only
 * its type parameter differs: OrderDetailBean, Boolean, String or PayWxBean.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.OrderDetailBean;
import com.daltanor.appointment.model.PayWxBean;

public interface PayView extends BaseView {
    void showResult(ResultBean<OrderDetailBean> bean);

    void showCreateResult(ResultBean<Boolean> bean);

    void showAliResult(ResultBean<String> bean);

    void showWxResult(ResultBean<PayWxBean> bean);
}
